/*
 * Swaps the activity's main content area by tapped menu index. It first records a new fragment on
 * MainActivity, then replaces the mFragment container with whatever MainActivity now reports as
 * current. The record must come first because the transaction reads it back.
 */
package app.cmd.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.content.DialogInterface;
import android.widget.Toast;

import vi.com.test.R;
import vi.com.test.ui.MainActivity;

public final class ImportWayDialogListener implements DialogInterface.OnClickListener {
	public final ImportWayClickListener parent;
	
	@Override
	public final void onClick(DialogInterface dialog, int index) {
		// Indices 1 to 12 each select one screen fragment. Index 0 installs an empty Fragment and
		// shows a short toast. Any other index leaves the stored fragment as it was, and the
		// replace below re-attaches it.
		switch (index) {
		case 1:
			MainActivity.setFragment(parent.activity, new MainFragment());
			break;
		case 2:
			MainActivity.setFragment(parent.activity, new CmdTempFragment());
			break;
		case 3:
			MainActivity.setFragment(parent.activity, new CarFragment());
			break;
		case 4:
			MainActivity.setFragment(parent.activity, new LiftFragment());
			break;
		case 5:
			MainActivity.setFragment(parent.activity, new CmdRfidFragment());
			break;
		case 6:
			MainActivity.setFragment(parent.activity, new GcmFragment());
			break;
		case 7:
			MainActivity.setFragment(parent.activity, new CmdXFragment());
			break;
		case 8:
			MainActivity.setFragment(parent.activity, new CmdProtocolFragment());
			break;
		case 9:
			MainActivity.setFragment(parent.activity, new Cmd103Fragment());
			break;
		case 10:
			MainActivity.setFragment(parent.activity, new CmdWeightFragment());
			break;
		case 11:
			MainActivity.setFragment(parent.activity, new CoinFragment());
			break;
		case 12:
			MainActivity.setFragment(parent.activity, new LockerFragment());
			break;
		case 0:
			MainActivity.setFragment(parent.activity, new Fragment());
			Toast.makeText(parent.activity, "暂未开放", Toast.LENGTH_SHORT).show();
			break;
		}
		// Runs for every index, 0 included, so the container always ends up showing the fragment
		// stored on the activity.
		FragmentTransaction transaction = parent.activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.mFragment, MainActivity.getFragment(parent.activity));
		transaction.commit();
	}

	public ImportWayDialogListener(ImportWayClickListener parent) {
		super();
		this.parent = parent;
	}
}
