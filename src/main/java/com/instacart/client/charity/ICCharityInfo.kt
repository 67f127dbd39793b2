/*
 * Equality over all three fields decides whether ICBeamInterface sets Beam up again. A null or
 * blank key clears it.
 */
package com.instacart.client.charity

data class ICCharityInfo(
  val userId: String,
  val environment: String,
  val key: String?
)
