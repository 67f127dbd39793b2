/*
 * Infers soft keyboard visibility from layout passes of an activity's content view and reports
 * each change once through the opened or closed callbacks. Construction registers it both as a
 * global layout listener and as a lifecycle observer, and onDestroy removes the listener and drops
 * the callbacks.
 */
package com.instacart.library.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.client.starmarket.R
import java.lang.ref.WeakReference

/**
 * Utility class to monitor keyboard visible (opened) or invisible (closed) state.
 * Automatically removes layout listener when the activity host is destroyed.
 */
class ILKeyboardWatcher(activity: AppCompatActivity) : DefaultLifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {

	var onKeyboardClosedListener: (() -> Unit)? = null
	var onKeyboardOpenedListener: ((keyboardHeight: Int) -> Unit)? = null
	internal var isSoftKeyboardOpened = false
	private val keyboardThreshold = activity.resources.getDimensionPixelSize(R.dimen.il__keyboard_threshold)
	/**
	 * Held weakly so the watcher does not keep the content view alive.
	 */
	private val viewWeakReference: WeakReference<View?> = WeakReference(activity.findViewById(android.R.id.content))

	init {
		// set up onGlobalLayoutListener so we know when the keyboard is showing or hidden
		viewWeakReference.get()?.viewTreeObserver?.addOnGlobalLayoutListener(this)
		activity.lifecycle.addObserver(this)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		viewWeakReference.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
		onKeyboardOpenedListener = null
		onKeyboardClosedListener = null
	}

	override fun onGlobalLayout() {
		val rect = Rect()
		val view = viewWeakReference.get() ?: return
		view.getWindowVisibleDisplayFrame(rect)

		val availableHeight = rect.bottom - rect.top
		val totalRootHeight: Int = view.rootView.height
		// Example: a 2000 px root with a visible frame 1200 px tall gives a keyboard height of
		// 800.
		val keyboardHeight = totalRootHeight - availableHeight
		val wasSoftKeyboardOpened = isSoftKeyboardOpened
		// Only a transition fires a callback; a height exactly equal to the threshold changes
		// neither state.
		if (!wasSoftKeyboardOpened && keyboardHeight > keyboardThreshold) {
			isSoftKeyboardOpened = true
			onKeyboardOpenedListener?.invoke(keyboardHeight)
		} else if (wasSoftKeyboardOpened && keyboardHeight < keyboardThreshold) {
			isSoftKeyboardOpened = false
			onKeyboardClosedListener?.invoke()
		}
	}
}
