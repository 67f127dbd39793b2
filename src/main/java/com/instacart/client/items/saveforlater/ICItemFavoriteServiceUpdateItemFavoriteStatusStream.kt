package com.instacart.client.items.saveforlater

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.CT
import com.pelvora.lce.rxjava3.toCT
import io.reactivex.rxjava3.core.Observable

/**
 * Updates an item's favorite status.
 * @param isFavorite Indicates whether the item should be added to or removed from favorites.
 * @param itemId Id of the item being updated.
 */
class ICItemFavoriteServiceUpdateItemFavoriteStatusStream(
    private val streamKey: Any,
    private val isFavorite: Boolean,
    private val service: ICItemFavoriteService,
    private val itemId: String
) : RxStream<CT<Unit>> {
    /**
     * Formula keeps the subscription while this key stays the same, so callers choose a new key to
     * issue a fresh request.
     */
    override fun key(): Any {
        return streamKey
    }

    override fun observable(): Observable<CT<Unit>> {
        val request = if (isFavorite) {
            service.api.createRequest {
                addItemToFavorites(itemId)
            }.map { Unit }
                .doOnSuccess { service.eventManager.favoriteItemStateRelay.accept(ICItemFavoriteStateChanged(itemId = itemId, isFavorite = true)) }
        } else {
            service.api.createRequest {
                deleteItemFromFavorites(itemId, itemId)
            }.map { Unit }
                .doOnSuccess { service.eventManager.favoriteItemStateRelay.accept(ICItemFavoriteStateChanged(itemId = itemId, isFavorite = false)) }
        }
        // Errors are turned into CT values instead of terminating the stream, letting the caller
        // render the failure.
        return request.toObservable().toCT()
    }
}
