/*
 * Builds one street address row view. It inflates the search-input layout without attaching it to
 * the parent, sets up the search bar once, and wraps the mode and focus renderers around that
 * binding. It then returns a view instance whose bind function is a StreetAddressInputBinder
 * sharing the same binding and renderers, so every later bind reuses them.
 */
package com.instacart.client.address.suggestions

import android.text.InputType
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.address.management.databinding.IcAddressManagementSearchInputBinding
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.SearchBar
import com.instacart.formula.Renderer

internal class StreetAddressInputFactory : (ICViewArguments) -> ICViewInstance<ICStreetAddressInput> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICStreetAddressInput> {
        val binding = IcAddressManagementSearchInputBinding.inflate(build.inflater, build.parent, false)
        // configureInput returns the function that the binder later calls to draw each Input mode
        // model onto binding.input.
        val changeInputModel = ICInputRenderModel.configureInput(binding.input)

        val renderFocus = Renderer(RenderFocus(binding))
        val renderMode = Renderer(RenderMode(binding))

        binding.searchBar.setMode(SearchBar.Mode.INPUT)
        binding.searchBar.setInputButtonIcon(Icon.SEARCH)
        // Plain text with the first letter of each word capitalized.
        binding.searchBar.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        binding.searchBar.setOnInputEnterActionListener(HideKeyboardOnEnter(binding))

        return ICViewInstance(binding.root, bind = StreetAddressInputBinder(binding, renderMode, renderFocus, changeInputModel))
    }
}
