/*
 * Ties a screen holder's attach and detach to the presenter: attaching hands it the screen, and
 * detaching calls its detach.
 */
package com.instacart.client.itemdetail.container

import android.view.View

import com.instacart.client.core.flow.ScreenHolder

class ICItemContainerScreenHolder(
    val presenter: ICItemDetailContainerPresenter,
    override val view: View,
    private val screen: ICItemDetailScreenInterface,
) : ScreenHolder {

   override fun attach() {
      presenter.attach(screen)
   }

   override fun detach() {
      presenter.detach()
   }
}
