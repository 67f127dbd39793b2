/*
 * Lists the four visual variants that ButtonSpec and SmallButtonSpec select from.
 */
package com.instacart.design.compose.molecules.specs.buttons

enum class ButtonType {
    Primary,
    Secondary,
    Detrimental,
    Express,
}
