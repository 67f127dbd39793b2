/*
 * Text paired with a code, a focusability flag and an optional content description.
 */
package com.instacart.client.ui.delegates

data class ICTextContainer(
    val code: Int?,
    internal val contentDescription: CharSequence? = null,
    val focusable: Boolean,
    val text: CharSequence
)
