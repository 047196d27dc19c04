/*
 * Opens a list dialog of stop-bit choices from MainActivity. StopBitDialogListener resolves the
 * tapped index through this listener's activity field.
 */
package app.cmd.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import vi.com.test.ui.MainActivity;

public final class StopBitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public StopBitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("停止位");
        // The dialog reports only an index, so this array's order fixes what each index means.
        builder.setItems(MainActivity.getStopBitOptions(activity), new StopBitDialogListener(this));
        builder.show();
    }
}
