package com.goterl.lazycode.lazysodium.interfaces;

/**
 * Implemented CipherMethods.
 */
public enum StreamJava$Method {

        /**
         * Salsa20/12.
         */
        SALSA20_12,

        /**
         * Salsa20/8.
         */
        SALSA20_8,

        /**
         * XChaCha20.
         */
        XCHACHA20
    }
