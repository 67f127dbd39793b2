/*
 * Turns a checkout-errors module state into the flat list of row models a recycler list renders.
 * The rows are a centered title, one centered warning-colored line per error message, transparent
 * spacers between these groups and a closing divider. The state comes from
 * ICCheckoutErrorsStateProvider, and callers check isForObject before calling build.
 */
package com.instacart.client.checkout.v3.error

import android.view.Gravity
import com.instacart.client.checkout.v3.ICCheckoutErrorsModuleState
import com.instacart.client.checkout.v3.ICModelBuilder
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICCheckoutErrorsModelBuilder : ICModelBuilder<Any> {
  override fun isForObject(data: Any): Boolean = data is ICCheckoutErrorsModuleState

  override fun build(data: Any): List<Any> {
    // The unchecked cast throws ClassCastException for anything isForObject rejects, so build must
    // only run after that check passes.
    data as ICCheckoutErrorsModuleState

    return buildList<Any> {
      add(
          ICSpaceAdapterDelegate.RenderModel(id = "space1 ${data.id}", width = Dimension.Dp(0), height = Dimension.Dp(8), R.color.ic__transparent)
      )

      add(
          ICTextDelegate.RenderModel(id = "title ${data.id}", text = data.module.title, textSizeSp = 16f,
            textColorId = R.color.ic__checkout_text_color_primary, true, gravity = Gravity.CENTER)
      )

      add(
          ICSpaceAdapterDelegate.RenderModel(id = "space2 ${data.id}", width = Dimension.Dp(0), height = Dimension.Dp(8), R.color.ic__transparent)
      )

      // Each error row gets the id "error<index> <module id>". Two errors in module X yield
      // "error0 X" and "error1 X", and seven rows in all.
      data.module.errors.forEachIndexed { i, message ->
        add(
            ICTextDelegate.RenderModel(id = "error$i ${data.id}", text = message, textSizeSp = 14f, textColorId = R.color.ic__warning,
              gravity = Gravity.CENTER)
        )
      }

      add(
          ICSpaceAdapterDelegate.RenderModel(id = "space3 ${data.id}", width = Dimension.Dp(0), height = Dimension.Dp(8), R.color.ic__transparent)
      )

      add(
          ICDividerAdapterDelegate.RenderModel(id = "divider ${data.id}")
      )
    }
  }
}
