/*
 * Adapts a render function to the untyped bind callback by casting the incoming model to
 * ICInputRenderModel and the binding to IcInputRowBinding before rendering.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.ui.databinding.IcInputRowBinding

internal class BindRenderFunction(
    private val binding: ViewBinding,
    private val renderInput: (renderModel: ICInputRenderModel) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        // A model of any other type throws ClassCastException here.
        val renderModel = model as ICInputRenderModel
        val inputBinding = binding as IcInputRowBinding
        renderInput(renderModel)
    }
}
