/*
 * Inputs for the edit-text dialog, including a request code and default input text.
 */
package com.instacart.client.core.dialog

data class ICSimpleDialogRenderModel(
  val requestCode: Int,
  val message: String?,
  val title: String?,
  val hint: String?,
  val inputValidation: Boolean,
  val defaultValue: String
)
