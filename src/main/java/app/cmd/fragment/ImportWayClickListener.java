/*
 * Offers the screen choices in the import_way string array. It hands the tapped index to
 * ImportWayDialogListener, which switches the main content fragment.
 */
package app.cmd.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import vi.com.test.R;
import vi.com.test.ui.MainActivity;

public final class ImportWayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    @Override
    public final void onClick(View view) {
        // An entry's position in this array is what ImportWayDialogListener's switch cases match.
        // Reordering the array changes which fragment each entry opens.
        String[] array = activity.getResources().getStringArray(R.array.import_way);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.text_choose_cmd);
        builder.setItems(array, new ImportWayDialogListener(this));
        builder.show();
    }

    public ImportWayClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
