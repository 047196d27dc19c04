/*
 * Computes a CRC-16 over a byte array bit by bit and renders it as four hex digits, low byte
 * first, which is the form the senders append to a frame.
 */
package com.serial.crc.util;

/**
 * CRC-16/MODBUS 校验：初值 0xFFFF，多项式 0xA001（反射），帧尾先低字节后高字节。
 */
public final class CRC16Util {
    private CRC16Util() {
    }

    /**
     * 计算字节的 CRC16。
     */
    public static int crc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        // An empty array returns the initial 0xFFFF unchanged.
        return crc;
    }

    /**
     * CRC 的十六进制文本，低字节在前，如 0xCA20 得 "20CA"。
     */
    public static String getCrc(int crc) {
        return String.format("%02X%02X", crc & 0xFF, (crc >> 8) & 0xFF);
    }
}
