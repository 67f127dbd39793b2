package com.instacart.design.sheet

/**
 * A view that renders itself from a single configuration value.
 */
interface SheetView<Configuration> {
    fun setConfiguration(configuration: Configuration)
}
