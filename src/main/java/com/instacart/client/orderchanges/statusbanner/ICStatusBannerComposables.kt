/*
 * Renders one status banner row by passing the spec to StatusBanner, with 1 dp of padding below.
 */
package com.instacart.client.orderchanges.statusbanner

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val statusBannerContent: @Composable (ICStatusBannerSpec) -> Unit = { model ->
    StatusBanner(
        spec = model,
        modifier = Modifier.padding(bottom = 1.dp)
    )
}
