/*
 * Contract for encrypting a string to a recipient's public key asynchronously, returning the
 * sender's public key with the message.
 */
package com.instacart.client.deliveryhandoff.encryption

import io.reactivex.rxjava3.core.Single

interface ICSealedBoxEncryptor {
    fun encrypt(
        input: String,
        publicKey: String
    ): Single<EncryptionResult>

    data class EncryptionResult(
        val senderPublicKey: String,
        val message: String
    )
}
