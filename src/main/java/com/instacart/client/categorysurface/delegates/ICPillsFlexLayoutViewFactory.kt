/*
 * Inflates the pills layout without attaching it to the parent. It returns a view instance whose
 * bind action rebuilds the row for every model it receives. That action keeps the same binding for
 * the whole life of the view, so every rebind draws into the one inflated root.
 */
package com.instacart.client.categorysurface.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.categorysurface.databinding.IcPillsFlexLayoutBinding
import com.instacart.client.starmarket.R

internal class ICPillsFlexLayoutViewFactory : (ICViewArguments) -> ICViewInstance<ICPillsFlexLayoutRenderModel> {
    override fun invoke(viewArgs: ICViewArguments): ICViewInstance<ICPillsFlexLayoutRenderModel> {
        val binding = IcPillsFlexLayoutBinding.bind(viewArgs.inflater.inflate(R.layout.ic__pills_flex_layout, viewArgs.parent, false))
        return ICViewInstance(
            binding.root,
            null,
            bind = ICPillsFlexLayoutBindAction(binding),
        )
    }
}
