/*
 * Immutable row model: an identifiable id plus the separator's text.
 */
package com.instacart.client.authv4.ui.delegates.wordedseparator

import com.instacart.client.models.ICIdentifiable

data class ICWordedSeparatorRenderModel(
  override val id: String,
  val text: String
) : ICIdentifiable
