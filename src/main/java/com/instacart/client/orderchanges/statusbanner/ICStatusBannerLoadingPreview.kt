/*
 * Previews the loading state: with a null image, StatusBanner shows gray loading dots before the
 * title.
 */
package com.instacart.client.orderchanges.statusbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.text.internal.ValueText

@Preview
@Composable
private fun PreviewStatusBannerLoading() {
    StatusBanner(
        ICStatusBannerSpec(
            title = ValueText("Dana is still shopping your order"),
            image = null
        )
    )
}
