/*
 * Inflates the special-request layout, styles its root card and action text once per view, and
 * returns a view instance whose bind step is a SpecialRequestBinder over that binding.
 */
package com.instacart.client.search

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.search.databinding.IcSearchSpecialRequestBinding
import com.instacart.client.starmarket.R

class SpecialRequestViewFactory : (ICViewArguments) -> ICViewInstance<ICSpecialRequestRenderModel> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICSpecialRequestRenderModel> {
        // Passing false lets the parent supply layout params while the adapter does the attaching.
        val viewBinding = IcSearchSpecialRequestBinding.inflate(viewArguments.inflater,
            viewArguments.parent,
            false)

        // Card radius and elevation are read from design dimensions as pixel values.
        viewBinding.root.let {
            it.radius = it.resources.getDimension(R.dimen.ds_radius_card)
            it.elevation = it.resources.getDimension(R.dimen.ds_elevation_card)
        }

        // The action takes the app's header action color and a ripple foreground.
        viewBinding.action.apply {
            setTextColor(ICAppStyleManager.getHeaderActionColor(viewBinding.root.context))
            ICAppStyleManager.applyRippleForeground(this)
        }

        return ICViewInstance(
            viewBinding.root,
            null,
            bind = SpecialRequestBinder(viewBinding))
    }
}
