/*
 * Declares a formula contract whose input carries user, location and address data plus navigation
 * and engagement callbacks. Its state holds an optional retailer intro sheet, and its output is a
 * dialog render model.
 */
package com.instacart.client.homeonloadmodal

import com.instacart.formula.IFormula
import com.instacart.formula.dialog.ICDialogRenderModel

interface ICHomeOnLoadModalFormula : IFormula<ICHomeOnLoadModalFormula.Input, ICHomeOnLoadModalFormula.Output> {

    data class Input(
        val cacheKey: String,
        val userId: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val addressId: String,
        val navigateToRetailer: (retailerId: String) -> Unit,
        val onModalEngaged: () -> Unit
    )

    data class State(
        val modal: ICRetailerIntroSheet? = null
    )

    data class Output(
        val dialog: ICDialogRenderModel<*>
    )
}
