package com.goterl.lazycode.lazysodium;

import com.goterl.lazycode.lazysodium.utils.HexMessageEncoder;

import java.nio.charset.Charset;

/**
 * Base of the lazy API on top of {@link Sodium}.
 *
 * It's not responsible for initialising the {@link Sodium} object.
 */
public abstract class LazySodium {

    /**
     * Upper-case digits, so toHex output is upper-case hex; indexed by a nibble value 0 to 15.
     */
    final public static char[] hexArray = "0123456789ABCDEF".toCharArray();
    final public Charset charset;
    final public HexMessageEncoder messageEncoder;

    /**
     * Instantiate a new LazySodium object.
     * @param charset The character set to use.
     * @param messageEncoder The message encoder object.
     */
    public LazySodium(Charset charset, HexMessageEncoder messageEncoder) {
        this.charset = charset;
        this.messageEncoder = messageEncoder;
    }

    /**
     * Each byte becomes two characters, high nibble first: byte 0x3A gives "3A". An empty array
     * gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking drops sign extension, so a negative byte such as -1 becomes 255 and shifts
            // to a valid index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns the {@link Sodium} object.
     * @return the Sodium object.
     */
    public abstract Sodium getSodium();

    /**
     * Generate random bytes of a given length, into a new byte array.
     *
     * @param length The length of the new buffer.
     */
    public byte[] randomBytesBuf(int length) {
        // Length is both the allocation size and the count passed to the native call, so they
        // always match.
        byte[] bytes = new byte[length];
        this.getSodium().randombytes_buf(bytes, length);
        return bytes;
    }

}
