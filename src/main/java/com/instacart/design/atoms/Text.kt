package com.instacart.design.atoms

import android.view.View
import androidx.annotation.StringRes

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

        /**
         * Looks the string resource up when bound to a view.
         */
        fun resource(@StringRes resource: Int): Text {
            return ResourceText(resource)
        }

        fun of(@StringRes resource: Int): Text = resource(resource)
    }
}
