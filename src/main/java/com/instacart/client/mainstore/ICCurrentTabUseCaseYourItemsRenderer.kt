/*
 * Turns ICYourItemsIntegration into a function from parent ViewGroup to a your-items tab page
 * instance by forwarding to the integration's createRenderer.
 */
package com.instacart.client.mainstore

import android.view.ViewGroup

import com.instacart.client.mainstore.integration.ICYourItemsIntegration
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.youritems.ICYourItemsRenderModel

private class ICCurrentTabUseCaseYourItemsRenderer(
    private val receiver: ICYourItemsIntegration
) : Function1<ViewGroup, ICTabPageInstance<ICYourItemsRenderModel>> {
    override fun invoke(parent: ViewGroup): ICTabPageInstance<ICYourItemsRenderModel> {
        return receiver.createRenderer(parent)
    }
}
