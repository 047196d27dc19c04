/*
 * Exercises module 1's panel, which sends board commands through either the 101 or the 427
 * protocol. The 101 tests compare each logged hex frame with what Sender101 builds. The 427 test
 * checks which controls hide or show, the relabelled level buttons, the fragment's flag and the
 * JSON sent. The other tests cover the door button's burst of commands and a refused channel
 * number.
 */
package app.cmd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vi.com.test.ui.Screen.click;
import static vi.com.test.ui.Screen.json;
import static vi.com.test.ui.Screen.last;
import static vi.com.test.ui.Screen.log;
import static vi.com.test.ui.Screen.type;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.ui.ViewIds;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vi.com.test.bean.LogBean;
import vi.com.test.ui.MainActivity;
import vi.com.test.ui.Screen;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Reads the visibility of one view inside the panel's own layout.
     */
    private static int visibility(Fragment panel, int id) {
        return panel.getView().findViewById(id).getVisibility();
    }

    @Test
    public void protocol101OpensAChannelOrACellWithTheChosenNumberTypeAndLevel() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 1);
        type(panel, ViewIds.mEtNo, "012");
        click(panel, ViewIds.mRb1);
        click(panel, ViewIds.mBtnSpring);
        assertEquals("打开012货道", last(activity).title);
        // Traced through Sender101: address 01, command 02, type 03 for a channel, 30 31 32 for
        // the characters of 012, level 01, then CRC C44D written low byte first.
        assertEquals("01020330313201C44D", last(activity).data);
        click(panel, ViewIds.mRbCell);
        click(panel, ViewIds.mBtnSpring);
        assertEquals("打开012格子", last(activity).title);
        // Choosing a cell changes the type byte to 00, and the level byte in this frame is also
        // 00.
        assertEquals("01020030313200418D", last(activity).data);
    }

    @Test
    public void protocol427HidesTheChecksAndSendsJsonWithTheFlagOn() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 1);
        click(panel, ViewIds.mRb427);
        assertEquals(View.GONE, visibility(panel, ViewIds.mLayoutCheck));
        assertEquals(View.GONE, visibility(panel, ViewIds.mRadioType));
        assertEquals(View.VISIBLE, visibility(panel, ViewIds.mBtnRestart));
        assertEquals("简易光幕", ((TextView) panel.getView().findViewById(ViewIds.mRb1)).getText().toString());
        assertEquals("盒装光幕", ((TextView) panel.getView().findViewById(ViewIds.mRb2)).getText().toString());

        type(panel, ViewIds.mEtNo, "107");
        click(panel, ViewIds.mRb2);
        click(panel, ViewIds.mBtnSpring);
        assertTrue(MainFragment.isFlagOn((MainFragment) panel));
        // The expected side goes through Gson's lenient parser, so keys and words need no quotes.
        // '107' stays a string and 3 stays a number, matching how Sender427 passes channel and
        // type, and key order does not affect JsonObject equality.
        assertEquals(JsonParser.parseString("{cmd:open,channel:'107',type:3,level:2}"), json(last(activity)));
        click(panel, ViewIds.mBtnRestart);
        assertEquals("机器重启", last(activity).title);
        assertEquals(JsonParser.parseString("{cmd:restart}"), json(last(activity)));

        click(panel, ViewIds.mRb101);
        assertEquals(View.VISIBLE, visibility(panel, ViewIds.mLayoutCheck));
        assertEquals(View.VISIBLE, visibility(panel, ViewIds.mRadioType));
        assertEquals(View.GONE, visibility(panel, ViewIds.mBtnRestart));
        // Switching back to 101 restores the hidden controls and turns the flag off.
        assertFalse(MainFragment.isFlagOn((MainFragment) panel));
        click(panel, ViewIds.mBtnVersion);
        // frame(0x01) gives the bytes 01 01 followed by their CRC.
        assertEquals("0101C1E0", last(activity).data);
    }

    @Test
    public void doorButtonSendsOpenAndCloseThreeTimes() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 1);
        click(panel, ViewIds.mBtnLock);
        // One click logs six commands, alternating open then close.
        assertEquals(6, log(activity).size());
        for (int i = 0; i < 6; i++) {
            LogBean entry = log(activity).get(i);
            assertEquals(i % 2 == 0 ? "开门" : "关门", entry.title);
            // doorCommand(1) yields 01 04 01 and doorCommand(0) yields 01 04 00, each followed by
            // its CRC.
            assertEquals(i % 2 == 0 ? "010401E300" : "01040022C0", entry.data);
        }
    }

    @Test
    public void numberNotThreeCharactersLongToastsAndSendsNothing() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 1);
        // Two characters break the three-character channel rule, so a toast appears and nothing is
        // logged.
        type(panel, ViewIds.mEtNo, "12");
        click(panel, ViewIds.mBtnSpring);
        assertEquals("请输入正确货道号", ShadowToast.getTextOfLatestToast());
        assertTrue(log(activity).isEmpty());
    }
}
