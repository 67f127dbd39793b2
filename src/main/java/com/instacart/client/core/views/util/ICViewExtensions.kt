/*
 * Helpers for views and contexts. ensureMinStrikeArea pads the parent until the view's touch
 * target reaches a minimum size, either right away or after the next layout. getActivity walks
 * wrapped contexts to find the Activity, and the View variants either throw or return null when
 * there is none. The remaining helpers write click listeners, margins and sizes back onto the
 * view.
 */
package com.instacart.client.core.views.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.content.Context
import android.content.ContextWrapper
import com.instacart.client.core.dpToPx

/**
 * Sets up dimension of the views parent so that its touch target will never be less than [minStrikeAreaDp]
 */
fun View.ensureMinStrikeArea(minStrikeAreaDp: Int = 48) {
    // Measured sizes are only current once the view is laid out with no layout pending, so
    // otherwise the work waits for the next layout change.
    if (isLaidOut && !isLayoutRequested) {
        val strikeArea = minStrikeAreaDp.dpToPx(context.resources.displayMetrics).toInt()

        // Example: 48dp at density 2 gives 96px, and a 60px tall view gives (96 - 60) / 2 = 18px
        // of padding top and bottom; a view larger than the target gets 0.
        val heightDiff = strikeArea - measuredHeight
        val verticalPadding = (if (heightDiff < 0) 0 else heightDiff) / 2

        val widthDiff = strikeArea - measuredWidth
        val horizontalPadding = (if (widthDiff < 0) 0 else widthDiff) / 2

        // The parent must be a View, or this cast throws; its existing padding is replaced on all
        // four sides.
        val parentView = (parent as View)

        parentView.post {
            parentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the padding is computed once, on the first
                // layout after the call.
                view.removeOnLayoutChangeListener(this)
                val strikeArea = minStrikeAreaDp.dpToPx(context.resources.displayMetrics).toInt()

                val heightDiff = strikeArea - view.measuredHeight
                val verticalPadding = (if (heightDiff < 0) 0 else heightDiff) / 2

                val widthDiff = strikeArea - view.measuredWidth
                val horizontalPadding = (if (widthDiff < 0) 0 else widthDiff) / 2

                val parentView = (view.parent as View)
                parentView.post {
                    parentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }
            }
        })
    }
}

/**
 * The activity this context belongs to, found through the chain of wrapped contexts.
 */
fun Context.getActivity(): Activity {
    var context: Context = this
    while (context !is Activity) {
        // Each ContextWrapper is unwrapped to its base; a chain that ends in a context that is not
        // a wrapper and not an Activity throws.
        context = (context as? ContextWrapper)?.baseContext ?: throw IllegalStateException("No activity for $this")
    }
    return context
}

/**
 * Java callers see this as requireActivity, which throws when no Activity is found.
 */
@JvmName("requireActivity")
fun View.getActivity(): Activity = context.getActivity()

/**
 * Same lookup, but a missing Activity yields null instead of an exception.
 */
val View.activity: Activity?
    get() = try { context.getActivity() } catch (e: IllegalStateException) { null }

fun View.setOnClickListener(function: (() -> Unit)?) {
    if (function != null) {
        setOnClickListener { function.invoke() }
    } else {
        setOnClickListener(null)
    }
    // A null listener does not reset clickability by itself, so this keeps the view clickable only
    // while a listener is set.
    isClickable = function != null
}

fun View.updateMargins(
    leftMargin: Int = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
    topMargin: Int = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
    rightMargin: Int = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
    bottomMargin: Int = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
) {
    // Requires MarginLayoutParams; any other type makes this cast throw ClassCastException.
    val params = layoutParams as MarginLayoutParams
    params.leftMargin = leftMargin
    params.topMargin = topMargin
    params.rightMargin = rightMargin
    params.bottomMargin = bottomMargin
    // Reassigning layoutParams is what makes the view request a new layout.
    layoutParams = params
}

fun View.updateSize(width: Int, height: Int) {
    val params = layoutParams
    var shouldRequestLayout = false

    if (params.height != height) {
        params.height = height
        shouldRequestLayout = true
    }

    if (params.width != width) {
        params.width = width
        shouldRequestLayout = true
    }

    if (shouldRequestLayout) {
        // avoid unnecessary layout pass
        layoutParams = params
    }
}

/**
 * A null argument keeps the current margins on that axis, so updateMargins(8, null) sets top and
 * bottom to 8 and leaves left and right unchanged.
 */
fun View.updateMargins(vertical: Int?, horizontal: Int?) {
    val (leftMargin, topMargin, rightMargin, bottomMargin) = (layoutParams as? MarginLayoutParams).let { params ->
        val l = horizontal ?: params?.leftMargin ?: 0
        val t = vertical ?: params?.topMargin ?: 0
        val r = horizontal ?: params?.rightMargin ?: 0
        val b = vertical ?: params?.bottomMargin ?: 0
        listOf(l, t, r, b)
    }
    updateMargins(leftMargin, topMargin, rightMargin, bottomMargin)
}
