package app.cmd.fragment;

import android.support.v7.app.AlertController;
import android.view.View;

import vi.com.test.R;
import vi.com.test.ui.MainActivity;

/**
 * Opens a titled list dialog of import_way options. The chosen index goes to
 * ImportWayDialogListener.
 */
public final class ImportWayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    @Override
    public final void onClick(View view) {
        // Item order here must match the case numbers in ImportWayDialogListener.
        String[] array = activity.getResources().getStringArray(R.array.import_way);
        a.b.d.a.l.a_2 builder = new a.b.d.a.l.a_2(activity);
        AlertController.a_2 params = builder.a_4;
        params.f = params.a.getText(R.string.text_choose_cmd);
        builder.a(array, new ImportWayDialogListener(this));
        builder.b();
    }

    public ImportWayClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
