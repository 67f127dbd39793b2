/*
 * Header row model holding a formatted title, plus the adapter delegate that renders it.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toPlainText
import com.instacart.client.models.ICIdentifiable

data class ICCartItemsHeaderRenderModel(
    val title: ICFormattedText,
    override val id: String = title.toPlainText().toString()
) : ICIdentifiable, ICUsesCustomPayload {
    companion object {
        /**
         * Views come from ICCartItemsHeaderViewFactory.
         */
        fun Delegate(): ICItemDelegate<ICCartItemsHeaderRenderModel> =
            ICAdapterDelegate.builder(ICCartItemsHeaderRenderModel::class.java).build(ICCartItemsHeaderViewFactory())
    }
}
