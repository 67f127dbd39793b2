package com.instacart.client.returns.core

import com.instacart.client.api.action.ICAction

/**
 * The returns footer button: its text, whether it is enabled and shown, and what a tap does (an
 * action for the v3 flow, a callback for the v4 flow).
 */
data class ICReturnsFooterState(
  val text: String = "",
  val enabled: Boolean = false,
  val visible: Boolean = false,
  val action: ICAction = ICAction.EMPTY,
  val onAction: (() -> Unit)? = null,
) {
  companion object {
    @JvmField
    val EMPTY = ICReturnsFooterState()
  }
}
