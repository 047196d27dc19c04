/*
 * Wraps one open serial port: the constructor opens it and starts a daemon reader thread, write
 * sends hex commands as bytes, and close clears isOpen before closing the port. The reader turns
 * each chunk it reads into hex and posts it to the main looper. There deliver passes the chunk to
 * every receiver in the manager's list, so receivers run on the main thread.
 */
package serial.port;

import android.os.Handler;
import android.os.Looper;
import android.serialport.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.log.AppLogger;
import serial.port.data.util.StringCodec;

/**
 * 一个打开的串口：写入十六进制命令，并由读线程把收到的字节交给 SerialManager 的接收者。
 */
public final class SerialPortHelper {
    /**
     * 串口是否打开
     */
    public volatile boolean isOpen;
    private final SerialManager manager;
    private final SerialPort port;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    SerialPortHelper(SerialManager manager, String path, int baudRate, int stopBits, int dataBits, int parity,
                     int flowControl) throws IOException {
        this.manager = manager;
        port = new SerialPort(new File(path), baudRate, stopBits, dataBits, parity, flowControl);
        // The flag is set before the thread starts, so the read loop's first check passes.
        isOpen = true;
        Thread reader = new Thread(this::read, "serial-reader");
        // As a daemon, the reader does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * 把十六进制文本（带或不带空格）作为字节写入串口
     */
    public void write(String hex) {
        try {
            port.getOutputStream().write(StringCodec.hexToBytes(hex));
        } catch (IOException e) {
            AppLogger.getInstance().log(SerialManager.TAG, "Write failed: " + e);
        }
    }

    void close() {
        // Clearing the flag first makes deliver drop chunks still queued on the main looper, and
        // it ends the loop at its next check.
        isOpen = false;
        try {
            port.close();
        } catch (IOException e) {
            AppLogger.getInstance().log(SerialManager.TAG, "Close failed: " + e);
        }
    }

    private void read() {
        InputStream input = port.getInputStream();
        byte[] buffer = new byte[1024];
        try {
            int count;
            while (isOpen && (count = input.read(buffer)) > 0) {
                // copyOf trims the buffer to the bytes just read, so each posted string is built
                // before the buffer is reused; the loop also ends when a read returns 0 or -1.
                String hex = StringCodec.bytesToHexString(Arrays.copyOf(buffer, count));
                mainHandler.post(() -> deliver(hex));
            }
        } catch (IOException e) {
            AppLogger.getInstance().log(SerialManager.TAG, "Reading stopped: " + e);
        }
    }

    private void deliver(String hex) {
        if (isOpen && manager.receivers != null) {
            // Iterating a copy lets a receiver change the list during delivery without a
            // ConcurrentModificationException.
            for (SerialDataReceiver receiver : new ArrayList<>(manager.receivers)) {
                receiver.onDataReceived(hex);
            }
        }
    }
}
