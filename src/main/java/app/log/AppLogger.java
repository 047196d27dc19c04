/*
 * One shared instance forwards each tag and message to Android's debug-level log.
 */
package app.log;

import android.util.Log;

/**
 * 应用的日志工具
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
