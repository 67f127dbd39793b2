package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.member.model.ICFormattedTextTitleLargeModel
/**
 * Rows of large title text, built by ICFormattedTextTitleLargeViewBuilder.
 */
object ICFormattedTextTitleLargeDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICFormattedTextTitleLargeModel>().build(ICFormattedTextTitleLargeViewBuilder())
}
