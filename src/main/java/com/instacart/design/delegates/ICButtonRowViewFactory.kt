/*
 * Creates the view for a button row by inflating the row layout and pairing its root with a binder
 * for later models.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcButtonRowBinding

internal class ICButtonRowViewFactory : (ICViewArguments) -> ICViewInstance<ICButtonRenderModel> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICButtonRenderModel> {
        // Passing false leaves attaching to the list, and the parent only supplies layout params.
        val binding = IcButtonRowBinding.inflate(viewArguments.inflater, viewArguments.parent, false)
        return ICViewInstance(binding.root, null, bind = ICButtonRowBinder(binding))
    }
}
