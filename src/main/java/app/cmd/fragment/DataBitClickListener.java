package app.cmd.fragment;

import android.view.View;

import vi.com.test.ui.MainActivity;

public final class DataBitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public DataBitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        a.b.d.a.l.a_2 builder = new a.b.d.a.l.a_2(activity);
        builder.a_4.f = "数据位";
        // The listener indexes the same getDataBitOptions array, so both must return entries in
        // the same order.
        builder.a(MainActivity.getDataBitOptions(activity), new DataBitDialogListener(this));
        builder.b();
    }
}
