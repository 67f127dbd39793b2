/*
 * Lets identifier icons fill an IconSlot: each constant of both enums draws itself through the
 * IdentifierIcon overload for its own type.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot

enum class IdentifierIcons : IconSlot {
    A, B, C, D, E, F, G, H, J, K;

    /**
     * contentColor is unused, so the drawable keeps its own colors; matchParentSize fills the
     * slot's box without changing its size.
     */
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        IdentifierIcon(
            id = this@IdentifierIcons,
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
    }

    enum class Large: IconSlot {
        A, B, C, D, E, F, G, H, J, K;

        /**
         * Same as the outer Content, but this@Large selects the large overload.
         */
        @Composable
        override fun BoxScope.Content(contentColor: Color) {
            IdentifierIcon(
                id = this@Large,
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}
