/*
 * Converts a byte array to lowercase hexadecimal text, two characters per byte.
 */
package com.instacart.client.orderissues;

public final class R$layout {
    // Encodes the bytes as lowercase hexadecimal text.
    public static String bytesToHex(byte[] data) {
        // The capacity is twice the input length, which is exactly the output size.
        StringBuilder hexText = new StringBuilder(data.length + data.length);

        for (byte datum : data) {
            // Masking with 0xFF maps a negative byte into 0 to 255. For example, byte -1 becomes
            // 255 and gives ff, while 0x3A gives 3 from its high four bits and a from its low four
            // bits.
            int buf = (0xFF & datum);
            hexText.append("0123456789abcdef".charAt(buf >> 4));
            hexText.append("0123456789abcdef".charAt(buf & 15));
        }
        return hexText.toString();
    }
}
