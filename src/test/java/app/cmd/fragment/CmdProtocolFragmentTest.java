/*
 * Drives module 8's panel in Robolectric as a user would, typing into its fields and clicking its
 * buttons. It checks the title and hex data of the newest log entry, the decimal and hex
 * conversions shown in the result field, and the toasts given for empty or malformed input. Each
 * test launches its own activity and opens the module afresh, and the input tests also require
 * that nothing reaches the log.
 */
package app.cmd.fragment;

import static org.junit.Assert.assertEquals;
import static vi.com.test.ui.Screen.click;
import static vi.com.test.ui.Screen.last;
import static vi.com.test.ui.Screen.log;
import static vi.com.test.ui.Screen.type;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import app.ui.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vi.com.test.ui.MainActivity;
import vi.com.test.ui.Screen;

@RunWith(RobolectricTestRunner.class)
public class CmdProtocolFragmentTest {
    @Test
    public void buttonsSendTheirCrcFrames() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 8);
        type(panel, ViewIds.mEtInput, "100");
        click(panel, ViewIds.mBtnSend);
        assertEquals("转动100", last(activity).title);
        assertEquals("01060043006479F5", last(activity).data);
        click(panel, ViewIds.mBtnStop);
        assertEquals("010600430000781E", last(activity).data);
        type(panel, ViewIds.mEtSpeed, "100");
        type(panel, ViewIds.mEtPosition, "1000");
        click(panel, ViewIds.mBtnGO);
        assertEquals("到达1000/100", last(activity).title);
        assertEquals("0110004400040800640001000003E85E32", last(activity).data);
        click(panel, ViewIds.mBtnRead);
        assertEquals("读取位置", last(activity).title);
        // The last four digits are the CRC that CodecRulesTest computes for 010300240002, in
        // CRC16Util.getCrc's low-byte-first order.
        assertEquals("0103002400028400", last(activity).data);
    }

    @Test
    public void dataFieldConvertsBetweenHexAndDecimal() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 8);
        TextView result = panel.getView().findViewById(ViewIds.mTvData);
        type(panel, ViewIds.mEtData, "3E8");
        click(panel, ViewIds.mBtnInt);
        assertEquals("1000", result.getText().toString());
        type(panel, ViewIds.mEtData, "1000");
        click(panel, ViewIds.mBtnHex);
        // The hex result is padded to eight uppercase digits, so 1000 shows as 000003E8 rather
        // than 3E8.
        assertEquals("000003E8", result.getText().toString());
    }

    @Test
    public void emptyFieldsToastAndSendNothing() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 8);
        click(panel, ViewIds.mBtnSend);
        assertEquals("请输入速度", ShadowToast.getTextOfLatestToast());
        type(panel, ViewIds.mEtSpeed, "100");
        click(panel, ViewIds.mBtnGO);
        assertEquals("请输入位置和速度", ShadowToast.getTextOfLatestToast());
        click(panel, ViewIds.mBtnInt);
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        // Resetting clears the earlier identical toast, so the next assertion passes only if the
        // Hex button raises its own.
        ShadowToast.reset();
        click(panel, ViewIds.mBtnHex);
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        assertEquals(0, log(activity).size());
    }

    @Test
    public void malformedNumbersToastAndSendNothing() {
        MainActivity activity = Screen.launch();
        Fragment panel = Screen.openModule(activity, 8);
        // 10O ends with the letter O, not a zero, so it is not a valid number.
        type(panel, ViewIds.mEtInput, "10O");
        click(panel, ViewIds.mBtnSend);
        assertEquals("请输入正确速度", ShadowToast.getTextOfLatestToast());
        type(panel, ViewIds.mEtSpeed, "100");
        // 3000000000 is above Java's int maximum of 2147483647, and this position is expected to
        // be refused.
        type(panel, ViewIds.mEtPosition, "3000000000");
        click(panel, ViewIds.mBtnGO);
        assertEquals("请输入正确位置和速度", ShadowToast.getTextOfLatestToast());
        type(panel, ViewIds.mEtData, "3E8");
        // 3E8 contains a letter, so the decimal-to-hex conversion refuses it.
        click(panel, ViewIds.mBtnHex);
        assertEquals("请输入正确数值", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // 1O contains the letter O, which is not a hex digit.
        type(panel, ViewIds.mEtData, "1O");
        click(panel, ViewIds.mBtnInt);
        assertEquals("请输入正确数值", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs may add a log entry.
        assertEquals(0, log(activity).size());
    }
}
