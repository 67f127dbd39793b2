/*
 * Carries the list of item ids for one attributes request.
 */
package com.instacart.client.items.pricing.pricingattrsusecase

data class ItemAttributesRequest(
  val itemIds: List<String>,
)
