/*
 * Inflates a plan card and returns a view instance whose bind step is a plan card binder over that
 * same binding, so every bind writes into this view. The delegate factory is only handed on to the
 * binder.
 */
package com.instacart.client.delegates

import com.instacart.client.ICExpressToolkitSelectedPlanRenderModel
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitPlanCardBinding

class ICExpressToolkitPlanCardViewFactory(private val factory: ICExpressToolkitPlanCardDelegateFactory) : Function1<ICViewArguments, ICViewInstance<ICExpressToolkitSelectedPlanRenderModel>> {
  override fun invoke(buildArguments: ICViewArguments): ICViewInstance<ICExpressToolkitSelectedPlanRenderModel> {
    // Passing false leaves the card detached; the parent only supplies layout parameters.
    val binding = IcExpressPartnershipToolkitPlanCardBinding.inflate(buildArguments.inflater, buildArguments.parent, false)
    return ICViewInstance(
      view = binding.root,
      onRemoveTransientState = null,
      bind = ICExpressToolkitPlanCardBinder(binding, factory)
    )
  }
}
