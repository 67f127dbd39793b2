/*
 * Gives no-op defaults for the activity start, resume, pause, stop, save-state and destroy
 * callbacks, so an implementer writes only the callbacks it needs; onActivityCreated still has to
 * be implemented.
 */
package com.instacart.library.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ILActivityLifecycleCallbacksStub : Application.ActivityLifecycleCallbacks {
	override fun onActivityStarted(activity: Activity) {
		// Intentional no-op
	}

	override fun onActivityResumed(activity: Activity) {
		// Intentional no-op
	}

	override fun onActivityPaused(activity: Activity) {
		// Intentional no-op
	}

	override fun onActivityStopped(activity: Activity) {
		// Intentional no-op
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		// Intentional no-op
	}

	override fun onActivityDestroyed(activity: Activity) {
		// Intentional no-op
	}
}
