/*
 * Binds LazySodium to a SodiumAndroid instance, fixes UTF-8 as the charset and a new
 * HexMessageEncoder, and returns that same instance from getSodium().
 */
package com.goterl.lazycode.lazysodium;

import com.goterl.lazycode.lazysodium.utils.HexMessageEncoder;

import java.nio.charset.StandardCharsets;

/**
 * LazySodium with Android support.
 */
public class LazySodiumAndroid extends LazySodium {

    public final SodiumAndroid sodium;

    public LazySodiumAndroid(SodiumAndroid sodium) {
        super(StandardCharsets.UTF_8, new HexMessageEncoder());
        this.sodium = sodium;
    }

    @Override
    public Sodium getSodium() {
        return sodium;
    }
}
