/*
 * Binds a landing row render model to an inflated row by writing the model's data into the row's
 * content view as formatted text.
 */
package com.instacart.client.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.confirmsubscription.ICExpressToolkitLandingRenderModel
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitLandingRowBinding

class ICExpressToolkitLandingRowBinder(private val binding: ViewBinding) : Function1<ICExpressToolkitLandingRenderModel, Unit> {
  private fun bindModel(model: ICExpressToolkitLandingRenderModel): Unit {
    // The cast expects the landing row binding made by the view factory; any other binding type
    // throws ClassCastException.
    val rowBinding = binding as IcExpressPartnershipToolkitLandingRowBinding
    rowBinding.landingRowContent.setFormattedText(model.data)
  }

  override fun invoke(model: ICExpressToolkitLandingRenderModel): Unit = bindModel(model)
}
