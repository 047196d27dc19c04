package vi.com.test.bean

/**
 * 选中的串口路径和波特率
 */
class Device(var serialPort: String?, var baudRate: String?)
