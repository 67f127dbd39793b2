/*
 * Applies a focus flag to the search input: true shows the keyboard and places the cursor after
 * the text.
 */
package com.instacart.client.address.suggestions

import com.instacart.library.util.ILKeyboardUtils
import com.instacart.client.address.management.databinding.IcAddressManagementSearchInputBinding

internal class RenderFocus(
    private val binding: IcAddressManagementSearchInputBinding
) : (Boolean) -> Unit {

    override fun invoke(focus: Boolean) {
        // False leaves the keyboard and the cursor exactly as they are.
        if (focus) {
            val editText = binding.searchBar.searchInput.editText
            // Posting defers the keyboard until the view is attached and laid out.
            editText.post { ILKeyboardUtils.showKeyboard(editText) }
            // A selection at the text length, for example 12 for a 12-character entry, puts the
            // cursor after the last character.
            binding.searchBar.setInputSelection(editText.text.length)
        }
    }
}
