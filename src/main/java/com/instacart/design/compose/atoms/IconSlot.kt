/*
 * Contract for an icon that draws with a Box's BoxScope as receiver and is given a colour.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface IconSlot {
    @Composable
    fun BoxScope.Content(contentColor: Color)
}
