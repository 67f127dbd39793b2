/*
 * Renders an IDE preview of OrderItem with every optional part filled in: a replacement line, an
 * instruction button, a current price with a regular price, and the default quantity picker.
 * Because of this, every conditional branch in Body and Price is drawn at once.
 */
package com.instacart.client.orderstatus.items.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.molecules.AddItemButton

@Preview
@Composable
fun PreviewItem(
) {
    // The click handlers are empty lambdas, so taps in the preview do nothing, and the key is a
    // fixed string.
    OrderItem(
        ICOrderItemSpec(
            image = ItemPlaceholderSpec(),
            name = ValueText("Simply Cranberry All Natural Cranberry Cocktail"),
            size = ValueText("1.15 fl oz"),
            replacement = ICOrderItemSpec.Replacement(
                icon = Icons.Replace,
                label = "Replace with best match".toTextSpec(),
            ),
            button = ICOrderItemSpec.Button(
                label = "Instructions".toTextSpec(),
                onClick = {},
            ),
            price = ICOrderItemSpec.Price(
                current = "$6.49".toTextSpec(),
                regular = "$8.99".toTextSpec(),
            ),
            quantityPicker = AddItemButton.Model.DEFAULT,
            onClick = {},
            key = "key",
        ),
    )
}
