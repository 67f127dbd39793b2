/*
 * Wraps the dense list's items under a fixed default id.
 */
package com.instacart.client.modules.items.details.condenseditems

import com.instacart.client.models.ICIdentifiable

data class ICItemsListDenseRenderModel(
  override val id: String = "item detail items list dense",
  val items: List<Any>
) : ICIdentifiable
