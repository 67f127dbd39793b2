/*
 * Declares a store placeholder slot with background, stroke and tint colours and a Content body,
 * taking the same ContentSlot shape as the other placeholder specs here.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

// Unreachable: this spec is never created, so every member throws.
class StorePlaceholderSpec : ContentSlot {

    val backgroundColor: ColorSpec
        get() = throw NullPointerException()

    val strokeColor: ColorSpec
        get() = throw NullPointerException()

    val tint: ColorSpec
        get() = throw NullPointerException()

    @Composable
    override fun BoxScope.Content() {
        throw NullPointerException()
    }
}
