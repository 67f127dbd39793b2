/*
 * Maps the two password-hashing algorithm constants to int codes and back. A static lookup map is
 * filled once from values(), and valueOf(int) uses it to turn a code into its constant.
 */
package com.goterl.lazycode.lazysodium.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * Password hashing algorithms.
 */

public enum PwHash$Alg {
        /**
         * Int equivalent of crypto_pwhash_ALG_ARGON2I13
         */
        PWHASH_ALG_ARGON2I13(1),
        /**
         * Int equivalent of crypto_pwhash_ALG_ARGON2ID13
         */
        PWHASH_ALG_ARGON2ID13(2);

        /**
         * Enum static fields are initialised after the constants, so values() inside getMap()
         * already sees both of them.
         */
        private final static Map<Integer, PwHash$Alg> map = getMap();
        private final int val;

        PwHash$Alg(int val) {
            this.val = val;
        }

        public static PwHash$Alg getDefault() {
            return PWHASH_ALG_ARGON2ID13;
        }

        private static Map<Integer, PwHash$Alg> getMap() {
            Map<Integer, PwHash$Alg> map = new HashMap<Integer, PwHash$Alg>();
            for (PwHash$Alg x : PwHash$Alg.values()) {
                map.put(x.val, x);
            }
            return map;
        }

        public int getValue() {
            return val;
        }

        /**
         * Looks the code up in map: 2 gives PWHASH_ALG_ARGON2ID13, and any unmapped code, such as
         * 3, gives null.
         */
        public static PwHash$Alg valueOf(int myVal) {
            return map.get(myVal);
        }
    }
