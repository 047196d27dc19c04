package unnamed;

import a.b.c.a.A;
import a.b.c.a.b_2;

import android.view.View;

import app.cmd.fragment.CmdInputFragment;
import vi.com.test.R;
import vi.com.test.ui.MainActivity;

/**
 * Handles MainActivity clicks by selector: 0 toggles the connection, 1 shows a new
 * CmdInputFragment. target must be a MainActivity.
 */
public final class MainPageClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public MainPageClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch(this.selector) {
            case 0: {
                MainActivity.toggleConnection(((MainActivity)this.target));
                return;
            }
            case 1: {
                MainActivity.setFragment(((MainActivity)this.target), new CmdInputFragment());
                // The new fragment is stored on the activity first, because the transaction below
                // reads it back from there.
                A fragmentTransaction =
                        ((MainActivity)this.target).d().a();
                ((b_2) fragmentTransaction).a(R.id.mFragment, MainActivity.getFragment(((MainActivity)this.target)), null, 2);
                fragmentTransaction.a();
                return;
            }
            default:
                // Any other selector throws NullPointerException.
                throw null;
        }
    }
}
