/*
 * Sends one of two fixed frames to a CmdWeightFragment, chosen by id; the frames are written as
 * space-separated byte pairs, and the CmdBean flag is false.
 */
package app.cmd.fragment;

import android.view.View;

import vi.com.test.bean.CmdBean;

/**
 * 用于读取和置零点击按钮的监听器
 */
public final class ResetClickListener implements View.OnClickListener {
    /**
     * Only ids 0 and 1 are handled; others reach throw null and raise a NullPointerException on
     * click.
     */
    public final int mId;
    public final Object mTarget;

    public ResetClickListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // View.OnClickListener
    public final void onClick(View v) {
        switch (mId) {
            case 0:
                ((CmdWeightFragment) mTarget).sendCmd(new CmdBean("读取", false, "01 03 01 C2 00 0C E5 CF"));
                break;

            case 1:
                ((CmdWeightFragment) mTarget).sendCmd(new CmdBean("置零", false, "01 10 00 5E 00 01 02 00 FF EB 6E"));
                break;

            default:
                throw null;
        }
    }
}
