package com.instacart.design.compose.atoms

import androidx.compose.ui.unit.dp

val Keyline = 16.dp
val ElevationLow = 8.dp
/**
 * High elevation reuses the keyline value, 16.dp, twice the low elevation.
 */
val ElevationHigh = Keyline
