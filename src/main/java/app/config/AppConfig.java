/*
 * Holds app storage paths and preference key names. The paths are built once, when the class
 * loads, from the external storage directory.
 */
package app.config;

import android.os.Environment;

import java.io.File;

public final class AppConfig {
    
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vipro";//根目录
    private static final String CRASH_DIR = ROOT_DIR + File.separator + "crash/";//crash日志目录
    /**
     * Not final, so getSerialPortKey and getBaudRateKey return whatever value these fields hold at
     * call time.
     */
    public static String PREF_SERIAL_PORT = "sp_serial_port";
    public static String PREF_BAUD_RATE = "sp_baud_rate";
    
    public static final String getSerialPortKey() {
        return PREF_SERIAL_PORT;
    }

    public static final String getBaudRateKey() {
        return PREF_BAUD_RATE;
    }
}
