/*
 * Bundles the promo data, the redeem's loading or error state, and the submit and default-terms
 * callbacks the view invokes.
 */
package com.instacart.client.express.promocodedialog

import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.pelvora.lce.UCT

data class ICExpressAddPromoCodeDialogRenderModel(
    val data: ICAddPromoCodeData,
    val contentEvent: UCT<Unit>,
    val onSubmit: (String) -> Unit,
    val onDefaultTsAndCsPressed: () -> Unit
)
