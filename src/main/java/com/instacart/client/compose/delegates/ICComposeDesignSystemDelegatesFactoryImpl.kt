/*
 * Gathers the row, section title and section divider delegates into one list, in that order,
 * asking each injected factory for a fresh delegate on every call to delegates().
 */
package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

class ICComposeDesignSystemDelegatesFactoryImpl(
    private val rowAdapterDelegateFactory: ICComposeRowAdapterDelegateFactory,
    private val sectionTitleAdapterDelegateFactory: ICComposeSectionTitleAdapterDelegateFactory,
    private val sectionDividerAdapterDelegateFactory: ICComposeSectionDividerAdapterDelegateFactory,
) : ICComposeDesignSystemDelegatesFactory {

    override fun delegates(): List<ICAdapterDelegate<*, *>> = listOf(
        rowAdapterDelegateFactory.delegate(),
        sectionTitleAdapterDelegateFactory.delegate(),
        sectionDividerAdapterDelegateFactory.delegate(),
    )
}
