package com.instacart.design.compose.atoms.text

import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * A spec that shows [value] as it is.
 */
fun TextSpec(value: String): TextSpec = ValueText(value)

fun String.toTextSpec(): TextSpec = ValueText(this)

