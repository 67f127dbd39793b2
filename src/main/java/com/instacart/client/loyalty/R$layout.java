/*
 * Computes a 64-bit hash of a whole byte array, read as little-endian 32- and 64-bit words. hash64
 * picks a path by length, and each short range uses a fixed set of overlapping reads. Input over
 * 64 bytes runs a 64-byte chunk loop that carries two-word states through weakHashLen32WithSeeds.
 * Every path folds values with hashMix3, and all arithmetic wraps on long overflow.
 */
package com.instacart.client.loyalty;

import com.google.android.gms.internal.recaptcha.zzlj$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class R$layout {
     /**
     *
     * @param bytes input array including the byte representing the return value
     * @param index the index to decode the return value from
     * @return the little-endian 32-bit value at the index
     */
    public static int fetch32(byte[] bytes, int index) {
        // Masking each byte with 0xFF stops a negative byte from sign-extending over the higher
        // bits. Bytes 01 02 03 04 from index give 0x04030201, and index+3 must be inside the
        // array.
        return (bytes[0 + index] & 0xFF) |
                ((bytes[1 + index] & 0xFF) << 8) |
                ((bytes[2 + index] & 0xFF) << 16) |
                ((bytes[3 + index] & 0xFF) << 24);
    }

    public static long hashMix3(long a, long b, long c) {
        // c is used only as the multiplier. a and b each go through xor, multiply and a 47-bit
        // xorshift before b is returned.
        long MUL = c;
        a ^= b;
        a *= MUL;
        a ^= a >>> 47;
        b ^= a;
        b *= MUL;
        b ^= b >>> 47;
        b *= MUL;
        return b;
    }

    /**
     *
     * @param bytes input array
     * @return hash value
     */
    public static long hash64(byte[] bytes) {
        int offset = 0;
        int length = bytes.length;
        long k0 = -4348849565147123417L;
        long k1 = -5435081209227447693L;
        long k2 = -7286425919675154353L;

        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException("Out of bound index with offput: " + offset + " and length: " + length);
        }

        if (length <= 32) {
            if (length <= 16) {
                if (length >= 8) {
                    // Two 8-byte reads, one at the start and one ending at the last byte, overlap
                    // when length is under 16. At length 8 both read the same word.
                    long mul = k2 + (length << 1);
                    long a = fetch64(bytes, offset) + k2;
                    long b = fetch64(bytes, offset + length - 8);
                    long c = Long.rotateRight(b, 37) * mul + a;
                    long d = (Long.rotateRight(a, 25) + b) * mul;
                    return hashMix3(c, d, mul);
                }
                if (length >= 4) {
                    long mul = k2 + (length << 1);
                    // fetch32 returns a signed int, so the mask keeps it an unsigned 32-bit value.
                    // Length 5 reads bytes 0–3 and 1–4.
                    long a = fetch32(bytes, offset) & 0xffffffffL;
                    return hashMix3(length + (a << 3), fetch32(bytes, offset + length - 4) & 0xffffffffL, mul);
                }
                if (length > 0) {
                    // Samples the first, middle and last byte: for length 3 these are bytes 0, 1
                    // and 2, and for length 1 all three are byte 0.
                    long a = bytes[offset + 0] & 0xff;
                    long b = bytes[offset + (length >> 1)] & 0xff;
                    long c = bytes[offset + length - 1] & 0xff;
                    long d = a + (b << 8);
                    long e = length + (c << 2);
                    long f = d * k2 ^ e * k0;
                    return (f ^ f >>> 47) * k2;
                }
                // Empty input always hashes to k2.
                return k2;
            }
            long mul = k2 + (length << 1);
            long a = fetch64(bytes, offset) * k1;
            long b = fetch64(bytes, offset + 8);
            long c = fetch64(bytes, offset + length - 8) * mul;
            long d = fetch64(bytes, offset + length - 16) * k2;
            long e = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
            long f = a + Long.rotateRight(b + k2, 18) + c;

            return hashMix3(e, f, mul);
        }

        if (length <= 64) {
            int length1 = length + offset;
            long mul = k2 + (length << 1);
            long a = fetch64(bytes, offset) * k2;
            long b = fetch64(bytes, offset + 8);
            long c = fetch64(bytes, length1 - 8) * mul;
            long d = fetch64(bytes, length1 - 16) * k2;
            long e = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
            long f = a + Long.rotateRight(b + k2, 18) + c;
            long g = hashMix3(e, f, mul);

            // These reads add bytes 16 through 31, so inputs of up to 64 bytes also feed their
            // middle into the result.
            long h = fetch64(bytes, 16) * mul;
            long i = fetch64(bytes, 24);
            long j = (fetch64(bytes, length1 - 32) + e) * mul;
            long k = (fetch64(bytes, length1 - 24) + g) * mul;
            long l = Long.rotateRight(h + i, 43) + Long.rotateRight(j, 30) + k;
            long m = h + Long.rotateRight(i + a, 18) + j;

            return hashMix3(l, m, mul);
        }

        long x = fetch64(bytes, offset) + 95310865018149119L;
        long y = 2480279821605975764L;
        long z = 1390051526045402406L;
        // Using length minus one makes length1 the end of the last full chunk that still leaves a
        // byte after it, and last64offset the start of the final 64 bytes. For 100 bytes both
        // values are 64 and 36, and for 128 bytes both are 64.
        length -= 1;
        int length1 = (length / 64) * 64 + offset;
        int last64offset = length1 + ((length & 63) - 63);

        long v[] = new long[2];
        long w[] = new long[2];

        // Process the input in 64-byte chunks.
        do {
            // These lines read v and w from the previous pass before the two calls below overwrite
            // them, so they must stay ahead of those calls.
            x = Long.rotateRight(x + y + v[0] + fetch64(bytes, offset + 8), 37) * k1;
            y = Long.rotateRight(y + v[1] + fetch64(bytes, offset + 48), 42) * k1;
            x ^= w[1];
            y += v[0] + fetch64(bytes, offset + 40);
            z = Long.rotateRight(z + w[0], 33) * k1;
            weakHashLen32WithSeeds(bytes, offset, v[1] * k1, x + w[0], v);
            weakHashLen32WithSeeds(bytes, offset + 32, z + w[1], y + fetch64(bytes, offset + 16), w);

            long temp = x;
            x = z;
            z = temp;
            offset += 64;
        } while (offset != length1);

        // The multiplier varies with the low byte of z, from k1 up to k1 + 510.
        long mul = k1 + ((z & 0xff) << 1);
        // Make offset point to the last 64 bytes of input.
        offset = last64offset;
        w[0] += (length & 63);
        v[0] += w[0];
        w[0] += v[0];
        x = Long.rotateRight(x + y + v[0] + fetch64(bytes, offset + 8), 37) * mul;
        y = Long.rotateRight(y + v[1] + fetch64(bytes, offset + 48), 42) * mul;
        x ^= w[1] * 9;
        y += v[0] * 9 + fetch64(bytes, offset + 40);
        z = Long.rotateRight(z + w[0], 33) * mul;
        weakHashLen32WithSeeds(bytes, offset, v[1] * mul, x + w[0], v);
        weakHashLen32WithSeeds(bytes, offset + 32, z + w[1], y + fetch64(bytes, offset + 16), w);

        return hashMix3(zzlj$$ExternalSyntheticOutline0.m(y >>> 47 ^ y, k0, hashMix3(v[0], w[0], mul), x),
                hashMix3(v[1], w[1], mul) + z, mul);
    }

    /**
     *
     * @param bytes input bytes
     * @param index index to decode return value from
     * @param a first value
     * @param b second value
     * @param result stores return value here
     */
    public static void weakHashLen32WithSeeds(byte[] bytes, int index, long a, long b, long result[]) {
        // Reads 32 bytes from index, which must leave room for them. Both outputs go into result,
        // which the caller reuses as running state.
        long d = fetch64(bytes, index);
        long e = fetch64(bytes, index + 8);
        long f = fetch64(bytes, index + 16);
        long g = fetch64(bytes, index + 24);

        a += d;
        b = Long.rotateRight(b + a + g, 21);
        long c = a;
        a += e;
        a += f;
        b += Long.rotateRight(a, 44);
        result[0] = a + g;
        result[1] = b + c;
    }

    /**
     *
     * @param bytes input bytes
     * @param index the index to decode the return value
     * @return decoded value
     */
    public static long fetch64(byte[] bytes, int index) {
        // wrap throws IndexOutOfBoundsException unless 8 bytes remain from index. The order is set
        // before getLong because ByteBuffer reads big-endian by default.
        ByteBuffer cur = ByteBuffer.wrap(bytes,index,8);
        cur.order(ByteOrder.LITTLE_ENDIAN);
        return cur.getLong();
    }
}
