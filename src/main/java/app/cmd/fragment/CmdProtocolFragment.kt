/*
 * Turns hex field strings into checksummed command frames and hands commands to the hosting
 * MainActivity. onViewCreated gives each of six buttons its own listener, built from an index 0 to
 * 5 and this fragment. The two frame builders share one routine: join the fields, strip spaces,
 * convert to bytes and append the uppercase CRC16Util checksum. toPaddedHex and parseHex convert
 * between numbers and hex text.
 */
package app.cmd.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.ViewIds
import com.serial.crc.util.CRC16Util
import serial.port.data.util.StringCodec
import vi.com.test.R
import vi.com.test.bean.CmdBean
import vi.com.test.ui.MainActivity

class CmdProtocolFragment : Fragment() {
    /**
     * Throws when the fragment is detached, since activity is then null, or when the host is not a
     * MainActivity.
     */
    fun sendCmd(cmdBean: CmdBean) {
        (activity as MainActivity).sendCommand(cmdBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cmd_y, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(ViewIds.mBtnSend).setOnClickListener(DataClickListener(0, this@CmdProtocolFragment))
        view.findViewById<Button>(ViewIds.mBtnStop).setOnClickListener(DataClickListener(1, this@CmdProtocolFragment))
        view.findViewById<Button>(ViewIds.mBtnGO).setOnClickListener(DataClickListener(2, this@CmdProtocolFragment))
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(DataClickListener(3, this@CmdProtocolFragment))
        view.findViewById<Button>(ViewIds.mBtnInt).setOnClickListener(DataClickListener(4, this@CmdProtocolFragment))
        view.findViewById<Button>(ViewIds.mBtnHex).setOnClickListener(DataClickListener(5, this@CmdProtocolFragment))
    }

    fun buildSpeedFrame(speed: String, position: String): String {
        // speed and position are inserted without any check, so their lengths decide the frame
        // length; replace removes every space, including any inside the arguments.
        val format =
            "01 10 00 44 00 04 08 $speed 00 01 $position".trim().replace(" ", "")
        // 计算CRC
        val hexToBytes = StringCodec.hexToBytes(format)
        val crc = CRC16Util.crc16(hexToBytes)
        val stringBuilder = StringBuilder(format)
        stringBuilder.append(CRC16Util.getCrc(crc).uppercase())
        return stringBuilder.toString()
    }

    fun buildFrame(action: String, value: String): String {
        // Example: action "03" and value "0000 0001" give "010300000001" before the checksum is
        // appended.
        val format =
            "01 $action $value".trim().replace(" ", "")
        // 计算CRC
        val hexToBytes = StringCodec.hexToBytes(format)
        val crc = CRC16Util.crc16(hexToBytes)
        val stringBuilder = StringBuilder(format)
        stringBuilder.append(CRC16Util.getCrc(crc).uppercase())
        return stringBuilder.toString()
    }

    // 将整数 data 转换为十六进制字符串，并去掉多余的部分
    fun toPaddedHex(data: Int, length: Int): String {
        var mHexString: String = ""
        try {
            mHexString = Integer
                .toHexString(data)
                .uppercase()
        } catch (e: Exception) {
            return ""
        }
        // 如果长度小于length，则前面补0
        val mHexString2 = if (mHexString.length <= length) {
            // Example: data 255 with length 4 gives "FF", lastPadIndex 1 and so "00FF"; data
            // 0x12345 keeps only the last four digits, "2345"; -1 is two's complement and gives
            // "FFFF".
            val lastPadIndex: Int = length - 1 - mHexString.length
            var padding = ""
            if (lastPadIndex >= 0) {
                for (index in 0..lastPadIndex) {
                    padding += "0"
                }
            }
            padding + mHexString
        } else {
            mHexString.substring(mHexString.length - length)
        }
        return mHexString2
    }

    // 将十六进制字符串转化为整数
    fun parseHex(hex: String): Int {
        // Throws NumberFormatException on empty or non-hex text; toInt keeps only the low 32 bits,
        // so "FFFFFFFF" gives -1.
        return hex.toBigInteger(16).toInt()
    }

    /**
     * 在模块的视图中按id查找控件，视图不存在时返回null
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
