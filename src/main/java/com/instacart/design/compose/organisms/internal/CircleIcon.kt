package com.instacart.design.compose.organisms.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot

/**
 * A filled circle in the content color, as large as the box it is placed in allows.
 */
internal class CircleIcon : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        Canvas(Modifier.matchParentSize()) {
            drawCircle(contentColor)
        }
    }
}
