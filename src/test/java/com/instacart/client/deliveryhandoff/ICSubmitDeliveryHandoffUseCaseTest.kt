package com.instacart.client.deliveryhandoff

import com.goterl.lazycode.lazysodium.LazySodiumAndroid
import com.goterl.lazycode.lazysodium.SodiumAndroid
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.action.ICSendEncryptedRequestWithExpectedFieldsData
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.deliveryhandoff.encryption.ICSealedBoxEncryptor
import com.instacart.client.deliveryhandoff.encryption.ICSealedBoxEncryptorImpl
import com.sun.jna.Native
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Certified delivery handoff: submitting the form sends, for an action that asks for encryption,
 * only the listed fields sealed for the action's key (the holder of the secret key reads them
 * back), next to the action's own params; a plain action gets its listed fields merged in; the
 * submission is done once both requests are.
 */
@RunWith(RobolectricTestRunner::class)
class ICSubmitDeliveryHandoffUseCaseTest {
  /** The recipient's side of the box, bound to the same system libsodium as the app's binding. */
  class Recipient {
    init { Native.register(Recipient::class.java, "sodium") }
    external fun crypto_box_keypair(publicKey: ByteArray, secretKey: ByteArray): Int
    external fun crypto_box_open_easy(message: ByteArray, cipherText: ByteArray, cipherTextLen: Long, nonce: ByteArray, publicKey: ByteArray, secretKey: ByteArray): Int
  }

  @Test(timeout = 20000) fun pinIsSealedForTheKeyHolderAndPlainFieldsAreMerged() {
    val recipient = Recipient()
    val publicKey = ByteArray(32)
    val secretKey = ByteArray(32)
    assertEquals(0, recipient.crypto_box_keypair(publicKey, secretKey))
    val sent = mutableListOf<Triple<String, Map<String, Any?>, String>>()
    val useCase = ICSubmitDeliveryHandoffUseCase(
      ICDeliveryHandoffSubmitPoster(object : ICSendRequestUseCase() {
        override fun requestCompletable(path: String, body: Map<String, Any?>, encoding: String): Completable {
          sent += Triple(path, body, encoding)
          return Completable.complete()
        }
        override fun <T : Any> requestSingle(path: String, body: Map<String, Any?>, encoding: String, responseClass: Class<T>): Single<T> =
          throw UnsupportedOperationException()
      }),
      ICSealedBoxEncryptorImpl(LazySodiumAndroid(SodiumAndroid())),
      ICObjectMapperFactory().objectMapper
    )
    val values = mapOf("pin" to "4821", "note" to "leave at door", "relationship" to "self")
    val sealed = ICSendEncryptedRequestWithExpectedFieldsData(
      path = "v3/order_deliveries/od_1/handoff", params = mapOf("step" to "pin"), method = "POST",
      fields = listOf("pin"), encrypt = true, encryptionKey = publicKey.let { okio.ByteString.of(*it).base64() }
    )
    val plain = ICSendEncryptedRequestWithExpectedFieldsData(
      path = "v3/order_deliveries/od_1/rx", params = mapOf("step" to "rx"), method = "PUT", fields = listOf("relationship")
    )

    val states = useCase.sendRequest(ICSubmitDeliveryHandoffUseCase.CompositeSubmissionRequest(
      ICSubmitDeliveryHandoffUseCase.SubmissionRequest(sealed, values),
      ICSubmitDeliveryHandoffUseCase.SubmissionRequest(plain, values)
    )).test()
    while (states.values().none { it.isContent() }) ShadowLooper.idleMainLooper()

    assertEquals(listOf("v3/order_deliveries/od_1/handoff" to "POST", "v3/order_deliveries/od_1/rx" to "PUT"), sent.map { it.first to it.third }.sortedBy { it.first })
    val rx = sent.single { it.first.endsWith("/rx") }.second
    assertEquals(mapOf("step" to "rx", "relationship" to "self"), rx)
    val pin = sent.single { it.first.endsWith("/handoff") }.second
    assertEquals("pin", pin["step"])
    val box = pin["encrypted_params"] as ICSealedBoxEncryptor.EncryptionResult
    val payload = box.message.decodeBase64()!!.toByteArray()
    val cipherText = payload.copyOfRange(24, payload.size)
    val opened = ByteArray(cipherText.size - 16)
    assertEquals(0, recipient.crypto_box_open_easy(opened, cipherText, cipherText.size.toLong(), payload.copyOfRange(0, 24), box.senderPublicKey.decodeBase64()!!.toByteArray(), secretKey))
    assertEquals("{\"pin\":\"4821\"}", String(opened))
  }
}
