package com.instacart.client.deliveryhandoff

import android.view.ViewGroup
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewRenderModel
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewScreen
import com.instacart.client.starmarket.R

/**
 * Builds the router that puts the certified item review (toolbar, item list and footer button)
 * over the delivery handoff screen's root view.
 */
internal object ICDeliveryHandoffOverlayRouter {
    fun createCertifiedItemReviewScreen(
        container: ViewGroup
    ): ICScreenOverlayRouter<ICCertifiedItemReviewScreen, ICCertifiedItemReviewRenderModel> {
        return ICScreenOverlayRouter(
            container = container,
            screenViewLayout = R.layout.ic__delivery_handoff_certified_item_review_screen,
            screenBuilder = CertifiedItemReviewScreenFactory
        )
    }
}
