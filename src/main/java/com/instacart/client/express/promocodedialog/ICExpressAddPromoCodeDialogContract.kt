/*
 * Builds the promo-code dialog as an AppCompatDialog using the design-system alert theme. Its
 * content is an inflated binding with rounded, clipped corners, and it is paired with the view
 * that renders each model onto that same binding.
 */
package com.instacart.client.express.promocodedialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.express.promocodedialog.databinding.IcAddPromoCodeDialogBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.outlines.RoundedRectOutlineProvider
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICExpressAddPromoCodeDialogContract : ICDialogContract<ICExpressAddPromoCodeDialogRenderModel> {
  override fun createComponent(context: Context): ICDialogComponent<ICExpressAddPromoCodeDialogRenderModel> {
    val dialog = AppCompatDialog(context, R.style.ds_alert_dialog_theme)
    val binding = IcAddPromoCodeDialogBinding.inflate(LayoutInflater.from(context))

    dialog.setContentView(binding.root)

    binding.root.apply {
      // Without clipping to the outline, the rounded outline set below would only shape the
      // shadow, and the content would still draw square corners.
      clipToOutline = true
      RoundedRectOutlineProvider.setOutline(this, context.resources.getDimension(R.dimen.ds_radius_alert))
    }

    return ICDialogComponent(dialog, ICExpressAddPromoCodeDialogView(binding))
  }
}
