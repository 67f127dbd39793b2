/*
 * Click handler that runs the banner's selected action, then its engagement callback.
 */
package com.instacart.client.ui.dismissablebanner

internal class BannerClickAction(
    private val model: ICDismissableBannerRenderModel
) : () -> Unit {
    override fun invoke() {
        model.onActionSelected!!.invoke()
        model.onBannerEngaged?.invoke()
    }
}
