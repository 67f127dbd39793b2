/*
 * Builds header rows by inflating the header binding and pairing its root with a binder that fills
 * it from each render model.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.cart.databinding.IcCartItemsHeaderBinding

class ICCartItemsHeaderViewFactory : (ICViewArguments) -> ICViewInstance<ICCartItemsHeaderRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICCartItemsHeaderRenderModel> {
        // Inflated unattached, since the RecyclerView attaches rows itself.
        val binding = IcCartItemsHeaderBinding.inflate(
            args.inflater,
            args.parent,
            false
        )
        return ICViewInstance(binding.root, null, null, ICCartItemsHeaderBinder(binding))
    }
}
