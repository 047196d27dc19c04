/*
 * Applies a stop-bit choice by parsing the tapped option string as an int, storing it on the
 * activity and refreshing the settings labels.
 */
package app.cmd.fragment;

import android.content.DialogInterface;

import vi.com.test.ui.MainActivity;

public final class StopBitDialogListener implements DialogInterface.OnClickListener {
    public final StopBitClickListener parent;
    
    public StopBitDialogListener(StopBitClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // A non-numeric entry makes parseInt throw. For example, if the entry at index 1 reads
        // "2", stop bits become 2.
        MainActivity.setStopBits(parent.activity, Integer.parseInt(MainActivity.getStopBitOptions(parent.activity)[index])); 
        MainActivity.refreshSettingsLabels(parent.activity);
    }
}
