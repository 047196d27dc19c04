/*
 * Launches the main activity in Robolectric and checks its start state, the four serial setting
 * dialogs, the module dialog, the custom command panel, and that the chosen port and baud rate
 * survive a relaunch. SerialManager is a single instance per process, so closePort runs after
 * every test to close any port a test opened.
 */
package vi.com.test.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vi.com.test.ui.Screen.choose;
import static vi.com.test.ui.Screen.click;
import static vi.com.test.ui.Screen.idle;
import static vi.com.test.ui.Screen.last;
import static vi.com.test.ui.Screen.log;
import static vi.com.test.ui.Screen.type;

import android.support.v4.app.Fragment;
import android.widget.Spinner;
import android.widget.TextView;

import app.cmd.fragment.CmdInputFragment;
import app.cmd.fragment.MainFragment;
import app.ui.ViewIds;
import serial.port.SerialManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vi.com.test.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void closePort() {
        // close does nothing when no port was ever opened.
        SerialManager.getInstance().close();
    }

    @Test
    public void startShowsPortsBaudRatesLogAndCustomCommandPanels() {
        MainActivity activity = Screen.launch();
        Spinner ports = activity.findViewById(R.id.mTvCk);
        Spinner baudRates = activity.findViewById(R.id.mTvBtl);
        assertTrue(ports.getAdapter().getCount() > 0);
        // 9600 is expected as the preselected baud rate.
        assertEquals("9600", baudRates.getSelectedItem());
        assertTrue(activity.mLogFragment.isResumed());
        assertTrue(activity.mFragment instanceof CmdInputFragment);
        assertTrue(activity.mFragment.isResumed());
    }

    @Test
    public void eachSettingDialogUpdatesItsLabelAndTheValueThePortOpensWith() {
        MainActivity activity = Screen.launch();
        activity.findViewById(R.id.mTvStop).performClick();
        // choose picks an item by index in the dialog the click just opened. Below, item 1 gives 2
        // stop bits and item 2 gives 7 data bits, while the parity and flow indexes equal the item
        // chosen.
        choose(1);
        activity.findViewById(R.id.mTvData).performClick();
        choose(2);
        activity.findViewById(R.id.mTvCheck).performClick();
        choose(1);
        activity.findViewById(R.id.mTvFlow).performClick();
        choose(2);
        assertEquals("停止位：2", ((TextView) activity.findViewById(R.id.mTvStop)).getText().toString());
        assertEquals("数据位：7", ((TextView) activity.findViewById(R.id.mTvData)).getText().toString());
        assertEquals("奇偶校验：1", ((TextView) activity.findViewById(R.id.mTvCheck)).getText().toString());
        assertEquals("流控：2", ((TextView) activity.findViewById(R.id.mTvFlow)).getText().toString());
        // The getters give the values the port opens with, so they must agree with the labels
        // above.
        assertEquals(2, activity.getStopBits());
        assertEquals(7, activity.getDataBits());
        assertEquals(1, activity.getParityIndex());
        assertEquals(2, activity.getFlowIndex());
    }

    @Test
    public void moduleDialogShowsTheModuleAndItemZeroAnEmptyPanel() {
        MainActivity activity = Screen.launch();
        Fragment module = Screen.openModule(activity, 1);
        assertTrue(module instanceof MainFragment);
        assertTrue(module.isResumed());
        assertTrue(module.getView().findViewById(ViewIds.mEtNo) != null);

        // Item 0 shows a bare Fragment with no view and toasts instead of showing a panel.
        Fragment empty = Screen.openModule(activity, 0);
        assertEquals(Fragment.class, empty.getClass());
        assertTrue(empty.isResumed());
        assertNull(empty.getView());
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        // The input button switches back to the custom command panel, and the check follows
        // idle().
        activity.findViewById(R.id.mBtnInput).performClick();
        idle();
        assertTrue(activity.mFragment instanceof CmdInputFragment);
        assertTrue(activity.mFragment.isResumed());
    }

    @Test
    public void customCommandIsLoggedAsSentAndAnEmptyOneToasts() {
        MainActivity activity = Screen.launch();
        type(activity.mFragment, ViewIds.mEtData, "AA 55 01");
        click(activity.mFragment, ViewIds.mBtnSendData);
        assertEquals(1, log(activity).size());
        assertEquals("自定义命令", last(activity).title);
        // Data is logged exactly as typed, spaces included, and marked as sent, not received.
        assertEquals("AA 55 01", last(activity).data);
        assertFalse(last(activity).isRevi());

        type(activity.mFragment, ViewIds.mEtData, "");
        click(activity.mFragment, ViewIds.mBtnSendData);
        // An empty command toasts, and the log stays at one entry.
        assertEquals("命令不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, log(activity).size());
    }

    @Test
    public void chosenPortAndBaudRateComeBackOnTheNextStart() {
        MainActivity activity = Screen.launch();
        Spinner ports = activity.findViewById(R.id.mTvCk);
        // Choosing the last port means a relaunch that fell back to the first item would fail the
        // check, unless only one port exists.
        int lastPort = ports.getAdapter().getCount() - 1;
        ports.setSelection(lastPort);
        ((Spinner) activity.findViewById(R.id.mTvBtl)).setSelection(3);
        idle();
        activity.findViewById(R.id.mBtnOpen).performClick();
        // Closing here releases the singleton's port before the second launch.
        SerialManager.getInstance().close();

        MainActivity next = Screen.launch();
        assertEquals(lastPort, ((Spinner) next.findViewById(R.id.mTvCk)).getSelectedItemPosition());
        // Baud rate item 3 is expected to be 57600.
        assertEquals("57600", ((Spinner) next.findViewById(R.id.mTvBtl)).getSelectedItem());
    }
}
