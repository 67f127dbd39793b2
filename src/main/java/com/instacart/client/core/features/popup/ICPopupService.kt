package com.instacart.client.core.features.popup

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.popup.ICPopupModel
import com.instacart.client.api.popup.ICPopupV2Api
import com.instacart.client.core.cache.ICCacheSource
import com.instacart.client.core.cache.ICCached
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class ICPopupService(
    private val apiServer: ICApiServer,
    private val memoryCache: ICBackendPopupMemoryCache,
    private val storage: ICModalStatsStorage
) {
    fun backendPopupStream(): Maybe<List<ICPopupModel>> {
        // The memory cache is emitted first, so an unexpired memory entry wins over the network
        // result; expired entries are filtered out and the network value is taken instead.
        val stream = apiServer
            .createRequest(ICPopupV2Api::class) { fetchPopups() }
            .map {
                // network results stay valid for one hour
                ICCached(
                    it.data,
                    ICCacheSource.NETWORK,
                    System.currentTimeMillis() + 3600000L
                )
            }
            .onErrorReturn {
                // A failed fetch still resolves to an empty list cached for an hour, so callers
                // never see the error and the stream always emits.
                ICCached(
                    emptyList(),
                    ICCacheSource.NETWORK,
                    System.currentTimeMillis() + 3600000L
                )
            }
            .toObservable()
            .startWith(Observable.fromCallable { memoryCache.cached })
            .filter { !it.isExpired() }
            .observeOn(AndroidSchedulers.mainThread())
            .firstElement()
            .doOnSuccess { cached ->
                when (cached.source) {
                    ICCacheSource.MEMORY -> {
                        // read from the cache
                    }
                    ICCacheSource.NETWORK -> {
                        // Stored with MEMORY as its source, so a later call that hits it takes the
                        // no-op branch.
                        memoryCache.cached = cached.withSource(ICCacheSource.MEMORY)
                    }
                    else -> {
                        ICLog.i("Invalid popup cache source.")
                    }
                }
            }
        return stream.map { it.data.orEmpty() }
    }

    enum class PersistentPopup(val id: String) {
        AFTER_5_STARS("5-stars"),
        AFTER_BAD_RATING("sad-star");
    }

    /**
     * @param id custom id for the popup
     * @return key under which popup view counts are saved
     */
    private fun getPopupKey(userId: String?, id: String) = "${userId}_${id}"

    fun isPersistentPopupActive(userId: String, id: String): Boolean {
        val popUpKey = getPopupKey(userId, id)
        val viewLimit = 1
        val viewCount = storage.getViewCount(popUpKey, viewLimit)
        // With a limit of 1, the popup stays active only until it has been viewed once.
        return viewCount == 0
    }

    // Keys of the popups shown since this service was created, that is in the current app session.
    private val shownInSession = mutableSetOf<String>()

    /**
     * A popup is shown only if it has not been shown in this session and its max view count, when
     * it has one, is not reached yet.
     */
    fun shouldShow(userId: String, popup: ICPopupModel): Boolean {
        val popupKey = getPopupKey(userId, popup.id)
        if (popupKey in shownInSession) return false
        val maxViewCount = popup.maxViewCount ?: return true
        return storage.getViewCount(popupKey, 0) < maxViewCount
    }

    /**
     * Counts one more view of the popup for the user and marks it shown in this session.
     */
    fun trackPopupShown(userId: String, popupId: String) {
        val popupKey = getPopupKey(userId, popupId)
        shownInSession.add(popupKey)
        storage.setViewCount(popupKey, storage.getViewCount(popupKey, 0) + 1)
    }
}
