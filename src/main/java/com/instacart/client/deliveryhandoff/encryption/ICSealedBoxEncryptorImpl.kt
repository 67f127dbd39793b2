/*
 * Encrypts a string for a recipient whose public key arrives as base64, using libsodium's
 * crypto_box through LazySodium. Each call makes a new random nonce and sender key pair and
 * encrypts with the recipient key and the new secret key. It returns the sender public key and the
 * nonce followed by the ciphertext, both base64. The work runs on the computation scheduler and
 * the result arrives on the Android main thread. Any thrown exception becomes the Single's error.
 */
package com.instacart.client.deliveryhandoff.encryption

import com.goterl.lazycode.lazysodium.LazySodium
import com.goterl.lazycode.lazysodium.exceptions.SodiumException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

class ICSealedBoxEncryptorImpl(
    private val sodium: LazySodium
) : ICSealedBoxEncryptor {

    override fun encrypt(
        input: String,
        publicKey: String
    ): Single<ICSealedBoxEncryptor.EncryptionResult> {
        return Single.just(EncryptionInput(input, publicKey))
            .map { (input, publicKey) ->
                val convertedPublicKey = requireNotNull(publicKey.decodeBase64()?.toByteArray()) { "Required value was null." }
                val nonce = sodium.randomBytesBuf(CRYPTO_BOX_NONCEBYTES)
                // These two buffers only set the key sizes; crypto_box_keypair overwrites them
                // with the generated pair.
                val senderPublicKey = sodium.randomBytesBuf(CRYPTO_BOX_PUBLICKEYBYTES)
                val senderSecretKey = sodium.randomBytesBuf(CRYPTO_BOX_SECRETKEYBYTES)
                // libsodium returns 0 on success, and any other value is treated as failure.
                val isKeyPairCreated = sodium.sodium.crypto_box_keypair(senderPublicKey, senderSecretKey) == 0
                if (!isKeyPairCreated) {
                    throw SodiumException("Unable to create a public and private key.")
                }
                val messageBytes = input.toByteArray(sodium.charset)
                // The ciphertext is the message plus a 16-byte authentication tag. For example, a
                // 5-byte message gives 21 bytes, and with the 24-byte nonce the payload is 45
                // bytes, or 60 base64 characters.
                val ciphertextBytes = ByteArray(messageBytes.size + CRYPTO_BOX_MACBYTES)
                val encryptionResult = sodium.sodium.crypto_box_easy(
                    ciphertextBytes,
                    messageBytes,
                    messageBytes.size.toLong(),
                    nonce,
                    convertedPublicKey,
                    senderSecretKey
                )
                if (encryptionResult != 0) {
                    throw SodiumException("Could not encrypt your message.")
                }
                val message = sodium.messageEncoder.encode(ciphertextBytes)
                // Sealed payload: nonce followed by the ciphertext, base64-encoded
                val buffer = Buffer()
                    .write(nonce)
                    .write(message.decodeHex())
                    .readByteString()
                    .base64()

                ICSealedBoxEncryptor.EncryptionResult(
                    senderPublicKey = senderPublicKey.toByteString().base64(),
                    message = buffer
                )
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    data class EncryptionInput(val input: String, val publicKey: String)

    private companion object {
        /**
         * These sizes match libsodium's crypto_box nonce, key and MAC lengths.
         */
        const val CRYPTO_BOX_NONCEBYTES = 24
        const val CRYPTO_BOX_PUBLICKEYBYTES = 32
        const val CRYPTO_BOX_SECRETKEYBYTES = 32
        const val CRYPTO_BOX_MACBYTES = 16
    }
}
