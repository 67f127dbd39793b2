package com.goterl.lazycode.lazysodium.interfaces;

/**
 * Selects the HMAC variant used for authentication.
 */
public enum Auth$Type {
        /**
         * HMAC-SHA-256.
         */
        SHA256,

        /**
         * HMAC-SHA-512.
         */
        SHA512,

        /**
         * HMAC-SHA-512, truncated at 256 bits.
         */
        SHA512256
    }
