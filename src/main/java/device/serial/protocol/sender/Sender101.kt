/*
 * Builds each board command as a binary frame: address 01, a command byte and its data.
 * StringCodec turns those bytes into hex text, and the CRC that CRC16Util computes over the same
 * bytes is appended. The open and result commands carry the byte code of each channel character.
 */
package device.serial.protocol.sender

import com.serial.crc.util.CRC16Util
import serial.port.data.util.StringCodec

/**
 * 101 协议：二进制帧，地址 01、命令字、数据，末尾 CRC16（低字节在前）。
 * 货道号按三个字符的 ASCII 码发送。
 */
class Sender101 : SerialDataSender {
    override fun versionCommand() = frame(0x01)

    override fun openCommand(channel: String, type: Int, level: Int) = frame(0x02, type, *ascii(channel), level)

    override fun resultCommand(channel: String, level: Int) = frame(0x03, *ascii(channel), level)

    override fun doorCommand(open: Int) = frame(0x04, open)

    override fun restartCommand() = frame(0x05)

    override fun curtainOnCommand() = frame(0x06, 1)

    override fun curtainCheckCommand() = frame(0x07)

    override fun curtainOffCommand() = frame(0x06, 0)

    private fun ascii(text: String) = text.toByteArray().map { it.toInt() }.toIntArray()

    private fun frame(vararg data: Int): String {
        // Each Int becomes one byte through toByte, keeping only its low eight bits;
        // openCommand("012", 3, 1) gives 01 02 03 30 31 32 01 before the CRC.
        val bytes = byteArrayOf(0x01) + ByteArray(data.size) { data[it].toByte() }
        return StringCodec.bytesToHexString(bytes) + CRC16Util.getCrc(CRC16Util.crc16(bytes))
    }
}
