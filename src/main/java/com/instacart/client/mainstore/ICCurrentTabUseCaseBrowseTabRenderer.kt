/*
 * Adapts ICBrowseTabIntegration to a plain function from a parent ViewGroup to a tab page
 * instance, so it can go wherever a page-creating lambda is expected.
 */
package com.instacart.client.mainstore

import android.view.ViewGroup

import com.instacart.client.browse.tabs.ICBrowseTabRenderModel
import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.pager.ICTabPageInstance

private class ICCurrentTabUseCaseBrowseTabRenderer(
    private val receiver: ICBrowseTabIntegration
) : Function1<ViewGroup, ICTabPageInstance<ICBrowseTabRenderModel>> {
    override fun invoke(parent: ViewGroup): ICTabPageInstance<ICBrowseTabRenderModel> {
        return receiver.createRenderer(parent)
    }
}
