package com.instacart.client.orderchanges

import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.orderchanges.change.ICItemChangeDelegate
import com.instacart.client.orderchanges.change.ICItemChangeSpec
import com.instacart.client.orderchanges.change.itemChangeLambda
import com.instacart.client.orderchanges.chatprompt.ICChatPromptAdapterDelegate
import com.instacart.client.orderchanges.header.ICHeaderAdapterDelegate
import com.instacart.client.orderchanges.itemlist.ICItemDelegate
import com.instacart.client.orderchanges.itemlist.ICItemHeaderDelegate
import com.instacart.client.orderchanges.itemlist.ICItemHeaderSpec
import com.instacart.client.orderchanges.itemlist.itemContent
import com.instacart.client.orderchanges.itemlist.itemHeaderContent
import com.instacart.client.orderchanges.shoppeditem.ICItemSpec
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerAdapterDelegate
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerSpec
import com.instacart.client.orderchanges.statusbanner.statusBannerContent

/**
 * Builds the order changes list adapter: the view rows plus one compose row per spec type.
 */
class ICOrderChangesAdapterFactory(
    private val statusBannerDelegate: ICStatusBannerAdapterDelegate,
    private val itemDelegate: ICItemDelegate,
    private val itemHeaderDelegate: ICItemHeaderDelegate,
    private val itemChangeDelegate: ICItemChangeDelegate
) {
    fun create(): ICSimpleDelegatingAdapter {
        return ICSimpleDelegatingAdapter.build(
            ICHeaderAdapterDelegate(),
            ICChatPromptAdapterDelegate(),
            ICSpaceAdapterDelegate(),
            statusBannerDelegate.composeDelegateFactory.fromComposable(ICStatusBannerSpec::class.java, content = statusBannerContent),
            itemDelegate.composeDelegateFactory.fromComposable(ICItemSpec::class.java, content = itemContent),
            itemHeaderDelegate.composeDelegateFactory.fromComposable(ICItemHeaderSpec::class.java, content = itemHeaderContent),
            itemChangeDelegate.composeDelegateFactory.fromComposable(ICItemChangeSpec::class.java, content = itemChangeLambda)
        )
    }
}
