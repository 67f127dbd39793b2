package com.instacart.client.address.suggestions

import androidx.room.util.CursorUtil
import com.instacart.client.address.management.databinding.IcAddressManagementSearchInputBinding

internal class RenderFocus(
    private val binding: IcAddressManagementSearchInputBinding
) : (Boolean) -> Unit {

    /**
     * False does nothing, so focus already held is never cleared here.
     */
    override fun invoke(focus: Boolean) {
        if (focus) {
            CursorUtil.focusAndShowKeyboard(binding.searchBar.searchInput.editText)
            // Puts the cursor at the end, e.g. text "12 Main" leaves the caret at 7.
            binding.searchBar.setInputSelection(binding.searchBar.inputText.length)
        }
    }
}
