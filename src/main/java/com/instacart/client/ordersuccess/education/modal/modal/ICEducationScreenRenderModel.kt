/*
 * Holds an education screen's title, its rows wrapped in UCT, a button label and two callbacks.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import com.pelvora.lce.UCT

data class ICEducationScreenRenderModel(
  val title: String,
  val items: UCT<List<ICEducationRow>>,
  val primaryButtonText: String,
  val onPrimaryButtonAction: () -> Unit,
  val onDismissAction: () -> Unit,
)
