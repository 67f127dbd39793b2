package com.goterl.lazycode.lazysodium.utils;

/**
 * Holds no state or behaviour; only passed to LazySodium as its encoder.
 */
public class HexMessageEncoder {
}
