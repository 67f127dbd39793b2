/*
 * Tracks how many activities are started across the whole application and publishes that count as
 * an app-open status. Application-wide lifecycle callbacks become ICActivityLifecycleEvent
 * emissions. A scan folds Started and Stopped events into a set of activities, and the size of
 * that set is replayed to late subscribers. events() reduces the count to a Boolean that changes
 * only when the count crosses zero. The callbacks are registered as soon as the instance is built,
 * so activities started before that are not counted.
 */
package com.instacart.client.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observables.ConnectableObservable

class ICActivityEventManager(application: Application): ICAppOpenStatusEventProducer {

    /**
     * Hot and already connected: it starts at 0 from the scan seed and holds the latest count for
     * any new subscriber. Created and Destroyed events leave the set unchanged, so the same count
     * can be emitted again.
     */
    val startedActivityCounter: ConnectableObservable<Int>

    init {
        Observable.create<ICActivityLifecycleEvent> { emitter ->
            val listener = object: Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = emitter.onNext(ICActivityLifecycleEvent.Created(activity, savedInstanceState))
                override fun onActivityDestroyed(activity: Activity) = emitter.onNext(ICActivityLifecycleEvent.Destroyed(activity))
                override fun onActivityStarted(activity: Activity) = emitter.onNext(ICActivityLifecycleEvent.Started(activity))
                override fun onActivityStopped(activity: Activity) = emitter.onNext(ICActivityLifecycleEvent.Stopped(activity))

                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
            application.registerActivityLifecycleCallbacks(listener)

            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() = application.unregisterActivityLifecycleCallbacks(listener)
            })
        }.scan(emptyList<Activity>()) { activities, event ->
            when(event) {
                is ICActivityLifecycleEvent.Created -> activities + event.activity
                is ICActivityLifecycleEvent.Destroyed -> activities - event.activity
                else -> activities
            }
        }.distinctUntilChanged().replay(1).also { it.connect() }


        // The set counts a repeated Started for the same activity only once; for example, A
        // started, then B started, then A stopped gives counts of 1, 2 and 1.
        startedActivityCounter = Observable.create<ICActivityLifecycleEvent> { emitter ->
            val listener = object: Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = emitter.onNext(ICActivityLifecycleEvent.Created(activity, savedInstanceState))
                override fun onActivityDestroyed(activity: Activity) = emitter.onNext(ICActivityLifecycleEvent.Destroyed(activity))
                override fun onActivityStarted(activity: Activity) = emitter.onNext(ICActivityLifecycleEvent.Started(activity))
                override fun onActivityStopped(activity: Activity) = emitter.onNext(ICActivityLifecycleEvent.Stopped(activity))

                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
            application.registerActivityLifecycleCallbacks(listener)

            // Unregistration runs through MainThreadDisposable, so it happens on the main thread
            // even if the subscription is disposed elsewhere.
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() = application.unregisterActivityLifecycleCallbacks(listener)
            })
        }
            .scan(emptySet<Activity>()) {  activities, event ->
                when(event) {
                    is ICActivityLifecycleEvent.Started -> activities + event.activity
                    is ICActivityLifecycleEvent.Stopped -> activities - event.activity
                    else -> activities
                }
            }
            .map { it.size }
            .replay(1)
            .also { it.connect() }
    }

    /**
     * The seeded count 0 followed by 1, 2, 1, 0 maps to false, true, true, true, false, and
     * distinctUntilChanged passes only false, true, false.
     */
    override fun events(): Observable<ICAppOpenStatus> {
        return startedActivityCounter
            .map { ICAppOpenStatus(isAppOpen = it > 0) }
            .distinctUntilChanged()
    }
}
