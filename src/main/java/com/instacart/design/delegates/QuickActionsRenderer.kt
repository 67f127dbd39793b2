/*
 * Bind callback for a quick-actions view that casts the model to QuickActions and the binding to
 * IcCoreQuickActionsBinding, then forwards the model to the container's render function.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.ui.databinding.IcCoreQuickActionsBinding
import com.instacart.design.molecules.QuickActions

class QuickActionsRenderer(private val binding: ViewBinding) : (Any) -> Unit {
    override fun invoke(renderModel: Any) {
        val model = renderModel as QuickActions<*>
        (binding as IcCoreQuickActionsBinding).quickActionsContainer.render.invoke(model)
    }
}
