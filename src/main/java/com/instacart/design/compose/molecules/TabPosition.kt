package com.instacart.design.compose.molecules

import androidx.compose.ui.unit.Dp

/**
 * [left] and [width] refer to the bounding box of a particular tab within a tab row.
 */
data class TabPosition(val left: Dp, val width: Dp)
