/*
 * Sends one of two fixed commands to a CoinFragment on click. Each command is a CmdBean with a
 * label, the flag false and a constant hex string payload.
 */
package app.cmd.fragment;

import android.view.View;

import vi.com.test.bean.CmdBean;

public final class OpenCloseClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public OpenCloseClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Selectors 0 and 1 choose the payload, and any other value throws a NullPointerException.
        switch(this.selector) {
            case 0: {
                ((CoinFragment)this.target).sendCommand(new CmdBean("开", false, "9005010399"));
                return;
            }
            case 1: {
                ((CoinFragment)this.target).sendCommand(new CmdBean("关", false, "900502039A"));
                return;
            }
            default:
                throw null;
        }
    }
}
