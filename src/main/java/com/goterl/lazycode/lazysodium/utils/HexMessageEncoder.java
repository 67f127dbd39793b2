package com.goterl.lazycode.lazysodium.utils;

import com.goterl.lazycode.lazysodium.LazySodium;

/**
 * Passed to LazySodium as its encoder: turns bytes (a ciphertext, say) into hex text.
 */
public class HexMessageEncoder {
    public String encode(byte[] bytes) {
        return LazySodium.toHex(bytes);
    }
}
