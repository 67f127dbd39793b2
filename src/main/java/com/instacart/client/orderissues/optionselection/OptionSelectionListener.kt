/*
 * Wraps a no-argument callback as a (Boolean) -> Unit listener and ignores the Boolean it
 * receives.
 */
package com.instacart.client.orderissues.optionselection

private class OptionSelectionListener(private val onOptionSelected: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onOptionSelected()
    }
}
