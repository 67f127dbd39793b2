/*
 * Parcelable fragment key for the account payments screen, tagged "account payments" by default.
 */
package com.instacart.client.account.payments

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAccountPaymentsContract(override val tag: String = "account payments") :  FragmentKey
