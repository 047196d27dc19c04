package app.cmd.fragment;

import android.view.View;

import vi.com.test.ui.MainActivity;

public final class ParityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        a.b.d.a.l.a_2 builder = new a.b.d.a.l.a_2(activity);
        builder.a_4.f = "奇偶校验 0None；1Odd；2Even";
        // Dialog indexes map straight into getParityOptions, which the listener reads again to
        // find the value.
        builder.a(MainActivity.getParityOptions(activity), new ParityDialogListener(this));
        builder.b();
    }
    
    public ParityClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
