// Stand-in for the crypto library's native binding (lazysodium 4.x's Sodium), written from the calls
// of the app's SodiumAndroid, LazySodium and sealed-box encryptor. The methods are native: JNA's
// direct mapping (Native.register in SodiumAndroid) binds them to the system's libsodium, which does
// the work. size_t and unsigned long long arguments are 64-bit, as on the 64-bit machines here.
package com.goterl.lazycode.lazysodium;

public class Sodium {
    protected Sodium() {
    }

    public native int sodium_init();

    public native void randombytes_buf(byte[] buffer, long size);

    public native int crypto_box_keypair(byte[] publicKey, byte[] secretKey);

    public native int crypto_box_easy(byte[] cipherText, byte[] message, long messageLen, byte[] nonce,
                                      byte[] publicKey, byte[] secretKey);
}
