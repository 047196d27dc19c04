/*
 * Converts between hex text, bytes and UTF-8 strings. The string conversions are built on
 * hexToBytes and bytesToHexString, which are each other's inverse for uppercase hex without
 * spaces.
 */
package serial.port.data.util;

import java.nio.charset.StandardCharsets;

/**
 * 十六进制文本与字节、字符串之间的转换
 */
public final class StringCodec {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private StringCodec() {
    }

    /**
     * 十六进制文本转字节，两个数字一个字节；空白（如 "01 03 00 24"）被忽略。
     */
    public static byte[] hexToBytes(String hex) {
        String digits = hex.replaceAll("\\s", "");
        // An odd number of digits drops the last one, since length / 2 rounds down.
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit gives 0 to 15 for hex digits of either case, so "3e" and "3E" both
            // give 0x3E, and it gives -1 for any other character.
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    /**
     * 字节转大写十六进制文本，不带空格。
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking each nibble after the signed shift keeps negative bytes in range, so (byte)
            // 0xCA gives C then A.
            hex.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return hex.toString();
    }

    /**
     * 字符串（UTF-8）转十六进制文本，如 JSON 命令。
     */
    public static String stringToHexString(String text) {
        return bytesToHexString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 十六进制文本（带或不带空格）转回字符串（UTF-8）。
     */
    public static String hexStringToString(String hex) {
        return new String(hexToBytes(hex), StandardCharsets.UTF_8);
    }
}
