/*
 * Ignores each input and maps it to the result of reducers.onSaveTip(), which is called again for
 * every emission.
 */
package com.instacart.client.groupcart

import com.instacart.client.checkout.v3.tip.ICTipChoiceReducers
import io.reactivex.rxjava3.functions.Function

class ICTipChoiceOnSaveTipMapper(
    private val reducers: ICTipChoiceReducers
) : Function<Any, Any> {
    override fun apply(ignored: Any): Any {
        return reducers.onSaveTip()
    }
}
