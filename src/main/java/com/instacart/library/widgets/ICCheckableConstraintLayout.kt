/*
 * A constraint layout that implements Checkable by keeping a checked flag. The flag is merged into
 * the drawable state so state-list drawables can react, and it is reported to accessibility events
 * and node info. setChecked and toggle change the flag, then refreshDrawableState makes the
 * framework call onCreateDrawableState to rebuild the state array.
 */
package com.instacart.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

open class ICCheckableConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), Checkable {

    override fun isChecked() = checkedInternal

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = checkedInternal
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The node is always marked checkable, so accessibility services treat it as a toggle even
        // while unchecked.
        info.isCheckable = true
        info.isChecked = checkedInternal
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again skips the drawable-state refresh.
        if (checked != checkedInternal) {
            checkedInternal = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checkedInternal
    }

    /**
     * Starts unchecked; no XML attribute sets it.
     */
    private var checkedInternal = false

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
