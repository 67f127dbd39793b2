/*
 * Holds what the store chooser overlay shows: optional title and body, button text, logo, and
 * click and dismiss callbacks that do nothing unless set.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICStoreChooserOverlayRenderModel(
  val title: String?,
  val body: List<ICFormattedText>?,
  val confirmationButtonText: String,
  val logo: ICImageModel,
  val onClick: () -> Unit = {},
  val onDismiss: () -> Unit = {},
)
