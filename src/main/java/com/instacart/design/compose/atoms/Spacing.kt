package com.instacart.design.compose.atoms

val Keyline = 16f
val ElevationLow = 8f
/**
 * High elevation reuses the keyline value, 16f, twice the low elevation.
 */
val ElevationHigh = Keyline
