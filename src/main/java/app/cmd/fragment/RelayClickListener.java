/*
 * Builds relay commands for a Cmd103Fragment from its input fields and passes them as maps to the
 * fragment's sendCommand. Selector 0 reads an address and eight relay values and requires all nine
 * fields to be non-empty. It then sends cmd set, with the values packed into an int array in field
 * order. Selector 1 sends cmd info for one address, which defaults to 1 when the field is empty.
 * Any other selector falls out of the switch to throw null.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import app.ui.ViewIds;
import app.cmd.fragment.Cmd103Fragment;

public final class RelayClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public RelayClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Only the info branch uses this.
        int address;
        switch (selector) {
            case 0: {
                String addressText = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEtAdd)).getText().toString();
                String relay1Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt1)).getText().toString();
                String relay2Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt2)).getText().toString();
                String relay3Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt3)).getText().toString();
                String relay4Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt4)).getText().toString();
                String relay5Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt5)).getText().toString();
                String relay6Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt6)).getText().toString();
                String relay7Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt7)).getText().toString();
                String relay8Text = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEt8)).getText().toString();
                boolean incomplete = false;
                // These are only empty-text checks. Text that is present but not an integer still
                // reaches parseInt below and throws a NumberFormatException out of onClick.
                if (addressText.length() == 0 || relay1Text.length() == 0 || relay2Text.length() == 0 || relay3Text.length() == 0 || relay4Text.length() == 0 || relay5Text.length() == 0 || relay6Text.length() == 0 || relay7Text.length() == 0 || relay8Text.length() == 0) {
                    incomplete = true;
                }
                if (incomplete) {
                    Toast.makeText(((Cmd103Fragment) target).getActivity(), "请输入完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    int relayCount = 8;
                    // Index i holds the value from field i+1. For example, fields 1, 0, 0, 0, 0,
                    // 0, 0, 0 give relays {1,0,0,0,0,0,0,0}.
                    int[] relays = new int[relayCount];
                    relays[0] = Integer.parseInt(relay1Text);
                    relays[1] = Integer.parseInt(relay2Text);
                    relays[2] = Integer.parseInt(relay3Text);
                    relays[3] = Integer.parseInt(relay4Text);
                    relays[4] = Integer.parseInt(relay5Text);
                    relays[5] = Integer.parseInt(relay6Text);
                    relays[6] = Integer.parseInt(relay7Text);
                    relays[7] = Integer.parseInt(relay8Text);
                    Map map = new HashMap();
                    map.put("cmd", "set");
                    // The address is parsed after the relay values, so it is reached only once all
                    // eight relay fields have parsed.
                    map.put("add", Integer.parseInt(addressText));
                    map.put("relay", relays);
                    ((Cmd103Fragment) target).sendCommand(map);
                }
                return;
            }
            case 1: {
                String addressText = ((EditText) ((Cmd103Fragment) target).getCachedView(ViewIds.mEtAdd)).getText().toString();
                // An empty address field falls back to board 1
                if (addressText.length() <= 0) {
                    address = 1;
                } else {
                    // Non-empty, non-numeric text throws a NumberFormatException here, because
                    // this branch has no toast path.
                    address = Integer.parseInt(addressText);
                }

                Map map = new HashMap();
                map.put("cmd", "info");
                map.put("add", address);
                ((Cmd103Fragment) target).sendCommand(map);
                return;
            }
            default:
                // Breaking out instead of returning lets unknown selectors reach the throw null
                // below, which raises a NullPointerException.
                break;
        }

        throw null;
    }
}
