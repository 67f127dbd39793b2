/*
 * Writes a row model's disclaimer text into the view binding it holds.
 */
package com.instacart.client.ui.disclaimer.ids

import androidx.viewbinding.ViewBinding
import com.instacart.client.ui.delegates.impl.databinding.IcModuleViewDisclaimerIdsBinding

class ICDisclaimerRenderModelIdsBinder(
    private val binding: ViewBinding
) : (ICDisclaimerRenderModelIds) -> Unit {
    /**
     * The cast matches the binding type the delegate builder creates; any other binding type
     * throws ClassCastException.
     */
    override fun invoke(renderModel: ICDisclaimerRenderModelIds) {
        (binding as IcModuleViewDisclaimerIdsBinding).disclaimer.text = renderModel.disclaimer
    }
}
