/*
 * Holds the color and dot dimensions for a loading dots indicator, with two preset sizes, and
 * hand-writes equals, hashCode and toString so specs built from equal values compare, hash and
 * print alike.
 */
package com.instacart.design.compose.foundation.loading.spec

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Loading dots spec holds bunch of values that user provide to style the loading dots.
 */
public class LoadingDotsSpec(public val contentColor: ColorSpec, public val size: Size) {

    public class Size(public val circleRadius: Dp, public val circleSpacing: Dp) {

        public companion object {
            /**
             * Presets are shared instances, but because equals compares fields, a newly built
             * Size(3.dp, 9.dp) still equals Small.
             */
            public val Small: Size = Size(circleRadius = 3.dp, circleSpacing = 9.dp)
            public val Regular: Size = Size(circleRadius = 6.dp, circleSpacing = 20.dp)
        }

        override fun toString(): String = "Size(circleRadius=$circleRadius, circleSpacing=$circleSpacing)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Size) return false
            return (circleRadius == other.circleRadius) && (circleSpacing == other.circleSpacing)
        }

        /**
         * Combines both fields with multiplier 31, so any two Sizes that are equal also hash
         * equal.
         */
        override fun hashCode(): Int = circleRadius.hashCode() * 31 + circleSpacing.hashCode()
    }

    override fun toString(): String = "LoadingDotsSpec(contentColor=$contentColor, size=$size)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingDotsSpec) return false
        // Color equality depends on ColorSpec's own equals, while size compares by value through
        // Size's override.
        return (contentColor == other.contentColor) && (size == other.size)
    }

    override fun hashCode(): Int = contentColor.hashCode() * 31 + size.hashCode()

}
