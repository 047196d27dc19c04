/*
 * Checks the codec rules end to end. crcOf turns hex text into bytes, computes CRC16Util's
 * checksum and formats it low byte first, so each expected value is the frame tail the app sends.
 * The text tests show that spaces in hex are ignored and that non-ASCII text survives a round trip
 * through UTF-8.
 */
package serial.port.data.util;

import static org.junit.Assert.assertEquals;

import com.serial.crc.util.CRC16Util;

import org.junit.Test;

public class CodecRulesTest {
    private static String crcOf(String hex) {
        return CRC16Util.getCrc(CRC16Util.crc16(StringCodec.hexToBytes(hex)));
    }

    @Test
    public void crc16MatchesTheAppsFixedModbusFrames() {
        assertEquals("20CA", crcOf("01 03 10 06 00 02"));
        assertEquals("E5CF", crcOf("01 03 01 C2 00 0C"));
        assertEquals("8400", crcOf("010300240002"));
    }

    @Test
    public void hexTurnsBackIntoTextWithOrWithoutSpaces() {
        assertEquals("{\"wkcmd\":2}", StringCodec.hexStringToString("7B 22 77 6B 63 6D 64 22 3A 32 7D"));
        assertEquals("{\"wkcmd\":2}", StringCodec.hexStringToString("7B22776B636D64223A327D"));
        assertEquals("7B22776B636D64223A327D", StringCodec.stringToHexString("{\"wkcmd\":2}"));
        assertEquals("温度", StringCodec.hexStringToString(StringCodec.stringToHexString("温度")));
    }
}
