/*
 * Exposes the ICCertifiedItemReviewScreen constructor as a (ViewGroup) -> screen function object,
 * building a new screen on each call.
 */
package com.instacart.client.deliveryhandoff

import android.view.ViewGroup
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewScreen

internal object CertifiedItemReviewScreenFactory : (ViewGroup) -> ICCertifiedItemReviewScreen {
    override fun invoke(viewGroup: ViewGroup): ICCertifiedItemReviewScreen {
        return ICCertifiedItemReviewScreen(viewGroup)
    }
}
