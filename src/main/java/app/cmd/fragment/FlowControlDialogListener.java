/*
 * Turns a flow-control pick into an int setting on the activity, then refreshes the labels that
 * show it.
 */
package app.cmd.fragment;

import android.content.DialogInterface;

import vi.com.test.ui.MainActivity;

public final class FlowControlDialogListener implements DialogInterface.OnClickListener {
    public final FlowControlClickListener parent;
    
    public FlowControlDialogListener(FlowControlClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // The index is resolved against a fresh getFlowOptions call, so that array must keep the
        // order the dialog showed. A non-numeric entry makes parseInt throw.
        MainActivity.setFlowControl(parent.activity,Integer.parseInt(MainActivity.getFlowOptions(parent.activity)[index])); 
        MainActivity.refreshSettingsLabels(parent.activity);
    }
}
