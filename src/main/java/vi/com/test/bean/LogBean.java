package vi.com.test.bean;

/**
 * 一条日志：revi 为 true 时是收到的数据，为 false 时是发出的命令（title 为命令名）
 */
public class LogBean {
    public String time;
    public String data;
    public String title;
    public boolean revi;

    public boolean isRevi() {
        return revi;
    }
}
