package com.instacart.library

import android.app.Activity
import android.os.Bundle
import com.instacart.library.util.ILActivityLifecycleCallbacksStub

/**
 * Counts the app's created and started activities and tells its listeners when the first activity
 * is created, when the first one starts and when the last started one stops.
 */
class ILActivityCounter : ILActivityLifecycleCallbacksStub {

	interface ICFirstActivityCreatedListener {
		fun onFirstActivityCreated(activity: Activity)
	}

	interface ICFirstActivityStartedListener {
		fun onFirstActivityStarted(activity: Activity)
	}

	interface ICLastActivityStoppedListener {
		fun onLastActivityStopped(activity: Activity)
	}

	val firstActivityCreatedListeners = mutableListOf<ICFirstActivityCreatedListener>()
	val firstActivityStartedListeners = mutableListOf<ICFirstActivityStartedListener>()
	val lastActivityStoppedListeners = mutableListOf<ICLastActivityStoppedListener>()

	private var createdCount = 0
	private var startedCount = 0

	fun addLastActivityStoppedListener(listener: ICLastActivityStoppedListener) {
		lastActivityStoppedListeners.add(listener)
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		if (createdCount++ == 0) {
			firstActivityCreatedListeners.toList().forEach { it.onFirstActivityCreated(activity) }
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		createdCount = (createdCount - 1).coerceAtLeast(0)
	}

	override fun onActivityStarted(activity: Activity) {
		if (startedCount++ == 0) {
			firstActivityStartedListeners.toList().forEach { it.onFirstActivityStarted(activity) }
		}
	}

	override fun onActivityStopped(activity: Activity) {
		startedCount = (startedCount - 1).coerceAtLeast(0)
		if (startedCount == 0) {
			lastActivityStoppedListeners.toList().forEach { it.onLastActivityStopped(activity) }
		}
	}
}
