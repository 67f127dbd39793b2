/*
 * Inflates the header card layout against its parent and returns the root view paired with a
 * HeaderCardBindAction. That action holds the same binding and arguments, so every later bind
 * writes into this one inflated layout.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderCardBinding

class HeaderCardBindingFactory : (ICViewArguments) -> ICViewInstance<ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card> {
        // Passing false means the parent is used only for layout parameters; the caller adds the
        // view itself.
        val binding = IcNavigationDrawerHeaderCardBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = HeaderCardBindAction(binding, build)
        )
    }
}
