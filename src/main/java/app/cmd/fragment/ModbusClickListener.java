/*
 * Turns a button's selector into one labelled frame and hands it to the CmdXFragment held in
 * target, which does the sending. The selector and target are fixed at construction, so one
 * listener instance serves one button. The cast to CmdXFragment runs on every click, so a target
 * of another type fails with ClassCastException only when clicked.
 */
package app.cmd.fragment;

import android.view.View;

import vi.com.test.bean.CmdBean;

/**
 * Sends a fixed frame with its label to a CmdXFragment target, one per selector from 0 to 5.
 */
public final class ModbusClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public ModbusClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch(this.selector) {
            // Each case passes its label first and false second to CmdBean, then returns at once,
            // so no case falls through into the next one.
            case 0: {
                ((CmdXFragment)this.target).sendCmd(new CmdBean("读取 N bit 位", false, "01 01 03 05 00 0A AC 48"));
                return;
            }
            case 1: {
                ((CmdXFragment)this.target).sendCmd(new CmdBean("读取 N 个数据", false, "01 03 10 06 00 02 20 CA"));
                return;
            }
            case 2: {
                ((CmdXFragment)this.target).sendCmd(new CmdBean("写入单个 bit 位", false, "01 05 02 08 FF 00 0C 40"));
                return;
            }
            case 3: {
                ((CmdXFragment)this.target).sendCmd(new CmdBean("写入单个数据", false, ""));
                return;
            }
            case 4: {
                ((CmdXFragment)this.target).sendCmd(new CmdBean("写入多个 bit 位", false, "01 0F 02 15 00 03 01 06 03 74"));
                return;
            }
            case 5: {
                ((CmdXFragment)this.target).sendCmd(new CmdBean("写入多个数据", false, "01 10 41 12 00 02 04 00 03 0D 40 BA 49"));
                return;
            }
            default:
                // Selectors outside 0 to 5 throw NullPointerException.
                throw null;
        }
    }
}
