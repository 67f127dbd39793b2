package com.instacart.client.browse.orders

import com.google.android.gms.location.zzaq
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Adds [ICLiveCacheConsumer] so that the result of your observable is cached by the provided cache.
 */
@Suppress("UNCHECKED_CAST")
class ICLiveCacheTransformer(
    private val cache: zzaq,
    private val key: Any
) : ObservableTransformer<Any, Any> {
    /**
     * Each subscription counts one holder of the key in zza, and the cached value in zzb lives
     * until the last holder disposes.
     */
    override fun apply(observable: Observable<Any>): ObservableSource<Any> {
        val consumer = ICLiveCacheConsumer(
            cache = cache,
            key = key
        )
        // Every emitted value overwrites the cached entry for the key.
        return observable
            .doOnNext(consumer)
            // maintain reference to cache item
            .doOnSubscribe {
                (cache.zza as MutableMap<Any, Int>)[key] = ((cache.zza as MutableMap<Any, Int>)[key] ?: 0) + 1
            }
            // release cache item to be available for garbage collection
            .doOnDispose {
                // A missing count is treated as a single holder, so disposing without a recorded
                // subscription just removes the entries.
                val refCount = (cache.zza as MutableMap<Any, Int>)[key] ?: 1
                if (refCount == 1) {
                    // last reference holder is disposed, clean up!
                    (cache.zza as MutableMap<Any, Int>).remove(key)
                    (cache.zzb as MutableMap<Any, Any>).remove(key)
                } else {
                    // update reference count
                    (cache.zza as MutableMap<Any, Int>)[key] = refCount - 1
                }
            }
    }
}
