/*
 * Converts between an int and four little-endian bytes at a given offset in a caller-owned array,
 * for example 0x12345678 is stored as 0x78, 0x56, 0x34, 0x12.
 */
package com.instacart.client.finishmycart;

public final class R$id {
  public static void I2OSP(int value, byte[] buf, int pos) {
    buf[pos++] = (byte)(value);
    buf[pos++] = (byte)(value >>> 8);
    buf[pos++] = (byte)(value >>> 16);
    buf[pos++] = (byte)(value >>> 24);
  }

  public static int OS2IP(byte[] buf, int pos) {
    // Masking with 0xff undoes sign extension, so byte 0x80 becomes 128, not -128.
    final int b0 = 0xff & buf[pos++];
    final int b1 = 0xff & buf[pos++];
    final int b2 = 0xff & buf[pos++];
    final int b3 = 0xff & buf[pos++];

    return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
  }
}
