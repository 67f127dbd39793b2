/*
 * Holds a shared relay that broadcasts item favorite state changes to current subscribers only.
 */
package com.instacart.client.items

import com.instacart.client.items.saveforlater.ICItemFavoriteStateChanged
import com.jakewharton.rxrelay3.PublishRelay

class ICItemEventManager {
  val favoriteItemStateRelay = PublishRelay.create<ICItemFavoriteStateChanged>()
}
