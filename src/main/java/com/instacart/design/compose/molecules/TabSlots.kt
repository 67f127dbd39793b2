/*
 * Defines a module-internal enum with exactly two values, Tabs and Indicator.
 */
package com.instacart.design.compose.molecules

internal enum class TabSlots {
    Tabs,
    Indicator,
}
