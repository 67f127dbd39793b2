/*
 * Builds an overlay router that inflates the promo code dialog layout into the given container and
 * wraps it in an ICAddPromoCodeScreen. The container must be a ViewGroup, or the cast throws.
 */
package com.instacart.client.addpromocode

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.starmarket.R

object ICAddPromoCodeRouter {
  @JvmStatic
  fun createScreen(container: View): ICScreenOverlayRouter<ICAddPromoCodeScreen, ICAddPromoCodeRenderModel> {
    return ICScreenOverlayRouter(
        container as ViewGroup,
        screenViewLayout = R.layout.ic__promocode_dialog_edittext
    ) { viewGroup -> ICAddPromoCodeScreen(viewGroup) }
  }
}
