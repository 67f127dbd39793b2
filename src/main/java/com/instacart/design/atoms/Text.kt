package com.instacart.design.atoms

import android.view.View

/**
 * [Text] is a View Model representation of [CharSequence] that allows lazily binding a string to
 * the [View].
 */
fun interface Text {
    fun asText(view: View): CharSequence

    companion object {
        /**
         * Shared instance for blank text.
         */
        val EMPTY: Text = Text.value("")

        /**
         * Wraps an already-resolved value that ignores the view.
         */
        fun value(value: CharSequence): ValueText {
            return ValueText(value)
        }
    }
}
