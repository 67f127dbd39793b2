/*
 * Contract for announcing that a recipe favorite changed and for observing those announcements.
 */
package com.instacart.client.recipes.favorite

import io.reactivex.rxjava3.core.Observable

interface ICRecipeFavoriteEventBus {
    fun favoritismChanged()
    fun favoritismChangeEvents(): Observable<Unit>
}
