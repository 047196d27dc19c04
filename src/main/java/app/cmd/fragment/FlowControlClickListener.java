package app.cmd.fragment;

import android.view.View;

import vi.com.test.ui.MainActivity;

public final class FlowControlClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    
    public FlowControlClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setTitle("流控 0NONE；1HAR；2 SOFT");
        // The listener reads getFlowOptions again, so the index picked here must refer to the same
        // array contents.
        builder.setItems(MainActivity.getFlowOptions(activity), new app.cmd.fragment.FlowControlDialogListener(this));
        builder.show();
    }
}
