/*
 * Opens a list dialog of parity choices from MainActivity. ParityDialogListener receives the
 * chosen index and reaches the activity through this object's field.
 */
package app.cmd.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import vi.com.test.ui.MainActivity;

public final class ParityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("奇偶校验 0None；1Odd；2Even");
        // The dialog reports only an index into this array.
        builder.setItems(MainActivity.getParityOptions(activity), new ParityDialogListener(this));
        builder.show();
    }
    
    public ParityClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
