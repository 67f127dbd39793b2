/*
 * Each constructor fixes classId and stores its two arguments in the untyped first and second
 * fields. accept switches on classId and casts those fields back to the types that constructor
 * took. The fields are set only in the constructors, so the casts in accept match the constructor
 * that ran.
 */
package com.instacart.client.browse.orders

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.zzaq
import com.instacart.client.items.saveforlater.ICItemFavoriteService
import com.instacart.client.items.saveforlater.ICItemFavoriteStateChanged
import com.instacart.client.orderstatus.ICOrderStatusScreen
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared consumer: caches stream values in the live cache, publishes a favorited item,
 * or sizes the order status error view to the list height, depending on the constructor used.
 */
internal class ICLiveCacheConsumer : Consumer<Any> {
    /**
     * 0 marks the cache constructor and 1 the favorite constructor; any other value takes the
     * list-height branch.
     */
    private var classId: Int
    private var first: Any
    private var second: Any

    internal constructor(cache: zzaq, key: Any) {
        classId = 0
        first = cache
        second = key
    }

    internal constructor(service: ICItemFavoriteService, itemId: String) {
        classId = 1
        first = service
        second = itemId
    }

    internal constructor(view: RecyclerView, screen: ICOrderStatusScreen) {
        classId = 2
        first = view
        second = screen
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (classId) {
            // A later emission overwrites an earlier one under the same key.
            0 -> (first as zzaq).let { cache ->
                (cache.zzb as MutableMap<Any, Any>)[second] = value
            }
            1 -> (first as ICItemFavoriteService).let { service ->
                val itemId = second as String
                // The emitted value is ignored, so every emission publishes isFavorite true for
                // the stored id.
                service.eventManager.favoriteItemStateRelay.accept(
                    ICItemFavoriteStateChanged(
                        itemId = itemId,
                        isFavorite = true
                    )
                )
            }
            else -> (first as RecyclerView).let { view ->
                val state = second as ICOrderStatusScreen
                // Before layout the height is not final, so the update is skipped.
                if (view.isLaidOut) {
                    state.errorDelegate.minHeight = view.height
                }
            }
        }
    }
}
