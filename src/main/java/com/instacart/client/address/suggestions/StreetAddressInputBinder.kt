/*
 * Binds one ICStreetAddressInput to the row on each render. It first switches the visible view by
 * mode, then either refreshes the search bar's text, hint, listener and focus, or renders the
 * input model and passes a false focus flag.
 */
package com.instacart.client.address.suggestions

import androidx.viewbinding.ViewBinding
import com.instacart.client.address.management.databinding.IcAddressManagementSearchInputBinding
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.formula.Renderer

internal class StreetAddressInputBinder(
    private val binding: ViewBinding,
    private val renderMode: Renderer<Boolean>,
    private val renderFocus: Renderer<Boolean>,
    private val renderInput: (ICInputRenderModel) -> Unit
) : (ICStreetAddressInput) -> Unit {

    override fun invoke(input: ICStreetAddressInput) {
        // Smart-casts the binding so the search-input views can be used below; any other binding
        // type throws ClassCastException here.
        binding as IcAddressManagementSearchInputBinding

        val isSearch = input.mode is ICStreetAddressInput.Mode.Search
        renderMode.invoke(isSearch)

        val mode = input.mode
        when (mode) {
            is ICStreetAddressInput.Mode.Search -> {
                // Detach the listener so the text update below doesn't trigger onTextChanged
                binding.searchBar.setOnInputChangedListener(null)
                // The text is written only when it differs from what the field already shows, so a
                // re-bind with the same text leaves the field untouched.
                if (binding.searchBar.searchInput.editText.text.toString() != mode.text) {
                    binding.searchBar.setInputText(mode.text)
                }
                binding.searchBar.setInputHint(mode.hint)
                // The new listener wraps this render's mode, so later typing reaches the current
                // callback rather than one from an earlier bind.
                binding.searchBar.setOnInputChangedListener(SearchTextListener(mode))
                renderFocus.invoke(mode.focusInitially)
            }

            is ICStreetAddressInput.Mode.Input -> {
                renderInput(mode.input)
                // RenderFocus does nothing for false, so Input mode never shows the keyboard.
                renderFocus.invoke(false)
            }
        }
    }
}
