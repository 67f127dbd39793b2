package com.instacart.client.receipt.rate.tip

import android.view.ViewGroup
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReasonModalRenderModel
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionScreen
import com.instacart.client.starmarket.R

/**
 * Opens the tip reduction reason screen as an overlay over the rate tip view.
 */
internal object ICTipReductionReasonModalRouter {
    @JvmStatic
    fun create(container: ViewGroup): ICScreenOverlayRouter<ICTipReductionScreen, ICTipReasonModalRenderModel> {
        return ICScreenOverlayRouter(
            container = container,
            screenViewLayout = R.layout.ic__rate_tip_reduction_screen,
            screenBuilder = ICTipReductionScreenCreator(container)
        )
    }
}
