/*
 * Holds the tip screen state: explicit tip data, the tip option list, an optional selected option,
 * tracking params and a first-load flag, all defaulting to empty, None or false.
 */
package com.instacart.client.checkout.v3.tip

import arrow.core.None
import arrow.core.Option
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICExplicitTipData

data class ICTipChoiceState(
    val data: ICExplicitTipData = ICExplicitTipData.EMPTY,
    val selectedTip: Option<ICTipOption> = None,
    val tips: List<ICTipOption> = listOf(),
    val moduleTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    val isFirstLoad: Boolean = false
)
