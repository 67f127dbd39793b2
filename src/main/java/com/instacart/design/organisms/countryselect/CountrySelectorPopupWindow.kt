/*
 * Declares a ListPopupWindow subclass with a protected, null-context constructor.
 */
package com.instacart.design.organisms.countryselect

import android.widget.ListPopupWindow

class CountrySelectorPopupWindow protected constructor() : ListPopupWindow(null) {
}
