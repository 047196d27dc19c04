/*
 * Tests the app's serial path against a socat pseudo-terminal pair, with the test playing the
 * board at one end. Before each test socat links two raw ptys under a temp directory, and the
 * app's port spinner is set to the app end. After each test the app's port is closed, then socat
 * is ended. The tests cover opening, sending typed hex, logging received bytes as hex with a time,
 * closing, sending after close, and an open that fails once socat has ended.
 */
package vi.com.test.ui;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vi.com.test.ui.Screen.click;
import static vi.com.test.ui.Screen.idle;
import static vi.com.test.ui.Screen.last;
import static vi.com.test.ui.Screen.type;

import android.widget.Button;
import android.widget.Spinner;

import app.ui.ViewIds;
import serial.port.SerialManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vi.com.test.R;

/**
 * The app's end of a socat pseudo-terminal pair is the port; the test plays the board at the other.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialPortTest {
    private Process socat;
    private Path app;
    private Path board;

    @Before
    public void startPtyPair() throws Exception {
        Path dir = Files.createTempDirectory("pty");
        app = dir.resolve("app");
        board = dir.resolve("board");
        // raw mode with echo=0 passes bytes through unchanged and does not echo them back to the
        // writer.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + app, "pty,raw,echo=0,link=" + board)
                .inheritIO().start();
        // Waits up to 250 × 20 ms = 5 s for both links to appear; if they never do, toRealPath
        // below throws and the test fails in setup.
        for (int i = 0; i < 250 && !(Files.exists(app) && Files.exists(board)); i++) {
            Thread.sleep(20);
        }
        // Resolves the links to the pty device nodes, so these strings can match the spinner's
        // entries and the board opens the node itself.
        app = app.toRealPath();
        board = board.toRealPath();
    }

    @After
    public void stop() throws InterruptedException {
        SerialManager.getInstance().close();
        socat.destroy();
        socat.waitFor();
    }

    private MainActivity launchOnThePort() {
        MainActivity activity = Screen.launch();
        Spinner ports = activity.findViewById(R.id.mTvCk);
        // Selects the entry equal to the app end; if none matches, the assertion below fails.
        for (int i = 0; i < ports.getAdapter().getCount(); i++) {
            if (ports.getAdapter().getItem(i).equals(app.toString())) {
                ports.setSelection(i);
            }
        }
        idle();
        assertEquals(app.toString(), ports.getSelectedItem());
        return activity;
    }

    private static void send(MainActivity activity, String hex) {
        type(activity.mFragment, ViewIds.mEtData, hex);
        click(activity.mFragment, ViewIds.mBtnSendData);
    }

    /**
     * Polls every 20 ms, at most 100 times (about 2 s), and reads only what available() reports so
     * read does not block. It stops once count bytes are gathered and may return fewer, or none.
     */
    private byte[] readAtBoard(InputStream in, int count) throws Exception {
        byte[] bytes = new byte[0];
        for (int i = 0; i < 100 && bytes.length < count; i++) {
            Thread.sleep(20);
            byte[] chunk = new byte[in.available()];
            int n = in.read(chunk, 0, chunk.length);
            // Math.max turns a -1 end-of-stream result into an empty chunk.
            bytes = concat(bytes, Arrays.copyOf(chunk, Math.max(n, 0)));
        }
        return bytes;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    @Test
    public void openSendReceiveAndClose() throws Exception {
        MainActivity activity = launchOnThePort();
        Button open = activity.findViewById(R.id.mBtnOpen);
        open.performClick();
        assertEquals("串口打开成功", ShadowToast.getTextOfLatestToast());
        assertEquals("断开连接", open.getText().toString());
        assertFalse(activity.findViewById(R.id.mTvCk).isEnabled());
        assertFalse(activity.findViewById(R.id.mTvBtl).isEnabled());

        try (InputStream in = new FileInputStream(board.toFile());
             OutputStream out = new FileOutputStream(board.toFile())) {
            // The spaced hex text "01 03 00 24" must reach the board as exactly the four bytes 01
            // 03 00 24.
            send(activity, "01 03 00 24");
            assertArrayEquals(new byte[] {1, 3, 0, 0x24}, readAtBoard(in, 4));

            // "OK" is 0x4F 0x4B, so the log entry is expected to read "4F4B".
            out.write("OK".getBytes(US_ASCII));
            // Idles the main looper between sleeps so that queued main-thread work, such as the
            // log update, runs before the check.
            for (int i = 0; i < 100 && !last(activity).isRevi(); i++) {
                Thread.sleep(20);
                idle();
            }
            assertTrue(last(activity).isRevi());
            assertEquals("4F4B", last(activity).data);
            assertTrue(last(activity).time.matches("\\d\\d:\\d\\d:\\d\\d"));
        }

        open.performClick();
        assertEquals("连接", open.getText().toString());
        assertTrue(activity.findViewById(R.id.mTvCk).isEnabled());
        assertTrue(activity.findViewById(R.id.mTvBtl).isEnabled());
    }

    @Test
    public void commandSentAfterClosingIsLoggedAndNotWritten() throws Exception {
        MainActivity activity = launchOnThePort();
        activity.findViewById(R.id.mBtnOpen).performClick();
        activity.findViewById(R.id.mBtnOpen).performClick();
        try (InputStream in = new FileInputStream(board.toFile())) {
            send(activity, "AA BB");
            // The entry keeps the typed text as it is, and no byte reaches the board within the 2
            // s poll.
            assertEquals("AA BB", last(activity).data);
            assertEquals(0, readAtBoard(in, 1).length);
        }
    }

    @Test
    public void portThatCannotBeOpenedToastsTheFailureCode() throws Exception {
        MainActivity activity = launchOnThePort();
        // Ending socat removes the pty, so the later open is expected to fail with code -1 and
        // leave the button and spinner unchanged.
        socat.destroy();
        socat.waitFor();
        Button open = activity.findViewById(R.id.mBtnOpen);
        open.performClick();
        assertEquals("串口打开失败：-1", ShadowToast.getTextOfLatestToast());
        assertEquals("连接", open.getText().toString());
        assertTrue(activity.findViewById(R.id.mTvCk).isEnabled());
    }
}
