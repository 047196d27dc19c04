/*
 * Handles two main-screen clicks on a MainActivity: one toggles the connection, and the other
 * swaps the content area to a new CmdInputFragment.
 */
package app.cmd.fragment;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import vi.com.test.R;
import vi.com.test.ui.MainActivity;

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
                // The activity's fragment is set first because the replace call below reads it
                // back through getFragment. A new instance is created on every click.
                MainActivity.setFragment(((MainActivity)this.target), new CmdInputFragment());
                FragmentTransaction fragmentTransaction =
                        ((MainActivity)this.target).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mFragment, MainActivity.getFragment(((MainActivity)this.target)));
                // commit schedules the replace to run asynchronously rather than applying it at
                // once.
                fragmentTransaction.commit();
                return;
            }
            default:
                throw null;
        }
    }
}
