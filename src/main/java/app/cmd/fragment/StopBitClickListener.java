package app.cmd.fragment;

import android.view.View;

import vi.com.test.ui.MainActivity;

public final class StopBitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public StopBitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        a.b.d.a.l.a_2 builder = new a.b.d.a.l.a_2(activity);
        builder.a_4.f = "停止位";
        // The listener reads the same options array, so the index picked here maps back to the
        // same entry.
        builder.a(MainActivity.getStopBitOptions(activity), new StopBitDialogListener(this));
        builder.b();
    }
}
