/*
 * Draws an order item section header as one row: a 24 dp icon, an 8 dp gap, then the label in
 * BodyLarge1, with Keyline padding on the sides and 12 dp above and below. Children start at the
 * left and align to the top, so a label that wraps to several lines keeps the icon beside its
 * first line. A private preview shows the row with an approved icon and a four-item label.
 */
package com.instacart.client.orderstatus.items.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun OrderItemSection(
    spec: ICOrderItemSectionSpec,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so this padding and the heading semantics are added after
    // anything the caller sets.
    Row(
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 12.dp)
            .semantics {
                // Marks the row as a heading so screen readers can move from section to section.
                heading()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IconBox(
            iconSlot = spec.icon,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            spec = spec.label,
            style = TextStyleSpec.BodyLarge1
        )
    }
}

@Composable
private fun PreviewItem() {
    OrderItemSection(
        ICOrderItemSectionSpec(
            icon = Icons.Approved,
            label = "4 items found".toTextSpec(),
            key = "key",
        )
    )
}
