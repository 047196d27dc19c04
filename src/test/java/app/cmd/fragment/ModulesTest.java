/*
 * Opens the modules one at a time and checks what each one sends. JSON modules go through
 * assertSentJson, which compares the newest entry's title and parsed JSON. Fixed-frame modules go
 * through assertSendsFixedFrame, which clicks one button and compares the logged text exactly.
 * Toast and log-size checks show that refused input sends nothing.
 */
package app.cmd.fragment;

import static org.junit.Assert.assertEquals;
import static vi.com.test.ui.Screen.click;
import static vi.com.test.ui.Screen.json;
import static vi.com.test.ui.Screen.last;
import static vi.com.test.ui.Screen.log;
import static vi.com.test.ui.Screen.type;

import android.support.v4.app.Fragment;

import app.ui.ViewIds;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vi.com.test.ui.MainActivity;
import vi.com.test.ui.Screen;

/**
 * Each module opened through the module dialog, its buttons pressed as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with its own freshly
     * launched activity and an empty log.
     */
    private final MainActivity activity = Screen.launch();

    private void assertSentJson(String title, String json) {
        assertEquals(title, last(activity).title);
        // The expected text goes through Gson's lenient parser, so unquoted keys and words are
        // accepted and key order or spacing does not matter, but '2' and 2 still differ.
        assertEquals(JsonParser.parseString(json), json(last(activity)));
    }

    private void assertSendsFixedFrame(int module, int button, String title, String frame) {
        click(Screen.openModule(activity, module), button);
        assertEquals(title, last(activity).title);
        // Frame text is compared exactly as logged, spaces included.
        assertEquals(frame, last(activity).data);
    }

    @Test
    public void temperatureSendsTheCheckedZonesLimits() {
        Fragment panel = Screen.openModule(activity, 2);
        click(panel, ViewIds.mCheckCold);
        type(panel, ViewIds.mEtColdUp, "8");
        type(panel, ViewIds.mEtColdDown, "2");
        click(panel, ViewIds.mCheckHot);
        type(panel, ViewIds.mEtHotUp, "60");
        type(panel, ViewIds.mEtHotDown, "40");
        click(panel, ViewIds.mBtnSend);
        // Only the checked zones appear: cold limits go out as Upper1/Lower1 and hot limits as
        // Upper3/Lower3, as numbers.
        assertSentJson("发送命令", "{wkcmd:1,Upper1:8,Lower1:2,Upper3:60,Lower3:40}");
        click(panel, ViewIds.mBtnRead);
        assertSentJson("读取温度", "{wkcmd:2}");

        click(panel, ViewIds.mCheckChu);
        click(panel, ViewIds.mBtnSend);
        // Checking another zone whose limits are empty refuses the whole send, and the log still
        // holds only the send and the read.
        assertEquals("温度上限和下限不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, log(activity).size());
    }

    @Test
    public void carBuildsItsCommandFromTheAddressFields() {
        Fragment panel = Screen.openModule(activity, 3);
        type(panel, ViewIds.mEtAdd, "2");
        type(panel, ViewIds.mEtM1, "1");
        type(panel, ViewIds.mEtM2, "0");
        click(panel, ViewIds.mBtnAction);
        // The action command carries its address and motor values as strings, while the status
        // command below sends its address as a number.
        assertSentJson("发送动作指令", "{mtype:action,add:'2',motor1:'1',motor2:'0'}");
        type(panel, ViewIds.mEtAddStatus, "3");
        click(panel, ViewIds.mBtnStatus);
        assertSentJson("读取状态", "{mtype:status,add:3}");

        click(panel, ViewIds.mBtnVersion);
        assertEquals("请输入小车板地址", ShadowToast.getTextOfLatestToast());
        for (int[] field : new int[][] {{ViewIds.mEtAddVersion, ViewIds.mBtnVersion},
                {ViewIds.mEtAddStatus, ViewIds.mBtnStatus}, {ViewIds.mEtAddClose, ViewIds.mBtnClose}}) {
            // Each field's check follows a reset, so a toast left from the previous field cannot
            // satisfy the assertion.
            ShadowToast.reset();
            // 3000000000 exceeds the int range, and every address field is expected to refuse it,
            // leaving only the action and status commands in the log.
            type(panel, field[0], "3000000000");
            click(panel, field[1]);
            assertEquals("请输入正确小车板地址", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, log(activity).size());
    }

    @Test
    public void liftSendsItsFields() {
        Fragment panel = Screen.openModule(activity, 4);
        type(panel, ViewIds.mEtPwm, "200");
        type(panel, ViewIds.mEtDir, "1");
        click(panel, ViewIds.mBtnTest);
        assertSentJson("测试指令", "{cmd:0,pwm:200,dir:1}");
    }

    @Test
    public void relayBoardSetsEightRelaysAndReadsBoardOneWithoutAnAddress() {
        Fragment panel = Screen.openModule(activity, 9);
        type(panel, ViewIds.mEtAdd, "3");
        int[] fields = {ViewIds.mEt1, ViewIds.mEt2, ViewIds.mEt3, ViewIds.mEt4, ViewIds.mEt5, ViewIds.mEt6,
            ViewIds.mEt7, ViewIds.mEt8};
        for (int i = 0; i < fields.length; i++) {
            // The eight relay fields receive 0 and 1 alternately, which gives the relay array
            // 0,1,0,1,0,1,0,1.
            type(panel, fields[i], String.valueOf(i % 2));
        }
        click(panel, ViewIds.mBtnSend);
        assertSentJson("103发送", "{cmd:set,add:3,relay:[0,1,0,1,0,1,0,1]}");

        type(panel, ViewIds.mEtAdd, "");
        click(panel, ViewIds.mBtnStatus);
        // With the address cleared, the status read still goes to board 1, under the same title as
        // the set command.
        assertSentJson("103发送", "{cmd:info,add:1}");
    }

    @Test
    public void lockerOpensADoorAndAnEmptyCabinetToasts() {
        Fragment panel = Screen.openModule(activity, 12);
        type(panel, ViewIds.mEtLockerNumber, "1");
        type(panel, ViewIds.mEtDoorNumber, "5");
        click(panel, ViewIds.mBtnOpen);
        // opentime 100 is sent although no field for it is typed, and the locker and door numbers
        // go out as strings.
        assertSentJson("开门", "{cmd:open,SubPCB:'1',box:'5',opentime:100}");

        type(panel, ViewIds.mEtLockerNumber, "");
        click(panel, ViewIds.mBtnRead);
        assertEquals("请输入柜子编号", ShadowToast.getTextOfLatestToast());
        // The empty cabinet number adds nothing beyond the earlier open command.
        assertEquals(1, log(activity).size());
    }

    @Test
    public void rfidSendsItsPollFrame() {
        assertSendsFixedFrame(5, ViewIds.mBtnRead2, "多次轮询", "5759000427006382");
    }

    @Test
    public void billAcceptorSendsItsStatusFrame() {
        assertSendsFixedFrame(6, ViewIds.mBtnBan, "禁止收钞", "FC 06 C3 01 8D C7");
    }

    @Test
    public void modbusSendsItsReadFrame() {
        // The last two bytes, 20 CA, are the CRC that CodecRulesTest checks for 01 03 10 06 00 02.
        assertSendsFixedFrame(7, ViewIds.mBtnF03, "读取 N 个数据", "01 03 10 06 00 02 20 CA");
    }

    @Test
    public void weighingSendsItsZeroFrame() {
        assertSendsFixedFrame(10, ViewIds.mBtnZero, "置零", "01 10 00 5E 00 01 02 00 FF EB 6E");
    }

    @Test
    public void coinSendsItsOpenFrame() {
        assertSendsFixedFrame(11, ViewIds.mBtnOpen, "开", "9005010399");
    }
}
