package com.instacart.design.compose.molecules.internal

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * Colour of the lines under a leading title.
 */
internal val RemainingLinesColor: ColorSpec = ColorSpec.SystemGrayscale50

/**
 * A row label from a builder label; the label's own style and colour win over the defaults.
 */
internal fun build(label: RowBuilder.Label, defaultStyle: TextStyleSpec, defaultColor: ColorSpec): DsRowSpec.Label {
    return DsRowSpec.Label(
        text = label.label,
        textStyle = label.textStyle ?: defaultStyle,
        textColor = label.textColor ?: defaultColor,
        maxLines = label.maxLines
    )
}

internal fun RowBuilder.buildLeading(label: RowBuilder.Label): DsRowSpec.Label {
    return build(label, leadingLabelStyle, ColorSpec.SystemGrayscale70)
}

internal fun RowBuilder.buildTrailing(label: RowBuilder.Label): DsRowSpec.Label {
    return build(label, trailingLabelStyle, ColorSpec.SystemGrayscale50)
}

/**
 * A tap toggles the option: it reports the opposite of [isChecked]. Null when the option can't be
 * toggled.
 */
internal fun createOnClickFun(isChecked: Boolean, onChecked: ((Boolean) -> Unit)?): (() -> Unit)? {
    return onChecked?.let { { it(!isChecked) } }
}
