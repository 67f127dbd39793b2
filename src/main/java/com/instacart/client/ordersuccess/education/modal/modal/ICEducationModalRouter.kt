/*
 * Creates an overlay router that inflates the education screen layout into the given parent and
 * wraps each inflated view in an ICEducationModalScreen.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import android.view.ViewGroup
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.starmarket.R

object ICEducationModalRouter {

  fun create(parent: ViewGroup): ICScreenOverlayRouter<ICEducationModalScreen, ICEducationScreenRenderModel> {
    return ICScreenOverlayRouter(parent, R.layout.ic__education_screen) { ICEducationModalScreen(it) }
  }
}
