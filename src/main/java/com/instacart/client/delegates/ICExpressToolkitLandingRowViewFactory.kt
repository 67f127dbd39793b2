/*
 * Inflates a landing row and wraps it in a view instance whose bind step is a binder over that
 * same binding, so each later bind writes into this row.
 */
package com.instacart.client.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.confirmsubscription.ICExpressToolkitLandingRenderModel
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitLandingRowBinding

class ICExpressToolkitLandingRowViewFactory : Function1<ICViewArguments, ICViewInstance<ICExpressToolkitLandingRenderModel>> {
  override fun invoke(buildArguments: ICViewArguments): ICViewInstance<ICExpressToolkitLandingRenderModel> {
    // Passing false leaves the row detached; the parent only supplies layout parameters.
    val binding = IcExpressPartnershipToolkitLandingRowBinding.inflate(buildArguments.inflater, buildArguments.parent, false)
    // Every update rebinds the row in full.
    return ICViewInstance(
      view = binding.root,
      onRemoveTransientState = null,
      bind = ICExpressToolkitLandingRowBinder(binding)
    )
  }
}
