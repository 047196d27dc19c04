/*
 * Turns radio-group changes on the main screen into state on MainFragment, which
 * ControlClickListener reads each time a button is clicked. The protocol branch swaps in a new
 * sender, sets the paired flag and switches which controls are shown. The level and channel
 * branches only store a number. Nothing is sent from here, so a change takes effect at the next
 * click.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.ViewIds;
import device.serial.protocol.sender.Sender101;
import device.serial.protocol.sender.Sender427;
import vi.com.test.R;

/**
 * 用于主界面选中变化时的监听器
 */
public final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 handles the protocol group, 1 the level group, 2 the channel/cell group; other ids throw
     * NullPointerException.
     */
    public final int mId;
    /**
     * Held as Object and cast to MainFragment in every branch, so a listener built with any other
     * target fails with ClassCastException on the first change.
     */
    public final Object mTarget;

    public ModeCheckListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mId) {
            case 0:
                // A checked id not listed, such as -1 after clearCheck, leaves sender, flag and
                // views unchanged.
                switch (checkedId) {
                    case R.id.mRb101:
                        ((MainFragment) mTarget).serialSender = new Sender101();
                        // The flag pairs with the sender, false for 101 and true for 427;
                        // ControlClickListener passes it into every CmdBean, so change both
                        // together.
                        MainFragment.setFlagOn((MainFragment) mTarget, false);
                        ((LinearLayout) ((MainFragment) mTarget).getCachedView(ViewIds.mLayoutCheck)).setVisibility(View.VISIBLE);
                        ((RadioGroup) ((MainFragment) mTarget).getCachedView(ViewIds.mRadioType)).setVisibility(View.VISIBLE);
                        ((Button) ((MainFragment) mTarget).getCachedView(ViewIds.mBtnRestart)).setVisibility(View.GONE);
                        ((RadioButton) ((MainFragment) mTarget).getCachedView(ViewIds.mRb1)).setText("光幕1");
                        ((RadioButton) ((MainFragment) mTarget).getCachedView(ViewIds.mRb2)).setText("光幕2");
                        break;

                    // The 427 branch mirrors the 101 branch. It hides the check layout and type
                    // group, shows restart, and relabels the two radio buttons, so each visibility
                    // change here has its opposite there.
                    case R.id.mRb427:
                        ((MainFragment) mTarget).serialSender = new Sender427();
                        MainFragment.setFlagOn((MainFragment) mTarget, true);
                        ((LinearLayout) ((MainFragment) mTarget).getCachedView(ViewIds.mLayoutCheck)).setVisibility(View.GONE);
                        ((RadioGroup) ((MainFragment) mTarget).getCachedView(ViewIds.mRadioType)).setVisibility(View.GONE);
                        ((Button) ((MainFragment) mTarget).getCachedView(ViewIds.mBtnRestart)).setVisibility(View.VISIBLE);
                        ((RadioButton) ((MainFragment) mTarget).getCachedView(ViewIds.mRb1)).setText("简易光幕");
                        ((RadioButton) ((MainFragment) mTarget).getCachedView(ViewIds.mRb2)).setText("盒装光幕");
                        break;
                }
                break;

            case 1:
                // Levels 0, 1 and 2 are stored as given. An unlisted id keeps the previous level,
                // which ControlClickListener passes to openCommand and resultCommand.
                switch (checkedId) {
                    case R.id.mRb0:
                        MainFragment.setLevel((MainFragment) mTarget, 0);
                        break;

                    case R.id.mRb1:
                        MainFragment.setLevel((MainFragment) mTarget, 1);
                        break;

                    case R.id.mRb2:
                        MainFragment.setLevel((MainFragment) mTarget, 2);
                        break;
                }
                break;

            case 2:
                // As in the other groups, an id outside these two cases keeps the earlier channel
                // value.
                switch (checkedId) {
                    case R.id.mRbCell:
                        // Cell maps to 1 and channel to 0; ControlClickListener tests for 0, so
                        // any nonzero value counts as cell mode.
                        MainFragment.setChannel((MainFragment) mTarget, 1);
                        break;

                    case R.id.mRbChannel:
                        MainFragment.setChannel((MainFragment) mTarget, 0);
                        break;
                }
                break;

            default:
                throw null;
        }
    }
}
