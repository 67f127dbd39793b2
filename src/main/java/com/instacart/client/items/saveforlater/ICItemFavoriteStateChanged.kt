/*
 * Carries an item id together with its new favorite flag.
 */
package com.instacart.client.items.saveforlater

data class ICItemFavoriteStateChanged(
  val itemId: String,
  val isFavorite: Boolean
)
