package com.instacart.design.atoms

import com.instacart.design.sheet.Label

/**
 * Convert View Model [Text] to [Label].
 *
 * @param contentDescription Alternative content description. Default to label [Text].
 */
fun Text.toSheetLabel(contentDescription: Text = this): Label {
    // Without an explicit description, the label text doubles as its content description.
    return Label(text = this, contentDescription = contentDescription)
}
