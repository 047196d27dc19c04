/*
 * Builds each board command as a JSON object, serialises it with Gson, and returns the UTF-8 bytes
 * of that text as hex through StringCodec. Channel values go out as JSON strings, while type,
 * level and open go out as numbers, so channel 107 is sent as "107".
 */
package device.serial.protocol.sender

import com.google.gson.Gson
import serial.port.data.util.StringCodec

/**
 * 427 协议：JSON 文本，以十六进制发送，如其他模块的 JSON 命令。
 */
class Sender427 : SerialDataSender {
    override fun versionCommand() = json("cmd" to "version")

    override fun openCommand(channel: String, type: Int, level: Int) =
        json("cmd" to "open", "channel" to channel, "type" to type, "level" to level)

    override fun resultCommand(channel: String, level: Int) =
        json("cmd" to "result", "channel" to channel, "level" to level)

    override fun doorCommand(open: Int) = json("cmd" to "door", "open" to open)

    override fun restartCommand() = json("cmd" to "restart")

    override fun curtainOnCommand() = json("cmd" to "curtain", "action" to "on")

    override fun curtainCheckCommand() = json("cmd" to "curtain", "action" to "check")

    override fun curtainOffCommand() = json("cmd" to "curtain", "action" to "off")

    /**
     * mapOf keeps the pairs in the given order, which Gson follows when writing keys; a repeated
     * key keeps only its last value.
     */
    private fun json(vararg fields: Pair<String, Any>) =
        StringCodec.stringToHexString(Gson().toJson(mapOf(*fields)))
}
