/*
 * Holds one top-level composable lambda that draws an item spec with the Item composable on a
 * surface-colored background.
 */
package com.instacart.client.orderchanges.itemlist

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.client.orderchanges.shoppeditem.Item
import com.instacart.client.orderchanges.shoppeditem.ICItemSpec

val itemContent : @Composable (ICItemSpec)->Unit = { spec: ICItemSpec ->
      Item(spec = spec, modifier = Modifier.background(color = surfaceColor()))
  }
