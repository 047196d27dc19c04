package c.c.a.a

import device.serial.protocol.sender.Sender101

/**
 * MainFragment 默认使用的发送者：101 协议
 */
typealias SerialDataSenderImpl = Sender101
