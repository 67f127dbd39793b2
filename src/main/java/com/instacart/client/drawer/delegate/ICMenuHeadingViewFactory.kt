/*
 * Inflates a drawer heading view without attaching it to the parent and returns it in a view
 * instance whose bind function sets the heading title through ICMenuHeadingBinder.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.drawer.model.ICMenuHeading
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeadingBinding

internal class ICMenuHeadingViewFactory : (ICViewArguments) -> ICViewInstance<ICMenuHeading> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICMenuHeading> {
        val inflater = arguments.inflater
        val parent = arguments.parent

        // The same binding supplies the root view and the binder's target, so each bind updates
        // this inflated view.
        val binding = IcNavigationDrawerHeadingBinding.inflate(inflater, parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = ICMenuHeadingBinder(binding)
        )
    }
}
