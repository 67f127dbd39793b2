/*
 * Contract for a formula that turns an Input into an ICExpressCreditBackRenderModel, reporting
 * upsell navigation by express type and bottom sheet load or dismiss by cacheKey.
 */
package com.instacart.client.expresscreditback

import com.instacart.formula.IFormula

interface ICExpressCreditBackFormula : IFormula<ICExpressCreditBackFormula.Input, ICExpressCreditBackRenderModel> {
    data class Input(
        val cacheKey: String,
        val showLoading: Boolean,
        val onNavigateToExpressUpsell: (ICExpressCreditBackFormula.ExpressType) -> Unit,
        val onBottomSheetLoaded: (cacheKey: String) -> Unit = {},
        val onBottomSheetDismissed: (cacheKey: String) -> Unit = {}
    )

    enum class ExpressType {
        Trial,
        NonTrial
    }
}
