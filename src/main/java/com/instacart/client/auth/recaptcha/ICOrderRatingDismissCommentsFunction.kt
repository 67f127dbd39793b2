/*
 * Adapts ICOrderRatingReducers.onDismissComments to an RxJava Function, so a stream of strings
 * maps straight to that reducer's result.
 */
package com.instacart.client.auth.recaptcha

import com.instacart.client.rate.order.ICOrderRatingReducers
import io.reactivex.rxjava3.functions.Function

class ICOrderRatingDismissCommentsFunction(
    private val reducers: ICOrderRatingReducers
) : Function<String, Any> {
    override fun apply(it: String): Any {
        return reducers.onDismissComments(it)
    }
}
