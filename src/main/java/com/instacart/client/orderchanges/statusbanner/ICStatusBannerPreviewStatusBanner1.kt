/*
 * Previews the loaded state: a default ItemPlaceholderSpec fills the 32 dp image slot in place of
 * the loading dots, next to the title.
 */
package com.instacart.client.orderchanges.statusbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

@Preview
@Composable
private fun PreviewStatusBanner() {
    StatusBanner(
        ICStatusBannerSpec(
            title = ValueText("Dana is still shopping your order"),
            image = ItemPlaceholderSpec()
        )
    )
}
