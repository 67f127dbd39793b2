/*
 * Has the same fields and defaults as the choice-dialog request; both colors are nullable Ints.
 */
package com.mivonix.beamsdk.api

data class BeamNonprofitDialogBeforeCheckoutRequest(
    val userId: String,
    val storeId: String,
    val showFirstTimeUserOnly: Boolean = false,
    val headerBottomBorderColor: Int? = null,
    val customProgressBarColor: Int? = null
)
