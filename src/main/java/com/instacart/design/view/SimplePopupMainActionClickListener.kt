/*
 * Forwards a click to the popup's listener as a main-action selection. Nothing happens when the
 * popup has no listener.
 */
package com.instacart.design.view

import android.view.View

import com.instacart.client.core.features.popup.ICSimplePopupView

class SimplePopupMainActionClickListener(
    private val popup: ICSimplePopupView
) : View.OnClickListener {

  override fun onClick(v: View?) {
    popup.listener?.onMainActionSelected()
  }
}
