package c.c.a.b;

/**
 * 串口数据的接收者
 */
public interface a_2 {
    /**
     * 在主线程收到一段数据
     *
     * @param hex 收到的字节，十六进制文本
     */
    void a(String hex);
}
