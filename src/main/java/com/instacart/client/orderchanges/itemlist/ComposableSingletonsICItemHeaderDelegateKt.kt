/*
 * Holds one top-level composable lambda that renders a header spec through Header.
 */
package com.instacart.client.orderchanges.itemlist

import androidx.compose.runtime.Composable

val itemHeaderContent : @Composable (ICItemHeaderSpec)->Unit = { spec: ICItemHeaderSpec ->
      Header(spec = spec)
  }
