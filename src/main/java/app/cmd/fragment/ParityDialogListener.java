/*
 * Stores the chosen parity on the activity as the int parsed from the tapped option string, then
 * refreshes the settings labels.
 */
package app.cmd.fragment;

import android.content.DialogInterface;

import vi.com.test.ui.MainActivity;

public final class ParityDialogListener implements DialogInterface.OnClickListener {
    public final ParityClickListener parent;

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // Works only if getParityOptions returns entries in the same order on each call and every
        // entry parses as an int.
        MainActivity.setParity(parent.activity, Integer.parseInt(MainActivity.getParityOptions(parent.activity)[index])); 
        MainActivity.refreshSettingsLabels(parent.activity);
    }
    
    public ParityDialogListener(ParityClickListener parent) {
        super();
        this.parent = parent;
    }
}
