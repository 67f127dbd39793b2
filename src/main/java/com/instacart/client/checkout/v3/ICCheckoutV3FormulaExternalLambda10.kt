package com.instacart.client.checkout.v3

import com.instacart.client.containers.ICContainerEvent

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The id picks the mapping. Only the two shared instances below are created here.
 */
class ICCheckoutV3FormulaExternalLambda10(private val id: Int) : Function<Any, Any> {

    companion object {
        @JvmField
        val pickupEtasRepoInstance = ICCheckoutV3FormulaExternalLambda10(1)

        @JvmField
        val INSTANCE = ICCheckoutV3FormulaExternalLambda10(0)
    }

    override fun apply(t: Any): Any {
        // An id of 0 reads the event from the container event. Any other id ignores the input.
        return when (id) {
            0 -> (t as ICContainerEvent<*>).containerEvent
            // Any error falls back to an empty list.
            else -> Single.just(emptyList<Any>())
        }
    }
}
