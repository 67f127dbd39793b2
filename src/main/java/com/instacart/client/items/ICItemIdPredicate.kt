/*
 * Rx filter that passes only favorite state changes for the one item id given at construction,
 * compared by string equality.
 */
package com.instacart.client.items

import com.instacart.client.items.saveforlater.ICItemFavoriteStateChanged
import io.reactivex.rxjava3.functions.Predicate

internal class ICItemIdPredicate(
    private val itemId: String
) : Predicate<ICItemFavoriteStateChanged> {
  override fun test(itemState: ICItemFavoriteStateChanged): Boolean {
    return itemState.itemId == itemId
  }
}
