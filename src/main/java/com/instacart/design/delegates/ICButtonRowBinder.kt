/*
 * Serves as the bind callback for an inflated button row, applying each incoming model to the
 * row's root view.
 */
package com.instacart.design.delegates

import com.instacart.client.ui.databinding.IcButtonRowBinding
import com.instacart.design.extensions.applyRenderModel

internal class ICButtonRowBinder(
    private val binding: IcButtonRowBinding
) : (ICButtonRenderModel) -> Unit {
    override fun invoke(model: ICButtonRenderModel) {
        binding.root.applyRenderModel(model)
    }
}
