/*
 * Wraps a finished banner list in the formula's Output and passes loading and throwable errors
 * through unchanged. It runs after the combine, so the formula emits Output states.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula.Banner
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula.Output
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ContentUctMapper : Function<UCT<List<ICElement<Banner>>>, UCT<Output>> {
    override fun apply(uct: UCT<List<ICElement<Banner>>>): UCT<Output> {
        // Any other error type reaches the else branch and throws IllegalStateException.
        return when (val type = uct.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content<*> -> Type.Content(Output(type.value as List<ICElement<Banner>>))
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
