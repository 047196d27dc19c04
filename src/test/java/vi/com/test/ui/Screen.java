package vi.com.test.ui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import vi.com.test.R;
import vi.com.test.bean.LogBean;

/**
 * Test helper: drives MainActivity as a user does and reads its log.
 */
public final class Screen {
    private Screen() {
    }

    /** Starts MainActivity as the launcher does. */
    public static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the list dialog on screen. */
    public static void choose(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, item, item);
        idle();
    }

    /** Chooses an import_way item in the module dialog and returns the panel it shows. */
    public static Fragment openModule(MainActivity activity, int item) {
        activity.findViewById(R.id.mBtnLoadList).performClick();
        idle();
        choose(item);
        return activity.mFragment;
    }

    public static void type(Fragment panel, int id, String text) {
        ((TextView) panel.getView().findViewById(id)).setText(text);
    }

    public static void click(Fragment panel, int id) {
        panel.getView().findViewById(id).performClick();
        idle();
    }

    public static List<LogBean> log(MainActivity activity) {
        return activity.mLogFragment.mMessages;
    }

    public static LogBean last(MainActivity activity) {
        List<LogBean> log = log(activity);
        return log.get(log.size() - 1);
    }

    /** The JSON that a logged hex text carries. */
    public static JsonElement json(LogBean entry) {
        return JsonParser.parseString(new String(new BigInteger(entry.data, 16).toByteArray(), UTF_8));
    }
}
