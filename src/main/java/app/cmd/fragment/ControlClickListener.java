/*
 * Turns button clicks on the main screen into serial commands. Each listener holds a fixed action
 * id and a target fragment, and onClick picks the action by that id. Every case asks the
 * fragment's serial sender for a frame string, then wraps it in a CmdBean with a display label and
 * the fragment's isFlagOn value. The bean goes to sendCommand. Cases 1 and 2 first read the
 * channel number from the cached mEtNo field, so that cached view must be available before these
 * buttons are clicked.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.ViewIds;
import vi.com.test.bean.CmdBean;

/**
 * 用于主界面点击按钮的监听器
 */
public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 to 7 are handled, and any other value reaches throw
     * null, which raises a NullPointerException on click.
     */
    public final int mId;
    /**
     * Held as Object and cast to MainFragment at each use, so a target of another type fails with
     * ClassCastException only when the button is clicked.
     */
    public final Object mTarget;

    public ControlClickListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // View.OnClickListener
    public final void onClick(View v) {
        switch (mId) {
            case 0:
                ((MainFragment) mTarget).sendCommand(new CmdBean("读取版本号", MainFragment.isFlagOn((MainFragment) mTarget), ((MainFragment) mTarget).getSerialSender().versionCommand()));
                break;

            case 1: {
                String channel = ((EditText) ((MainFragment) mTarget).getCachedView(ViewIds.mEtNo)).getText().toString();
                // The channel text must be exactly three characters, e.g. "012" passes while "12"
                // or "0123" shows the toast; the characters themselves are not checked.
                if (channel.length() != 3) {
                    Toast.makeText(((MainFragment) mTarget).getActivity(), "请输入正确货道号", Toast.LENGTH_SHORT).show();
                } else {
                    CmdBean bean;
                    // With getChannel at 0 the frame gets 3 and the current level as extra
                    // arguments; any other value passes 0 and 0 and labels the command 格子 instead
                    // of 货道.
                    if (MainFragment.getChannel((MainFragment) mTarget) == 0) {
                        String frame = ((MainFragment) mTarget).getSerialSender().openCommand(channel, 3, MainFragment.getLevel((MainFragment) mTarget));
                        bean = new CmdBean("打开" + channel + "货道", MainFragment.isFlagOn((MainFragment) mTarget), frame);
                    } else {
                        String frame = ((MainFragment) mTarget).getSerialSender().openCommand(channel, 0, 0);
                        bean = new CmdBean("打开" + channel + "格子", MainFragment.isFlagOn((MainFragment) mTarget), frame);
                    }
                    ((MainFragment) mTarget).sendCommand(bean);
                }
                break;
            }

            case 2: {
                // Unlike case 1, the field text goes to resultCommand without a length check,
                // empty text included.
                String channel = ((EditText) ((MainFragment) mTarget).getCachedView(ViewIds.mEtNo)).getText().toString();
                ((MainFragment) mTarget).sendCommand(new CmdBean("读取出货结果", MainFragment.isFlagOn((MainFragment) mTarget), ((MainFragment) mTarget).getSerialSender().resultCommand(channel, MainFragment.getLevel((MainFragment) mTarget))));
                break;
            }

            case 3: {
                // 开门、关门交替发送三次
                String openString = ((MainFragment) mTarget).getSerialSender().doorCommand(1);
                // Both frames are built once and reused, giving six sends that alternate open and
                // close, starting with open and ending with close.
                String closeString = ((MainFragment) mTarget).getSerialSender().doorCommand(0);
                ((MainFragment) mTarget).sendCommand(new CmdBean("开门", MainFragment.isFlagOn((MainFragment) mTarget), openString));
                ((MainFragment) mTarget).sendCommand(new CmdBean("关门", MainFragment.isFlagOn((MainFragment) mTarget), closeString));
                ((MainFragment) mTarget).sendCommand(new CmdBean("开门", MainFragment.isFlagOn((MainFragment) mTarget), openString));
                ((MainFragment) mTarget).sendCommand(new CmdBean("关门", MainFragment.isFlagOn((MainFragment) mTarget), closeString));
                ((MainFragment) mTarget).sendCommand(new CmdBean("开门", MainFragment.isFlagOn((MainFragment) mTarget), openString));
                ((MainFragment) mTarget).sendCommand(new CmdBean("关门", MainFragment.isFlagOn((MainFragment) mTarget), closeString));
                break;
            }

            case 4: {
                String command = ((MainFragment) mTarget).getSerialSender().restartCommand();
                ((MainFragment) mTarget).sendCommand(new CmdBean("机器重启", MainFragment.isFlagOn((MainFragment) mTarget), command));
                break;
            }

            case 5:
                ((MainFragment) mTarget).sendCommand(new CmdBean("光幕开", MainFragment.isFlagOn((MainFragment) mTarget), ((MainFragment) mTarget).getSerialSender().curtainOnCommand()));
                break;

            case 6:
                ((MainFragment) mTarget).sendCommand(new CmdBean("光幕检测", MainFragment.isFlagOn((MainFragment) mTarget), ((MainFragment) mTarget).getSerialSender().curtainCheckCommand()));
                break;

            case 7:
                ((MainFragment) mTarget).sendCommand(new CmdBean("光幕关", MainFragment.isFlagOn((MainFragment) mTarget), ((MainFragment) mTarget).getSerialSender().curtainOffCommand()));
                break;

            default:
                throw null;
        }
    }
}
