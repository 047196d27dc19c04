/*
 * Handles clicks for door and motor controls on a CarFragment, with the action chosen by the
 * selector fixed at construction. Every command it sends is a fresh map holding an mtype key and a
 * board address under add, passed with a label to the fragment's sendCommand. The fixed-action
 * cases hard-code the address and the motor values. The version, status, close and free-form
 * action cases first read EditText views through getCachedView. When input is missing, or an
 * address-only field does not parse as an integer, those cases show a toast and send nothing.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import app.ui.ViewIds;

public final class DoorClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 to 10 are handled, and any other value throws a
     * NullPointerException when clicked.
     */
    public final int selector;
    /**
     * Cast to CarFragment on every click, so it must be a CarFragment or each click fails with a
     * ClassCastException.
     */
    public final Object target;

    public DoorClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Map map;
        String value;
        switch(this.selector) {
            // Targets board 2 with motor1 set to 1. Case 1 sends the same map with motor1 at 0, so
            // the two commands differ only in that value.
            case 0: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 2);
                map.put("motor1", 1);
                ((CarFragment) target).sendCommand("开后门", map);
                break;
            }
            case 1: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 2);
                map.put("motor1", 0);
                ((CarFragment) target).sendCommand("关后门", map);
                break;

            }
            case 2: {
                // An empty field shows a toast and sends nothing. Otherwise the text must parse as
                // an int, or another toast shows and nothing is sent.
                value = ((EditText) ((CarFragment) target).getCachedView(ViewIds.mEtAddVersion)).getText().toString();
                if (value.length() == 0) {

                    Toast.makeText(((CarFragment) target).getActivity(), "请输入小车板地址", Toast.LENGTH_SHORT).show();
                } else {
                    map = new HashMap<>();
                    try {
                        map.put("add", Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CarFragment) target).getActivity(), "请输入正确小车板地址", Toast.LENGTH_SHORT).show();
                        // Leaving the switch here skips the mtype put and the send, so the partly
                        // filled map is dropped.
                        break;
                    }
                    map.put("mtype", "ver");
                    ((CarFragment) target).sendCommand("读取版本号", map);
                }
                break;

            }
            case 3: {
                value = ((EditText) ((CarFragment) target).getCachedView(ViewIds.mEtAddStatus)).getText().toString();
                if (value.length() == 0) {

                    Toast.makeText(((CarFragment) target).getActivity(), "请输入小车板地址", Toast.LENGTH_SHORT).show();
                } else {
                    map = new HashMap<>();
                    try {
                        map.put("add", Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CarFragment) target).getActivity(), "请输入正确小车板地址", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    map.put("mtype", "status");
                    ((CarFragment) target).sendCommand("读取状态", map);
                }
                break;

            }
            case 4: {
                value = ((EditText) ((CarFragment) target).getCachedView(ViewIds.mEtAdd)).getText().toString();
                String motor1Text = ((EditText) ((CarFragment) target).getCachedView(ViewIds.mEtM1)).getText().toString();
                String motor2Text = ((EditText) ((CarFragment) target).getCachedView(ViewIds.mEtM2)).getText().toString();
                if (value.length() == 0 || motor1Text.length() == 0 || motor2Text.length() == 0) {

                    Toast.makeText(((CarFragment) target).getActivity(), "请输入完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    map = new HashMap<>();
                    map.put("mtype", "action");
                    // Unlike the address-only cases, nothing is parsed here, so the map carries
                    // the raw field text: fields "3", "1" and "0" go out as the strings "3", "1"
                    // and "0".
                    map.put("add", value);
                    map.put("motor1", motor1Text);
                    map.put("motor2", motor2Text);
                    ((CarFragment) target).sendCommand("发送动作指令", map);
                }
                break;

            }
            // Follows the same flow as the version and status cases and differs only in which
            // address field it reads and in the mtype value close.
            case 5: {
                value = ((EditText) ((CarFragment) target).getCachedView(ViewIds.mEtAddClose)).getText().toString();
                if (value.length() == 0) {

                    Toast.makeText(((CarFragment) target).getActivity(), "请输入小车板地址", Toast.LENGTH_SHORT).show();
                } else {
                    map = new HashMap<>();
                    try {
                        map.put("add", Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CarFragment) target).getActivity(), "请输入正确小车板地址", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    map.put("mtype", "close");
                    ((CarFragment) target).sendCommand("关门防夹手", map);
                }
                break;

            }
            // Cases 6 to 8 target board 2 and set only motor2, to 1, 2 and 0 in turn. motor1 is
            // absent from these maps.
            case 6: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 2);
                map.put("motor2", 1);
                ((CarFragment) target).sendCommand("正转", map);
                break;

            }
            case 7: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 2);
                map.put("motor2", 2);
                ((CarFragment) target).sendCommand("反转", map);
                break;

            }
            case 8: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 2);
                map.put("motor2", 0);
                ((CarFragment) target).sendCommand("停止", map);
                break;

            }
            // Cases 9 and 10 target board 1, hold motor1 at 0 and set motor2 to 1 or 2.
            case 9: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 1);
                map.put("motor1", 0);
                map.put("motor2", 1);
                ((CarFragment) target).sendCommand("开前门", map);
                break;

            }
            case 10: {
                map = new HashMap<>();
                map.put("mtype", "action");
                map.put("add", 1);
                map.put("motor1", 0);
                map.put("motor2", 2);
                ((CarFragment) target).sendCommand("关前门", map);
                break;

            }
            // throw null raises a NullPointerException for any selector outside 0 to 10.
            default:
                throw null;
        }
    }
}
