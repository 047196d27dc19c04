package device.serial.protocol.sender

/**
 * 主板命令的生成者：每个方法返回命令的十六进制文本
 */
interface SerialDataSender {
    fun versionCommand(): String

    /**
     * @param channel 三位货道号或格子号
     * @param type 货道为 3，格子为 0
     * @param level 光幕选择 0、1、2
     */
    fun openCommand(channel: String, type: Int, level: Int): String

    fun resultCommand(channel: String, level: Int): String

    /**
     * @param open 1 开门，0 关门
     */
    fun doorCommand(open: Int): String

    fun restartCommand(): String

    fun curtainOnCommand(): String

    fun curtainCheckCommand(): String

    fun curtainOffCommand(): String
}
