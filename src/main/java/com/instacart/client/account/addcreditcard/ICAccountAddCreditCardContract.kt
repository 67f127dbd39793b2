package com.instacart.client.account.addcreditcard

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * The add credit card screen opened from the account payments screen.
 */
@Parcelize
data class ICAccountAddCreditCardContract(override val tag: String = "account add credit card") : FragmentKey
