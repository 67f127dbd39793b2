/*
 * Edit field that defers to its enclosing TextInputLayout: it finds the nearest such ancestor,
 * sends error text there, and, when that layout draws an outlined box, tints its own background
 * only while focused. setStyle stores the focused tint after inflation, and drawableStateChanged
 * applies it on each state change.
 */
package com.instacart.snacks.form

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewParent
import androidx.core.view.ViewCompat
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils

open class TextInputEditText : com.google.android.material.textfield.TextInputEditText, SnacksStyleable {

    /**
     * Null until setStyle runs, so before that a focused field gets no background tint.
     */
    @JvmField
    var focusedBackgroundTint: ColorStateList? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Applies the focused background tint while focused inside an outlined box, and clears it otherwise.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val inputLayout = textInputLayout
        if (inputLayout != null) {
            // Filled and no-box modes are left untouched and keep whatever background tint they
            // already have.
            if (inputLayout.boxBackgroundMode == com.google.android.material.textfield.TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                val states: IntArray = drawableState
                val isFocused = states.contains(android.R.attr.state_focused)
                ViewCompat.setBackgroundTintList(this, if (isFocused) focusedBackgroundTint else null)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setStyle(SnacksUtils.getStyle(this))
    }

    /**
     * Shows the error on the enclosing text input layout instead of on this view.
     */
    override fun setError(error: CharSequence?) {
        textInputLayout?.error = error
    }

    private val textInputLayout: com.google.android.material.textfield.TextInputLayout? get() {
        var parentView: ViewParent? = parent
        // Walks every ancestor, not just the direct parent, so the layout is still found when a
        // wrapper view sits between them; returns null when none exists.
        while (parentView != null) {
            if (parentView is com.google.android.material.textfield.TextInputLayout) {
                return parentView
            }
            parentView = parentView.parent
        }
        return null
    }

    override fun setStyle(style: SnacksStyle) {
        // One empty state set matches every state, so the tint is the brand colour in all states.
        focusedBackgroundTint = ColorStateList(arrayOf(intArrayOf()), intArrayOf(style.brandColor))
        invalidate()
    }

    override fun setError(error: CharSequence?, icon: Drawable?) {
        // The icon is ignored.
        textInputLayout?.error = error
    }
}
