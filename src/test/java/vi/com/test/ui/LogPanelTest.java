/*
 * Checks the log panel fragment: clearing, the auto-scroll button's label, keeping entries that
 * arrive while its view is detached, and the hex/text switch that redraws rows.
 * withSentAndReceivedRows prepares one sent custom command and one received chunk, so row 0 is the
 * sent entry and row 1 the received one.
 */
package vi.com.test.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vi.com.test.ui.Screen.click;
import static vi.com.test.ui.Screen.log;
import static vi.com.test.ui.Screen.type;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogPanelTest {
    private static String row(MainActivity activity, int position, int id) {
        ListView list = activity.mLogFragment.getView().findViewById(ViewIds.mLvLogs);
        // Asks the adapter for a fresh row view at that position, so the text is what the adapter
        // binds now, not anything drawn on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MainActivity withSentAndReceivedRows() {
        MainActivity activity = Screen.launch();
        type(activity.mFragment, ViewIds.mEtData, "7B 22 61 22 7D");
        click(activity.mFragment, ViewIds.mBtnSendData);
        // Feeds the received hex straight into the activity, so no port has to be opened.
        activity.onDataReceived("4F4B");
        return activity;
    }

    @Test
    public void clearEmptiesTheLog() {
        MainActivity activity = withSentAndReceivedRows();
        click(activity.mLogFragment, ViewIds.mBtnClear);
        assertTrue(log(activity).isEmpty());
        ListView list = activity.mLogFragment.getView().findViewById(ViewIds.mLvLogs);
        // Both the stored log and the list's adapter must be empty.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void autoScrollLabelFollowsItsState() {
        MainActivity activity = Screen.launch();
        Button autoEnd = activity.mLogFragment.getView().findViewById(ViewIds.mBtnAutoEnd);
        assertEquals("停止滚屏", autoEnd.getText().toString());
        click(activity.mLogFragment, ViewIds.mBtnAutoEnd);
        // Each click swaps the label, and two clicks restore it.
        assertEquals("自动滚屏", autoEnd.getText().toString());
        click(activity.mLogFragment, ViewIds.mBtnAutoEnd);
        assertEquals("停止滚屏", autoEnd.getText().toString());
    }

    @Test
    public void entryArrivingWhileTheViewIsGoneIsKept() {
        MainActivity activity = Screen.launch();
        // Detaching removes the log fragment's view, yet the arriving entry must still be stored.
        activity.getSupportFragmentManager().beginTransaction().detach(activity.mLogFragment).commitNow();
        activity.onDataReceived("4F4B");
        assertEquals("4F4B", Screen.last(activity).data);
    }

    @Test
    public void hexButtonRedrawsRowsAsTextAndBack() {
        MainActivity activity = withSentAndReceivedRows();
        Button hex = activity.mLogFragment.getView().findViewById(ViewIds.mBtnHex);
        assertEquals("自定义命令: 7B 22 61 22 7D", row(activity, 0, ViewIds.tv_info));
        assertEquals("4F4B", row(activity, 1, ViewIds.tv_data));
        // The received row's info text only has to end with 收到：, whatever comes before it.
        assertTrue(row(activity, 1, ViewIds.tv_info).endsWith("收到："));

        click(activity.mLogFragment, ViewIds.mBtnHex);
        assertEquals("十六进制", hex.getText().toString());
        // In text mode the sent data appears as its UTF-8 text after the title.
        assertEquals("自定义命令: {\"a\"}", row(activity, 0, ViewIds.tv_info));
        assertEquals("OK", row(activity, 1, ViewIds.tv_data));

        click(activity.mLogFragment, ViewIds.mBtnHex);
        // The label alternates with each click, and the second click returns the rows to hex.
        assertEquals("字符串", hex.getText().toString());
        assertEquals("4F4B", row(activity, 1, ViewIds.tv_data));
    }
}
