/*
 * Implements two unrelated interfaces over one untyped field. As a key pair generator, it makes
 * Diffie-Hellman key pairs from stored generation parameters. As a task continuation, it
 * unsubscribes from a Firebase Messaging topic named by a stored string. Which role works depends
 * on what the field holds: init must store DHKeyGenerationParameters before generateKeyPair runs,
 * and the String constructor must be used before then runs. Any other content makes the casts
 * throw ClassCastException.
 */
package com.instacart.client.storefront

import androidx.compose.runtime.IntStack
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.ch
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicsSubscriber
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStore
import java.math.BigInteger
import java.security.SecureRandom
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator
import org.bouncycastle.crypto.generators.DHKeyGeneratorHelper
import org.bouncycastle.crypto.params.DHKeyGenerationParameters
import org.bouncycastle.crypto.params.DHParameters
import org.bouncycastle.crypto.params.DHPrivateKeyParameters
import org.bouncycastle.crypto.params.DHPublicKeyParameters

// The single field holds the Apollo API, a request store, DH key generation parameters or a topic,
// depending on which constructor or init call set it.
class ICStorefrontRepo : SuccessContinuation<TopicsSubscriber, Void>, AsymmetricCipherKeyPairGenerator {
    var apolloApi: Any? = null

    constructor()

    constructor(apolloApi: ICApolloApi) {
        this.apolloApi = apolloApi
    }

    constructor(requestStore: ICGraphQLRequestStore) {
        apolloApi = requestStore
    }

    constructor(apolloApi: String?) {
        this.apolloApi = apolloApi
    }

    /**
     * The helper derives the private value from the stored params and a random source read from
     * the slots field. The public value is g raised to that private value mod p, and both halves
     * of the pair carry the same params.
     */
    override fun generateKeyPair(): ch {
        val helper = DHKeyGeneratorHelper.INSTANCE
        val keyGenerationParameters = this.apolloApi as DHKeyGenerationParameters
        val params: DHParameters = keyGenerationParameters.params
        val privateValue: BigInteger =
            DHKeyGeneratorHelper.calculatePrivate(params, keyGenerationParameters.slots as SecureRandom)
        val publicValue: BigInteger = params.g.modPow(privateValue, params.p)
        return ch(DHPublicKeyParameters(publicValue, params), DHPrivateKeyParameters(privateValue, params))
    }

    override fun init(stack: IntStack) {
        apolloApi = stack as DHKeyGenerationParameters
    }

    override fun then(subscriber: TopicsSubscriber): Task<Void> {
        return FirebaseMessaging.`_lambda$unsubscribeFromTopic$5$FirebaseMessaging`(apolloApi as String, subscriber)
    }
}
