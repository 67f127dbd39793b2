package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.v2.ICItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to ICItemPriceTextViewFactory.createRenderModel with arity 2. The
 * receiver must be an ICItemPriceTextViewFactory, or the cast in invoke throws ClassCastException.
 * The name and signature strings must match that method for reflection to resolve it.
 */
private class ICItemPriceTextViewFactoryFromV2ToRenderModelReference(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ICItemPriceTextViewFactory::class.java,
        "createRenderModel",
        "createRenderModel(Lcom/instacart/client/api/items/v2/ICItem;Lcom/instacart/client/api/items/ICItemPrice;)Lcom/instacart/client/itemdetail/model/ICItemPriceTextViewFactory\$RenderModel;",
        0
    ),
    Function2<ICItem, ICItemPrice, ICItemPriceTextViewFactory.RenderModel> {

    override fun invoke(p0: ICItem, p1: ICItemPrice): ICItemPriceTextViewFactory.RenderModel {
        return (receiver as ICItemPriceTextViewFactory).createRenderModel(p0, p1)
    }
}
