/*
 * One RxJava Function whose behaviour depends on classId: INSTANCE (0) takes a Pair and returns
 * its first element as a String, while RENDER_MODEL (1) wraps the input as the content event of an
 * ICExpressSelectPaymentRenderModel.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.express.payment.ICExpressSelectPaymentContentState
import com.instacart.client.express.payment.ICExpressSelectPaymentRenderModel
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class ExpressSelectPaymentFunction(val classId: Int) : Function<Any, Any> {
    companion object {
        @JvmField
        val INSTANCE = ExpressSelectPaymentFunction(0)
        @JvmField
        val RENDER_MODEL = ExpressSelectPaymentFunction(1)
    }

    override fun apply(t: Any): Any {
        return when (classId) {
            // Any classId other than 0 takes the render model branch, and input of the wrong type
            // fails with a ClassCastException.
            0 -> {
                val pair = t as Pair<*, *>
                pair.first as String
            }
            else -> {
                // Unchecked cast of the content event the render model wraps.
                ICExpressSelectPaymentRenderModel(contentEvent = t as UCT<ICExpressSelectPaymentContentState>)
            }
        }
    }
}
