/*
 * Renders a row label as single-style text, with leading labels in the default alignment and
 * trailing labels aligned to the end. Both paths go through RowText, which reads the style, color
 * and line limit from the label.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
internal fun RowLeadingText(label: DsRowSpec.Label) {
    RowText(label)
}

@Composable
internal fun RowTrailingText(label: DsRowSpec.Label) {
    RowText(label, align = TextAlign.End)
}

@Composable
internal fun RowText(
    label: DsRowSpec.Label,
    align: TextAlign? = null
) {
    Text(
        label.text,
        style = label.textStyle,
        color = label.textColor.value(),
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = label.maxLines ?: Int.MAX_VALUE,
    )
}
