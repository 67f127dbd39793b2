/*
 * Pushes events through a relay and, once start subscribes, folds them on the io scheduler into
 * per-key ICMRCAnalyticsState objects held in an LRU cache. It forwards one analyticsService call
 * when a state turns complete. A PublishRelay keeps no history, so events accepted before start
 * subscribes are lost. The track method bypasses states entirely.
 */
package com.instacart.analytics.mrc

import androidx.collection.LruCache
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

internal class ICMRCAnalyticsTrackerImpl(
    private val schedulers: ICAppSchedulers,
    private val analyticsService: ICAnalyticsInterface,
) : ICMRCAnalyticsTracker, WithLifecycle {

    private val eventQueue: PublishRelay<ICMRCAnalyticsEvent> = PublishRelay.create()
    /**
     * The cache holds at most 1000 states. An evicted state is rebuilt empty, so its key can
     * complete and fire again.
     */
    private val states: LruCache<Int, ICMRCAnalyticsState> = LruCache(1000)

    override fun onEvent(event: ICMRCAnalyticsEvent?) {
        if (event == null) return

        eventQueue.accept(event)
    }

    override fun start(): Disposable {
        return eventQueue
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.io)
            .subscribe({ event ->
                val id = event.id
                val adType = event.adType
                val eventType = event.eventType
                val trackingType = event.trackingType
                val name = event.trackingEventName
                if (id.isBlank() || name.isBlank()) return@subscribe

                // The key joins id and event name, for example "ad1-impression". The state's
                // adType and trackingType come from the first event seen for that key.
                val stateHash = "$id-$name".hashCode()
                val state = states.get(stateHash) ?: ICMRCAnalyticsState(adType, trackingType).also { states.put(stateHash, it)}
                // This returns early so that a state fires at most once while it stays cached.
                if (state.isComplete()) return@subscribe

                if (state.required.contains(eventType)) state.fulfilled.add(eventType)

                // The check runs after the add, so only the event that completes the state is
                // tracked, using that event's properties.
                if (state.isComplete()) analyticsService.track(name, event.trackingProperties)
            }, Functions.ON_ERROR_MISSING)
    }

    override fun track(name: String?, eventParameters: Map<String, Any?>) {
        if (name.isNullOrBlank()) return

        analyticsService.track(name, eventParameters)
    }
}
