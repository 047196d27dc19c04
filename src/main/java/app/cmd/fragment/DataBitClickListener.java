/*
 * Opens a list dialog of data-bit choices supplied by MainActivity. DataBitDialogListener handles
 * the tapped entry and reaches the activity through this listener's field.
 */
package app.cmd.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import vi.com.test.ui.MainActivity;

public final class DataBitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public DataBitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("数据位");
        // The dialog reports only an index, so the order of this array decides what each index
        // means to DataBitDialogListener.
        builder.setItems(MainActivity.getDataBitOptions(activity), new DataBitDialogListener(this));
        builder.show();
    }
}
