package com.goterl.lazycode.lazysodium.interfaces;

/**
 * Selects the AEAD construction; the enum names the algorithm and nothing here maps them to sizes.
 */
public enum AEAD$Method {

        /**
         * ChaCha20-Poly1305.
         */
        CHACHA20_POLY1305,

        /**
         * IETF variant of ChaCha20-Poly1305.
         */
        CHACHA20_POLY1305_IETF,

        /**
         * XChaCha20-Poly1305 (IETF), with an extended nonce.
         */
        XCHACHA20_POLY1305_IETF,

        /**
         * AES-256-GCM.
         */
        AES256GCM

    }
