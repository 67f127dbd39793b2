/*
 * Aisle section model: rows to show and an optional item count.
 */
package com.instacart.client.collections

data class ICAisleSectionRenderModel(
  val itemCount: Int?,
  val rows: List<Any>,
)
