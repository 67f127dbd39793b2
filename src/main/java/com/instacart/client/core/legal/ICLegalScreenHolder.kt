/*
 * Builds the terms screen once from the view and forwards attach and detach to the presenter.
 */
package com.instacart.client.core.legal

import android.view.View
import com.instacart.client.core.flow.ScreenHolder

class ICLegalScreenHolder(
  val presenter: ICAlcoholTermsScreenPresenter,
  override val view: View,
) : ScreenHolder {
  val screen = ICAlcoholTermsScreen(view)

  override fun attach() {
    presenter.attach(screen)
  }

  override fun detach() {
    presenter.detach()
  }
}
