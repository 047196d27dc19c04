/*
 * Builds lift-control requests as maps keyed by an integer cmd code and hands each one, with a
 * label, to LiftFragment.sendCommand. Cases that take input read cached EditTexts and show a toast
 * if any required field is empty. Otherwise they convert the text with Integer.parseInt before
 * putting it in the map. The remaining cases send fixed maps.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.ViewIds;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于升降控制点击按钮的监听器
 */
public final class MotorClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 5 are handled; any other id reaches throw null and raises a NullPointerException on
     * click.
     */
    public final int mId;
    public final Object mTarget;

    public MotorClickListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // View.OnClickListener
    public final void onClick(View v) {
        switch (mId) {
            case 0: {
                String pwm = ((EditText) ((LiftFragment) mTarget).getCachedView(ViewIds.mEtPwm)).getText().toString();
                String dir = ((EditText) ((LiftFragment) mTarget).getCachedView(ViewIds.mEtDir)).getText().toString();
                // Both fields must be non-empty; the parsed values go in as Integers under pwm and
                // dir, e.g. 150 and 1.
                if (pwm.length() == 0 || dir.length() == 0) {
                    Toast.makeText(((LiftFragment) mTarget).getActivity(), "请输入速度和方向", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("cmd", 0);
                    map.put("pwm", Integer.parseInt(pwm));
                    map.put("dir", Integer.parseInt(dir));
                    ((LiftFragment) mTarget).sendCommand("测试指令", map);
                }
                break;
            }

            case 1: {
                String high = ((EditText) ((LiftFragment) mTarget).getCachedView(ViewIds.mEtHigh)).getText().toString();
                if (high.length() == 0) {
                    Toast.makeText(((LiftFragment) mTarget).getActivity(), "请输入高度", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("cmd", 1);
                    // The height is stored under the capitalised key High, unlike the lowercase
                    // keys used by the other cases.
                    map.put("High", Integer.parseInt(high));
                    ((LiftFragment) mTarget).sendCommand("到达高度", map);
                }
                break;
            }

            case 2: {
                Map<String, Object> map = new HashMap<>();
                // Needs no input: the map holds only cmd 2.
                map.put("cmd", 2);
                ((LiftFragment) mTarget).sendCommand("到达位置0", map);
                break;
            }

            case 3: {
                Map<String, Object> map = new HashMap<>();
                // Reuses cmd 0 from case 0 with fixed values, pwm 200 and dir 0, instead of
                // reading the pwm and dir fields.
                map.put("cmd", 0);
                map.put("pwm", 200);
                map.put("dir", 0);
                ((LiftFragment) mTarget).sendCommand("下降到底部", map);
                break;
            }

            case 4: {
                String door = ((EditText) ((LiftFragment) mTarget).getCachedView(ViewIds.mEtDoor)).getText().toString();
                String light = ((EditText) ((LiftFragment) mTarget).getCachedView(ViewIds.mEtLight)).getText().toString();
                if (door.length() == 0 || light.length() == 0) {
                    Toast.makeText(((LiftFragment) mTarget).getActivity(), "请输入door和light", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // cmd 3 carries both door and light as parsed Integers, so both fields must be
                    // non-empty.
                    map.put("cmd", 3);
                    map.put("door", Integer.parseInt(door));
                    map.put("light", Integer.parseInt(light));
                    ((LiftFragment) mTarget).sendCommand("打开电磁锁", map);
                }
                break;
            }

            case 5: {
                Map<String, Object> map = new HashMap<>();
                // Like case 2, the map holds only the command code, here 5.
                map.put("cmd", 5);
                ((LiftFragment) mTarget).sendCommand("读取当前位置", map);
                break;
            }

            default:
                throw null;
        }
    }
}
