/*
 * Hides one or more view subtrees from accessibility services and keyboard focus while enabled,
 * and undoes this when disabled. enable(true) saves each descendant's focusable flags in keyed
 * view tags, clears those flags and marks each root NO_HIDE_DESCENDANTS. enable(false) restores
 * the saved flags and sets each root to AUTO. With preservePositionInHierarchy, the view that had
 * accessibility focus is remembered, and focus goes back to it or its nearest focusable, shown
 * ancestor on disable. Otherwise, disabling may move accessibility focus into a child.
 */
package com.instacart.client.core.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import com.instacart.client.core.views.util.accessibilityFocus
import com.instacart.client.core.views.util.accessibilityFocusOnAChild
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import java.util.Stack

class ICFocusProtection(
    val tag: String,
    view: ViewGroup,
    vararg views: ViewGroup
) {
    /**
     * Stored as the view's plain tag, so findViewWithTag can find it again through data-class
     * equality on id and view.
     */
    data class AccessibilityTag(val id: Int, val view: View)

    private val views = listOf(view) + views
    private var previousFocusTarget: AccessibilityTag? = null

    fun enable(enabled: Boolean, focusFirst: Boolean = true, preservePositionInHierarchy: Boolean = false) {
        // The walk is depth-first. Only the first accessibility-focused view found is captured,
        // and a stored target is kept until a disable clears it.
        if (enabled && preservePositionInHierarchy) {
            for (view in views) {
                val toProcess = Stack<View>()
                toProcess.push(view)

                while (!toProcess.isEmpty()) {
                    val next = toProcess.pop()
                    if (previousFocusTarget == null && next.isAccessibilityFocused) {
                        val accessibilityFocus = AccessibilityTag(next.id, next)
                        // This replaces any plain tag the view already had.
                        next.tag = accessibilityFocus
                        previousFocusTarget = accessibilityFocus
                    }
                    if (next is ViewGroup) {
                        for (index in 0 until next.childCount) {
                            toProcess.push(next.getChildAt(index))
                        }
                    }
                }
            }
        }

        ICLog.d("focus protection for $tag $enabled")
        // Computed before the loop because the first root's pass clears previousFocusTarget. This
        // lets later roots still skip auto-focusing a child.
        val restoresFocus = !enabled && previousFocusTarget != null
        for (view in views) {
            val isNotImportant = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            val isImportant = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            val importantForAccessibility = view.importantForAccessibility
            val accessibility = if (enabled) isNotImportant else isImportant

            // A root already in the target state is skipped entirely. So enabling twice does not
            // overwrite the saved focusable flags with the cleared false values.
            if (importantForAccessibility == accessibility) {
                continue
            }

            val toProcess = Stack<View>()
            toProcess.push(view)
            while (!toProcess.isEmpty()) {
                val next = toProcess.pop()

                if (enabled) {
                    next.setTag(R.id.ic__core_tag_focusable, next.isFocusable)
                    next.setTag(R.id.ic__core_tag_focusable_in_touch_mode, next.isFocusableInTouchMode)

                    next.isFocusable = false
                    next.isFocusableInTouchMode = false
                } else {
                    // Views with no saved tag, such as children added while protected, keep their
                    // current flags.
                    val focusable = next.getTag(R.id.ic__core_tag_focusable) as? Boolean
                    next.isFocusable = focusable ?: next.isFocusable

                    val focusableInTouchMode = next.getTag(R.id.ic__core_tag_focusable_in_touch_mode) as? Boolean
                    next.isFocusableInTouchMode = focusableInTouchMode ?: next.isFocusableInTouchMode
                }

                if (next is ViewGroup) {
                    for (index in 0 until next.childCount) {
                        toProcess.push(next.getChildAt(index))
                    }
                }
            }

            view.importantForAccessibility = accessibility
            if (view.hasWindowFocus()) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
            }

            previousFocusTarget?.let { focusTarget ->
                if (!enabled) {
                    // Only the first root is searched for the remembered view. The target is
                    // cleared even if the view is not found.
                    views.firstOrNull()?.findViewWithTag<View>(focusTarget)?.let {
                        focusOnViewOrFirstVisibleParent(it)
                    }
                    previousFocusTarget = null
                }
            } ?: run {
                // A child gets focus only when this root has just switched to AUTO, the caller
                // passed focusFirst, and no remembered target was being restored.
                if (accessibility != importantForAccessibility && accessibility == isImportant && focusFirst && !restoresFocus) {
                    view.accessibilityFocusOnAChild()
                }
            }
        }
    }

    private fun focusOnViewOrFirstVisibleParent(view: View?) {
        if (view == null) return

        // Climbs through parents until it finds a view that is both focusable and shown. It stops
        // when the parent is not a View.
        if (view.isFocusable && view.isShown) {
            ICLog.d("focusing on previous view $tag $view")
            view.accessibilityFocus()
        } else {
            (view.parent as? View).also {
                focusOnViewOrFirstVisibleParent(it)
            }
        }
    }
}
