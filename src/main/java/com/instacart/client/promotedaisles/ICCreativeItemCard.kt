/*
 * Holds the card's content; the data class's generated equality drives diffing, and onClick
 * defaults to a no-op.
 */
package com.instacart.client.promotedaisles

import com.instacart.client.graphql.core.fragment.ImageModel

data class ICCreativeItemCard(
  val title: String,
  val sponsoredBy: String,
  val logoImage: ImageModel,
  val heroImage: ImageModel,
  val onClick: () -> Unit = {},
)
