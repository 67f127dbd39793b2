/*
 * Handles the search bar's enter action by hiding the soft keyboard from the search bar, and it
 * always returns true.
 */
package com.instacart.client.address.suggestions

import com.instacart.client.address.management.databinding.IcAddressManagementSearchInputBinding
import com.instacart.library.util.ILKeyboardUtils

internal class HideKeyboardOnEnter(
    private val binding: IcAddressManagementSearchInputBinding
) : () -> Boolean {

    override fun invoke(): Boolean {
        ILKeyboardUtils.hideKeyboard(binding.searchBar)
        return true
    }
}
