/*
 * Aisle header row model whose id defaults to the title, so equal titles share an id.
 */
package com.instacart.client.collections

import com.instacart.client.models.ICIdentifiable

data class ICAisleHeaderRenderModel(
  val title: String,
  val actionLabel: String?,
  val onClick: (() -> Unit)?,
  override val id: String = title
) : ICIdentifiable
