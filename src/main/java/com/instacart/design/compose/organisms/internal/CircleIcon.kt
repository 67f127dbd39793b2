package com.instacart.design.compose.organisms.internal

import com.instacart.design.compose.atoms.IconSlot

/**
 * Marker type with no members; it only satisfies IconSlot.
 */
internal class CircleIcon : IconSlot
