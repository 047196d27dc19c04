package serial.port;

/**
 * 串口数据的接收者
 */
public interface SerialDataReceiver {
    /**
     * 在主线程收到一段数据
     *
     * @param hex 收到的字节，十六进制文本
     */
    void onDataReceived(String hex);
}
