package c.c.a;

import android.os.Handler;
import android.os.Looper;
import android.serialport.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import c.c.a.b.a_2;
import c.c.a.c.b_2;
import serial.port.data.util.StringCodec;

/**
 * 一个打开的串口：写入十六进制命令，并由读线程把收到的字节交给 d_2 的接收者。
 */
public final class SerialPortHelper {
    /**
     * 串口是否打开
     */
    public volatile boolean f_2;
    private final d_2 manager;
    private final SerialPort port;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    SerialPortHelper(d_2 manager, String path, int baudRate, int stopBits, int dataBits, int parity,
                     int flowControl) throws IOException {
        this.manager = manager;
        port = new SerialPort(new File(path), baudRate, stopBits, dataBits, parity, flowControl);
        f_2 = true;
        Thread reader = new Thread(this::read, "serial-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * 把十六进制文本（带或不带空格）作为字节写入串口
     */
    public void b(String hex) {
        try {
            port.getOutputStream().write(StringCodec.hexToBytes(hex));
        } catch (IOException e) {
            b_2.a().a(d_2.a, "Write failed: " + e);
        }
    }

    void close() {
        f_2 = false;
        try {
            port.close();
        } catch (IOException e) {
            b_2.a().a(d_2.a, "Close failed: " + e);
        }
    }

    private void read() {
        InputStream input = port.getInputStream();
        byte[] buffer = new byte[1024];
        try {
            int count;
            while (f_2 && (count = input.read(buffer)) > 0) {
                String hex = StringCodec.bytesToHexString(Arrays.copyOf(buffer, count));
                mainHandler.post(() -> deliver(hex));
            }
        } catch (IOException e) {
            b_2.a().a(d_2.a, "Reading stopped: " + e);
        }
    }

    private void deliver(String hex) {
        if (f_2 && manager.d != null) {
            for (a_2 receiver : new ArrayList<>(manager.d)) {
                receiver.a(hex);
            }
        }
    }
}
