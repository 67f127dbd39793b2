/*
 * Creates the item information row. It inflates ic__itemdetail_information without attaching it to
 * the parent and binds it with IcItemdetailInformationBinding. It then returns the root view with
 * an ICItemInformationBinder as the bind callback that fills the row from each render model.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemdetailInformationBinding
import com.instacart.client.starmarket.R

class ICItemInformationDelegateFactory : (ICViewArguments) -> ICViewInstance<ICItemInformationRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICItemInformationRenderModel> {
        val view = arguments.inflater.inflate(R.layout.ic__itemdetail_information, arguments.parent, false)
        val binding: ViewBinding = IcItemdetailInformationBinding.bind(view)
        return ICViewInstance(binding.root, null, bind = ICItemInformationBinder(binding))
    }
}
