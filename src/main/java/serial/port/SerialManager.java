/*
 * Holds the process-wide serial connection. open builds a SerialPortHelper, which starts reading
 * at once, and close shuts the helper that was last stored. Receivers form a public list that the
 * helper reads on the main thread for each chunk; the list stays null until something assigns it.
 */
package serial.port;

import java.io.IOException;
import java.util.List;

import app.log.AppLogger;

/**
 * 串口管理，每个进程一个：打开、关闭串口，并把收到的数据交给接收者。
 */
public final class SerialManager {
    /**
     * 日志标签
     */
    public static final String TAG = "SerialManager";
    private static final SerialManager INSTANCE = new SerialManager();

    /**
     * 收到数据的接收者，由主线程调用
     */
    public List<SerialDataReceiver> receivers;
    /**
     * 打开的串口；还没有打开过串口时为 null
     */
    public SerialPortHelper serialPortHelper;

    public static SerialManager getInstance() {
        return INSTANCE;
    }

    /**
     * 打开串口
     *
     * @return 0 表示成功，-1 表示串口打不开
     */
    public int open(String path, int baudRate, int stopBits, int dataBits, int parity, int flowControl) {
        try {
            serialPortHelper = new SerialPortHelper(this, path, baudRate, stopBits, dataBits, parity, flowControl);
            return 0;
        } catch (IOException e) {
            AppLogger.getInstance().log(TAG, "Cannot open " + path + ": " + e);
            return -1;
        }
    }

    /**
     * 关闭串口
     */
    public void close() {
        if (serialPortHelper != null) {
            serialPortHelper.close();
        }
    }
}
