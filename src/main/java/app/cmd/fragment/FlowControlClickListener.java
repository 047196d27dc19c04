/*
 * Shows a list dialog of flow-control options supplied by MainActivity. FlowControlDialogListener
 * receives the chosen index and reaches the activity through this listener's field.
 */
package app.cmd.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import vi.com.test.ui.MainActivity;

public final class FlowControlClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public FlowControlClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("流控 0NONE；1HAR；2 SOFT");
        // The dialog reports only an index, so the receiver re-reads this same array to find the
        // value.
        builder.setItems(MainActivity.getFlowOptions(activity), new FlowControlDialogListener(this));
        builder.show();
    }
}
