package com.instacart.design.atoms

import android.view.View

/**
 * A [Text] that already holds its value; the view is not consulted.
 */
data class ValueText(val value: CharSequence) : Text {
    override fun asText(view: View): CharSequence {
        return value
    }
}
