/*
 * Creates one express menu row view per call by inflating its layout, then returns the root view
 * paired with a binder that fills it from each item.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.drawer.model.ICExpressMenuItem
import com.instacart.client.navigationdrawer.databinding.IcDrawerExpressRowBinding

class ICDrawerExpressMenuItemViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressMenuItem> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICExpressMenuItem> {
        // Passing false keeps the row detached; the parent only supplies its layout parameters.
        val binding = IcDrawerExpressRowBinding.inflate(
                build.inflater,
                build.parent,
                false
        )
        return ICViewInstance(
                binding.root,
                null,
                bind = ICDrawerExpressMenuItemBinder(binding))
    }
}
