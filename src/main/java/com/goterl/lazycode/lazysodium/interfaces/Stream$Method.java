package com.goterl.lazycode.lazysodium.interfaces;

/**
 * Stream cipher choices backed by the native library.
 */
public enum Stream$Method {

        CHACHA20,

        /**
         * IETF variant of ChaCha20, with a 96-bit nonce.
         */
        CHACHA20_IETF,

        /**
         * This is the original Salsa20 construction.
         */
        SALSA20,

        /**
         * Extended-nonce variant of the Salsa20 construction.
         */
        XSALSA20
    }
