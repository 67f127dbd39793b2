/*
 * Gathers everything the non-member account screen renders: rows, header data, an optional
 * promo-code model, a close handler and the relaunch flag. It meets BackCallback by forwarding
 * every call to backCallback.
 */
package com.instacart.client.express.account.nonmember

import com.instacart.client.addpromocode.ICAddPromoCodeRenderModel
import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.formula.android.BackCallback

data class ICExpressNonMemberAccountRenderModel(
    val rows: List<Any>,
    val headerData: ICNonMemberAccountLandingData,
    val addPromoCodeRenderModel: ICAddPromoCodeRenderModel?,
    val onCloseClicked: () -> Unit,
    val backCallback: BackCallback,
    val isRelaunchFeatureEnabled: Boolean
) : BackCallback by backCallback
