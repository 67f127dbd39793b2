/*
 * Pairs a label's text with whether its icon is shown.
 */
package com.instacart.design.itemcard

data class ExpressLabel(
    val text: String,
    val showIcon: Boolean
)
