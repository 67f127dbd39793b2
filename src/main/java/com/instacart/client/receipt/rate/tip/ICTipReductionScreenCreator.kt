/*
 * Acts as a function from a root view to an ICTipReductionScreen. It resolves the screen's adapter
 * factory through ICAndroidDi.
 */
package com.instacart.client.receipt.rate.tip

import android.view.ViewGroup
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionAdapterFactory
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionScreen

internal class ICTipReductionScreenCreator(
    private val container: ViewGroup
) : (ViewGroup) -> ICTipReductionScreen {
    /**
     * The view argument becomes the screen's root, but the dependency is looked up with the
     * context of the container given at construction, not the view's.
     */
    override fun invoke(view: ViewGroup): ICTipReductionScreen {
        return ICTipReductionScreen(
            rootView = view,
            adapterFactory = ICAndroidDi.getDependency(container.context, ICTipReductionAdapterFactory::class)
        )
    }
}
