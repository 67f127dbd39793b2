/*
 * Defines the formula contract that turns dialog input into the render model. The input holds the
 * promo data to show, plus callbacks for a redeemed code description and for opening a URL.
 */
package com.instacart.client.express.promocodedialog

import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.formula.IFormula

interface ICExpressPromoCodeDialogFormula : IFormula<ICExpressPromoCodeDialogFormula.Input, ICExpressAddPromoCodeDialogRenderModel> {
  data class Input(
      val data: ICAddPromoCodeData,
      val onRedeemed: (ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription) -> Unit,
      val onNavigateToUrl: (url: String) -> Unit
  )
}
