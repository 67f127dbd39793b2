/*
 * Screen-level model for the member account page: rows, banner header, optional promo code model
 * and close callback. Back handling is delegated to the supplied BackCallback.
 */
package com.instacart.client.express.account.member

import com.instacart.client.addpromocode.ICAddPromoCodeRenderModel
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBannerData
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.formula.android.BackCallback

data class ICExpressMemberAccountRenderModel(
    val rows: List<Any>,
    val headerData: ICExpressMemberAccountBannerData,
    val addPromoCodeRenderModel: ICAddPromoCodeRenderModel?,
    val onCloseClicked: () -> Unit,
    private val backCallback: BackCallback,
    val isRelaunchFeatureEnabled: Boolean,
    val isLightStatusBar: Boolean = false,
) : BackCallback by backCallback, ICHasStatusBar {
    /**
     * The dark-theme argument is ignored; the fixed flag, false by default, decides.
     */
    override fun isLightStatusBar(isDarkTheme: Boolean) = isLightStatusBar
}
