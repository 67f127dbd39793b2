/*
 * Selects corner radius, padding and text style for the buttons.
 */
package com.instacart.design.compose.foundation

enum class ButtonSize {
    Regular,
    Small
}
