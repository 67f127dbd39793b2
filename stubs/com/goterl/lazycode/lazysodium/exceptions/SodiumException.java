// Stand-in for the crypto library's error (lazysodium 4.x's SodiumException).
package com.goterl.lazycode.lazysodium.exceptions;

public class SodiumException extends Exception {
    public SodiumException(String message) {
        super(message);
    }
}
