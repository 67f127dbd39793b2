package com.goterl.lazycode.lazysodium;

import com.sun.jna.Native;

/**
 * Android Sodium so that it can be used with the rest of LazySodium.
 */
public class SodiumAndroid extends Sodium  {
        public SodiumAndroid() {
            super();

            // Register the native methods of both the parent class and this class with JNA.
            Native.register(Sodium.class, "sodium");
            // Both classes must be registered before sodium_init is called, or the native call has
            // no binding.
            Native.register(SodiumAndroid.class, "sodium");

            // sodium_init returning -1 means the library cannot be used, so construction fails
            // instead of returning an unusable object.
            if (this.sodium_init() == -1) {
                throw new IllegalStateException("Sodium library could not be initialised properly.");
            }
            if (this.sodium_init() == -1) {
                throw new IllegalStateException("Sodium library could not be initialised properly.");
            }
        }
    }
