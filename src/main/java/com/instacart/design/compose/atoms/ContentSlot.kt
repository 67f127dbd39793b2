/*
 * Contract for content that draws itself with a Box's BoxScope as receiver.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

interface ContentSlot {
    @Composable
    fun BoxScope.Content()
}
