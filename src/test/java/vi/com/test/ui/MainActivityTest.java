package vi.com.test.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import app.cmd.fragment.CmdInputFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vi.com.test.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsPortsBaudRatesLogAndCustomCommandPanels() {
        MainActivity activity = Screen.launch();
        Spinner ports = activity.findViewById(R.id.mTvCk);
        Spinner baudRates = activity.findViewById(R.id.mTvBtl);
        assertTrue(ports.getAdapter().getCount() > 0);
        assertEquals("9600", baudRates.getSelectedItem());
        assertTrue(activity.mLogFragment.isResumed());
        assertTrue(activity.mFragment instanceof CmdInputFragment);
        assertTrue(activity.mFragment.isResumed());
    }
}
