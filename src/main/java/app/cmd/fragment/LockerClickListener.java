/*
 * Builds open-door and read-status requests for the locker screen as key/value maps and passes
 * each one, with a label, to LockerFragment.sendCommand. Both cases read the locker number from
 * the cached mEtLockerNumber field and refuse to send when a required field is empty.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.ViewIds;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于货柜点击按钮的监听器
 */
public final class LockerClickListener implements View.OnClickListener {
    /**
     * Only ids 0 and 1 are handled; any other id reaches throw null and raises a
     * NullPointerException on click.
     */
    public final int mId;
    public final Object mTarget;

    public LockerClickListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // View.OnClickListener
    public final void onClick(View v) {
        switch (mId) {
            case 0: {
                String subPCB = ((EditText) ((LockerFragment) mTarget).getCachedView(ViewIds.mEtLockerNumber)).getText().toString();
                String box = ((EditText) ((LockerFragment) mTarget).getCachedView(ViewIds.mEtDoorNumber)).getText().toString();
                if (subPCB.length() == 0 || box.length() == 0) {
                    Toast.makeText(((LockerFragment) mTarget).getActivity(), "请输入柜子和门的编号", Toast.LENGTH_SHORT).show();
                } else {
                    // SubPCB and box are stored as raw text, not parsed, so any non-empty text is
                    // sent; opentime is the fixed Integer 100.
                    Map<String, Object> map = new HashMap<>();
                    map.put("cmd", "open");
                    map.put("SubPCB", subPCB);
                    map.put("box", box);
                    map.put("opentime", 100);
                    ((LockerFragment) mTarget).sendCommand("开门", map);
                }
                break;
            }

            case 1: {
                //读取货柜门状态
                String subPCB = ((EditText) ((LockerFragment) mTarget).getCachedView(ViewIds.mEtLockerNumber)).getText().toString();
                if (subPCB.length() == 0) {
                    Toast.makeText(((LockerFragment) mTarget).getActivity(), "请输入柜子编号", Toast.LENGTH_SHORT).show();
                } else {
                    // This request carries only the command and the locker number; the door field
                    // is not read.
                    Map<String, Object> map = new HashMap<>();
                    map.put("cmd", "Read");//命令
                    map.put("SubPCB", subPCB);//柜子编号
                    ((LockerFragment) mTarget).sendCommand("读取门状态", map);
                }
                break;
            }

            default:
                throw null;
        }
    }
}
