/*
 * A private zero-argument function built from a popup window and FlagRow.
 */
package com.instacart.design.organisms.countryselect

private class CountrySelectorPopupWindowRowAction(window: CountrySelectorPopupWindow, row: FlagRow) : () -> Unit {
    override fun invoke() {
    }
}
