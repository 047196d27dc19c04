package c.c.a;

import java.io.IOException;
import java.util.List;

import c.c.a.b.a_2;
import c.c.a.c.b_2;

/**
 * 串口管理，每个进程一个：打开、关闭串口，并把收到的数据交给接收者。
 */
public final class d_2 {
    /**
     * 日志标签
     */
    public static final String a = "SerialManager";
    private static final d_2 INSTANCE = new d_2();

    /**
     * 收到数据的接收者，由主线程调用
     */
    public List<a_2> d;
    /**
     * 打开的串口；还没有打开过串口时为 null
     */
    public SerialPortHelper c_4;

    public static d_2 b() {
        return INSTANCE;
    }

    /**
     * 打开串口
     *
     * @return 0 表示成功，-1 表示串口打不开
     */
    public int a(String path, int baudRate, int stopBits, int dataBits, int parity, int flowControl) {
        try {
            c_4 = new SerialPortHelper(this, path, baudRate, stopBits, dataBits, parity, flowControl);
            return 0;
        } catch (IOException e) {
            b_2.a().a(a, "Cannot open " + path + ": " + e);
            return -1;
        }
    }

    /**
     * 关闭串口
     */
    public void a() {
        if (c_4 != null) {
            c_4.close();
        }
    }
}
