package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.ui.databinding.IcButtonRowBinding
import com.instacart.design.extensions.applyRenderModel

internal class ICButtonRenderModelBindLambda(
    private val binding: ViewBinding
) : (ICButtonRenderModel) -> Unit {
    /**
     * The cast assumes the binding came from IcButtonRowBinding; any other binding throws
     * ClassCastException.
     */
    override fun invoke(model: ICButtonRenderModel) {
        (binding as IcButtonRowBinding).root.applyRenderModel(model)
    }
}
