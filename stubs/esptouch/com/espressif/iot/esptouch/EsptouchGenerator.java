package com.espressif.iot.esptouch;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for EspTouch (Espressif's EspTouch for Android, not served by any registry): turns the
 * network's name, BSSID and password and the phone's address into UDP packets whose lengths carry them, since a
 * device that is not yet on the network can see the lengths of the encrypted frames but not their content.
 * <ul>
 * <li>Guide codes: four packets of lengths 515, 514, 513 and 512, which tell the device a pass is starting.</li>
 * <li>Data codes: the data bytes (total length, password length, SSID CRC, BSSID CRC, XOR of the other bytes,
 * the phone's IPv4 address, the password, the SSID), each sent as three packets: a high one carrying the high
 * nibbles of the byte and of its CRC, one carrying the byte's index, and a low one carrying the low nibbles.</li>
 * </ul>
 */
final class EsptouchGenerator {
    private static final int GUIDE_BASE = 512;
    private static final int DATA_OFFSET = 40;
    private static final int INDEX_FLAG = 0x100;
    private static final int HEADER_LENGTH = 9;

    private EsptouchGenerator() {
    }

    static byte[][] guideCodes() {
        byte[][] codes = new byte[4][];
        for (int i = 0; i < 4; i++) {
            codes[i] = packet(GUIDE_BASE + 3 - i);
        }
        return codes;
    }

    static byte[][] dataCodes(String apSsid, String apBssid, String apPassword, InetAddress localAddress) {
        byte[] ssid = apSsid == null ? new byte[0] : apSsid.getBytes(StandardCharsets.UTF_8);
        byte[] password = apPassword == null ? new byte[0] : apPassword.getBytes(StandardCharsets.UTF_8);
        byte[] bssid = parseBssid(apBssid);
        byte[] address = localAddress == null ? new byte[4] : localAddress.getAddress();

        byte[] data = new byte[HEADER_LENGTH + password.length + ssid.length];
        data[0] = (byte) data.length;
        data[1] = (byte) password.length;
        data[2] = crc8(ssid, ssid.length);
        data[3] = crc8(bssid, bssid.length);
        System.arraycopy(address, 0, data, 5, 4);
        System.arraycopy(password, 0, data, HEADER_LENGTH, password.length);
        System.arraycopy(ssid, 0, data, HEADER_LENGTH + password.length, ssid.length);
        byte xor = 0;
        for (int i = 0; i < data.length; i++) {
            if (i != 4) {
                xor ^= data[i];
            }
        }
        data[4] = xor;

        byte[][] codes = new byte[data.length * 3][];
        for (int index = 0; index < data.length; index++) {
            int value = data[index] & 0xff;
            int crc = crc8(new byte[]{data[index], (byte) index}, 2) & 0xff;
            codes[index * 3] = packet(DATA_OFFSET + ((crc & 0xf0) | (value >> 4)));
            codes[index * 3 + 1] = packet(DATA_OFFSET + (INDEX_FLAG | index));
            codes[index * 3 + 2] = packet(DATA_OFFSET + (((crc & 0x0f) << 4) | (value & 0x0f)));
        }
        return codes;
    }

    /** "aa:bb:cc:dd:ee:ff" to its six bytes; anything else gives six zero bytes. */
    static byte[] parseBssid(String bssid) {
        byte[] bytes = new byte[6];
        if (bssid == null) {
            return bytes;
        }
        String[] parts = bssid.split(":");
        if (parts.length != 6) {
            return bytes;
        }
        try {
            for (int i = 0; i < 6; i++) {
                bytes[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (NumberFormatException e) {
            return new byte[6];
        }
        return bytes;
    }

    /** CRC-8 with the reflected polynomial 0x8C (x^8 + x^5 + x^4 + 1). */
    static byte crc8(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8c : crc >>> 1;
            }
        }
        return (byte) crc;
    }

    private static byte[] packet(int length) {
        byte[] packet = new byte[length];
        java.util.Arrays.fill(packet, (byte) '1');
        return packet;
    }
}
