/*
 * Applies a data-bit choice. It looks up the tapped index in the option array, parses the entry as
 * an int, stores it on the activity and refreshes the settings labels.
 */
package app.cmd.fragment;

import android.content.DialogInterface;

import vi.com.test.ui.MainActivity;

public final class DataBitDialogListener implements DialogInterface.OnClickListener {
    public final DataBitClickListener parent;
    
    public DataBitDialogListener(DataBitClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // Each entry must be a decimal integer or parseInt throws. For example, if the entry at
        // index 3 reads "8", data bits become 8.
        MainActivity.setDataBits(parent.activity, Integer.parseInt(MainActivity.getDataBitOptions(parent.activity)[index])); 
        MainActivity.refreshSettingsLabels(parent.activity);
    }
}
