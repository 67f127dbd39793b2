package com.instacart.client.core.views.util

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Attempts to focus on accessibility of a [View].
 * @see hasAccessibilityFocus
 * @see accessibilityFocusOnAChild
 *
 *  **Note** Some limitations still exist.
 *  This code works under the assumption that the [View] is part of the hierarchy that will have accessibility features enabled.
 *  @see View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
 */
fun View.accessibilityFocus() {
    // Returning early avoids re-sending the focus event, which would make a screen reader announce
    // the view again.
    if (isAccessibilityFocused) {
        ICLog.d("already focused")
        return
    }
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    requestFocus()
}

/**
 * Focuses the [View] if it is focusable, otherwise the first focusable [View] in its child hierarchy,
 * and returns true if one of them was focused.
 * @see accessibilityFocus
 * @see hasAccessibilityFocus
 */
fun View.accessibilityFocusOnAChild(): Boolean {
    return if (isFocusable) {
        accessibilityFocus()
        true
    } else if (this is ViewGroup) {
        // Children marked NO_HIDE_DESCENDANTS are skipped, so hidden subtrees are never searched
        // for a focus target.
        val filter = children.filter { it.importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS }.toList()
        // any() stops at the first child that takes focus, so at most one descendant is focused,
        // in child order.
        filter.isNotEmpty() && filter.any { it.accessibilityFocusOnAChild() }
    } else {
        false
    }
}

/**
 * Determines if one of [ViewGroup] or some of its descendants can be deemed to have accessibility focus.
 * @see ViewGroup.findFocus
 * @see accessibilityFocus
 * @see accessibilityFocusOnAChild
 */
fun View.hasAccessibilityFocus(): Boolean {
    // Only accessibility focus counts here; input focus from requestFocus() alone does not make
    // this true.
    return if (isAccessibilityFocused) {
        true
    } else if (this is ViewGroup) {
        children.any { it.hasAccessibilityFocus() }
    } else {
        false
    }
}

/**
 * The caller must dispose the returned Disposable; otherwise the interval keeps ticking while the
 * view never gains focus, for example once it is detached.
 */
fun View.requestInitialFocus(): Disposable {
    // retries every 100ms until the view holds accessibility focus
    return Observable.interval(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .takeUntil { this.hasAccessibilityFocus() }
        .subscribe(
            { accessibilityFocus() },
            { ICLog.e(it) }
        )
}

/**
 * The delegate is replaced, not added to, so a later call here or to setOnAccessibilityFocusLost
 * drops these action labels.
 */
fun View.setAccessibilityActionDescriptions(accessibilityActions: Map<AccessibilityNodeInfoCompat.AccessibilityActionCompat, String>) {
    val delegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            accessibilityActions.forEach { (action, label) ->
                val descriptiveAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(action.id, label)
                info.addAction(descriptiveAction)
            }
        }
    }
    ViewCompat.setAccessibilityDelegate(this, delegate)
}

/**
 * Sets a listener to receive accessibility focus cleared callback.
 */
fun View.setOnAccessibilityFocusLost(onAccessibilityFocusCleared: () -> Unit): AccessibilityDelegateCompat {
    // Setting this delegate replaces any delegate set by setAccessibilityActionDescriptions on the
    // same view.
    val tad = object : AccessibilityDelegateCompat() {
        var focusClearedFlag = false

        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            // The callback is deferred by a post so that a FOCUSED event arriving in the same
            // frame, when focus moves to a sibling, can cancel it by resetting the flag.
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                focusClearedFlag = true
                post {
                    if (focusClearedFlag) {
                        onAccessibilityFocusCleared()
                    }
                }
            }
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                focusClearedFlag = false
            }
            // The event is always forwarded, so the delegate only observes and never suppresses
            // events.
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }
    }
    ViewCompat.setAccessibilityDelegate(this, tad)
    return tad
}
