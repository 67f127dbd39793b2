package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.v2.ICItem
import kotlin.jvm.functions.Function2

/**
 * Bound function reference to ICItemPriceTextViewFactory.createRenderModel with arity 2. The
 * receiver must be an ICItemPriceTextViewFactory, or the cast in invoke throws ClassCastException.
 */
private class ICItemPriceTextViewFactoryFromV2ToRenderModelReference(private val receiver: Any?) :
    Function2<ICItem, ICItemPrice, ICItemPriceTextViewFactory.RenderModel> {

    override fun invoke(item: ICItem, price: ICItemPrice): ICItemPriceTextViewFactory.RenderModel {
        return (receiver as ICItemPriceTextViewFactory).createRenderModel(item, price)
    }
}
