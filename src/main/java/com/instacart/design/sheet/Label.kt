/*
 * Immutable text with optional color and accessibility description for sheet labels.
 */
package com.instacart.design.sheet

import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor

data class Label(
    val text: Text,
    val textColor: TextColor? = null,
    val contentDescription: Text? = null,
)
