package com.instacart.client.orderchanges

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadow elevation shared by the order changes cards (status banner, item and item change rows).
 */
val OrderChangesItemElevation: Dp = 2.dp
