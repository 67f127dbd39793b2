/*
 * Creates the simple drawer header view by inflating its layout and painting its background from
 * the app styling configuration. It then returns the root with a binder for each header model. The
 * color is read once per created view, from that view's context, and not on each bind.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderBinding

class ICDrawerHeaderViewFactory : (ICViewArguments) -> ICViewInstance<ICNavigationDrawerHeaderModel.SimpleHeaderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICNavigationDrawerHeaderModel.SimpleHeaderModel> {
        // Passing false keeps the header detached; the parent only supplies its layout parameters.
        val binding = IcNavigationDrawerHeaderBinding.inflate(build.inflater, build.parent, false)
        binding.rootView.setBackgroundColor(ICAppStylingConfigProvider.getStyle(binding.rootView.context).navDrawerStyle.headerBgColor)
        return ICViewInstance(
                binding.root,
                null,
                bind = ICDrawerHeaderBinder(binding)
        )
    }
}
