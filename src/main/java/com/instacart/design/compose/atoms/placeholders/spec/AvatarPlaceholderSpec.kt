/*
 * Content slot that fills its Box with an AvatarPlaceholder; being an object, it carries no
 * settings of its own.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.AvatarPlaceholder

object AvatarPlaceholderSpec : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        // matchParentSize takes the Box's size without adding to how the Box is measured.
        AvatarPlaceholder(modifier = Modifier.matchParentSize())
    }
}
