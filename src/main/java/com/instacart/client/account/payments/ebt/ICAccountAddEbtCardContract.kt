/*
 * Parcelable fragment key that opens the add-EBT-card screen, carrying its tag, container path and
 * payment tracking.
 */
package com.instacart.client.account.payments.ebt

import com.instacart.client.account.payments.ICCreatePaymentTracking
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAccountAddEbtCardContract(
    override val tag: String,
    val path: String,
    val tracking: ICCreatePaymentTracking
) : FragmentKey
