/*
 * Wraps an item manager's state stream for one carousel, identified by key, so all subscribers
 * share the latest state. Each emission seen through isEmpty captures the list state once from a
 * registered provider and then drops that provider. Prefetch runs a replaceable callback.
 */
package com.instacart.client.containeritem.modules.items.carousel

import android.os.Parcelable

import com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.items.core.ICItemManager
import com.instacart.client.modules.sections.ICPrefetchable

import io.reactivex.rxjava3.core.Observable

class ICItemCarouselRenderModel(
    val key: String,
    manager: ICItemManager,
    var listState: Parcelable?
) : ICPrefetchable {

    object Differ : ICDiffer<ICItemCarouselRenderModel> {
        override fun areItemsTheSame(
            old: ICItemCarouselRenderModel,
            new: ICItemCarouselRenderModel
        ): Boolean {
            return old.key == new.key
        }

        override fun getChangePayload(
            old: ICItemCarouselRenderModel,
            new: ICItemCarouselRenderModel
        ): Any? {
            // The payload is the whole new model rather than a field-by-field diff.
            return new
        }
    }

    /**
     * replay(1).refCount() shares one upstream subscription, replays the latest state to late
     * subscribers, and disconnects when none remain.
     */
    val stateStream: Observable<ICItemCollectionRenderModel> = manager
        .state()
        .replay(1).refCount()

    fun isEmpty(): Observable<Boolean> {
        return stateStream
            .doOnNext { updateState() }
            .map { it.isCompletelyEmpty }
            .distinctUntilChanged()
    }

    // Stores the carousel's current list state and releases the provider.
    private fun updateState() {
        val carouselStateProvider = carouselStateProvider
        if (carouselStateProvider != null) {
            listState = carouselStateProvider()
        }
        // Cleared after every emission, so later emissions keep the captured listState until a new
        // provider is set.
        this.carouselStateProvider = null
    }

    var carouselStateProvider: (() -> Parcelable?)? = null

    var prefetchCallback: () -> Unit = {
        ICLog.e("missing prefetch callback")
    }

    override fun prefetch() {
        prefetchCallback()
    }
}
