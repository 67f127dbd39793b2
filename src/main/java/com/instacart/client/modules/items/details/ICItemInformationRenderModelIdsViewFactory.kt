/*
 * Inflates the detailed-information view without attaching it to the parent. It returns a view
 * instance whose bind function is a new binder that holds that same binding, so each inflated view
 * has its own binder.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailViewDetailedinformationIdsBinding

class ICItemInformationRenderModelIdsViewFactory : (ICViewArguments) -> ICViewInstance<ICItemInformationRenderModelIds> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICItemInformationRenderModelIds> {
        val binding = IcItemdetailViewDetailedinformationIdsBinding.inflate(viewArguments.inflater, viewArguments.parent, false)
        val rootView = binding.root
        val binder = ICItemInformationRenderModelIdsBinder(binding)
        return ICViewInstance(rootView, null, bind = binder)
    }
}
