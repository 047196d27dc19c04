/*
 * Sends one of three fixed hex frames to a CmdRfidFragment, chosen by action id, with the CmdBean
 * flag set to false and no user input.
 */
package app.cmd.fragment;

import android.view.View;

import vi.com.test.bean.CmdBean;

/**
 * 用于轮询点击按钮的监听器
 */
public final class PollClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 2 are handled; any other id reaches throw null, raising a NullPointerException on
     * click.
     */
    public final int mId;
    public final Object mTarget;

    public PollClickListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // View.OnClickListener
    public final void onClick(View view) {
        switch (mId) {
            case 0:
                ((CmdRfidFragment) mTarget).sendCmd(new CmdBean("单次轮询", false, "575900042200DBFC"));
                break;

            case 1:
                ((CmdRfidFragment) mTarget).sendCmd(new CmdBean("多次轮询", false, "5759000427006382"));
                break;

            case 2:
                ((CmdRfidFragment) mTarget).sendCmd(new CmdBean("停止轮询", false, "575900042800AB01"));
                break;

            default:
                throw null;
        }
    }
}
