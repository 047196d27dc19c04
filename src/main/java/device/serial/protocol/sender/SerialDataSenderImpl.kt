package device.serial.protocol.sender

/**
 * MainFragment 默认使用的发送者：101 协议
 */
typealias SerialDataSenderImpl = Sender101
