/*
 * Adapts a ContentSlot into an IconSlot so content can be placed where an icon is expected; the
 * given content color is dropped.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot

internal class ContentSlotToIconSlot(private val slot: ContentSlot) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // with puts the slot in scope so its BoxScope extension Content runs inside this box.
        with(slot) {
            Content()
        }
    }
}
