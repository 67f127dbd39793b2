package com.instacart.client.orderchanges.itemlist

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.client.orderchanges.shoppeditem.ICItemSpec
import com.instacart.client.orderchanges.shoppeditem.Item
import com.instacart.design.compose.atoms.colors.surfaceColor

/**
 * Compose row contents for the order changes list: an item row on the surface colour, and a
 * header row with the default modifier.
 */
val itemContent: @Composable (ICItemSpec) -> Unit = { spec: ICItemSpec ->
    Item(spec = spec, modifier = Modifier.background(color = surfaceColor()))
}

val itemHeaderContent: @Composable (ICItemHeaderSpec) -> Unit = { spec: ICItemHeaderSpec ->
    Header(spec = spec)
}
