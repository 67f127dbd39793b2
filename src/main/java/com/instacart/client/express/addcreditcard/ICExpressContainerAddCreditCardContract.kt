/*
 * Parcelable fragment key that opens the express add-card screen, carrying the payment data and
 * whether to select the new card.
 */
package com.instacart.client.express.addcreditcard

import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICExpressContainerAddCreditCardContract constructor(
    val selectPaymentData: ICSelectPaymentData,
    val selectPaymentMethodForExpressUponSuccess: Boolean = false,
    override val tag: String = "express container add card"
) : FragmentKey
