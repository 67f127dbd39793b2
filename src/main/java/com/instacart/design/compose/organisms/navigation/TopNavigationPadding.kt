/*
 * Builds one PaddingValues from a fixed top and bottom inset plus caller-supplied content padding.
 * Vertically each side takes the larger of the two values. Horizontally the content padding passes
 * through unchanged.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

class TopNavigationPadding(
    val topPadding: Dp,
    val bottomPadding: Dp,
    val contentPadding: PaddingValues,
) : PaddingValues {

    override fun calculateBottomPadding(): Dp {
        // The larger value wins rather than a sum: bottomPadding 56.dp with content bottom 16.dp
        // yields 56.dp.
        return max(bottomPadding, contentPadding.calculateBottomPadding())
    }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        // Left and right come only from the content padding, which also resolves start and end for
        // the given layout direction.
        return contentPadding.calculateLeftPadding(layoutDirection)
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return contentPadding.calculateRightPadding(layoutDirection)
    }

    override fun calculateTopPadding(): Dp {
        return max(topPadding, contentPadding.calculateTopPadding())
    }

    /**
     * Compares the stored fields, not the resolved paddings, so two instances that give the same
     * insets can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopNavigationPadding) return false

        if (topPadding != other.topPadding) return false
        if (bottomPadding != other.bottomPadding) return false
        if (contentPadding != other.contentPadding) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal instances share a hash code.
        var result = topPadding.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        result = 31 * result + contentPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopNavigationPadding(topPadding=$topPadding, bottomPadding=$bottomPadding, contentPadding=$contentPadding)"
    }


}
