/*
 * Immutable input for one render of the birthday dialog: starting date, latest pickable date,
 * texts and button callbacks.
 */
package com.instacart.client.core.dialog

import java.util.Date

data class ICBirthdayInputRenderModel(
  val defaultDate: Date,
  val maxDate: Date,
  val title: String,
  val message: String,
  val onCancelButtonClickListener: () -> Unit,
  val onSaveButtonClickListener: (Date) -> Unit
)
