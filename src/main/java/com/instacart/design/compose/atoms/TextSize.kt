/*
 * A fixed text scale that pairs each font size with a line height.
 */
package com.instacart.design.compose.atoms

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Sealed, so the six objects below are the only sizes; Size15, for example, sets 15.sp text on a
 * 22.sp line.
 */
sealed class TextSize(val fontSize: TextUnit, val lineHeight: TextUnit) {
    object Size10 : TextSize(10.sp, 14.sp)
    object Size12 : TextSize(12.sp, 18.sp)
    object Size15 : TextSize(15.sp, 22.sp)
    object Size18 : TextSize(18.sp, 26.sp)
    object Size23 : TextSize(23.sp, 28.sp)
    object Size31 : TextSize(31.sp, 40.sp)
}
