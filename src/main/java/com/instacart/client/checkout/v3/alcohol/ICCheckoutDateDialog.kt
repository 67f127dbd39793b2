package com.instacart.client.checkout.v3.alcohol

import java.util.Date

/**
 * Dialog settings; dateValidator returns error text for a bad date, or null to accept it.
 */
class ICCheckoutDateDialog(
    val title: String,
    val defaultDate: Date?,
    val lowerBound: Date?,
    val upperBound: Date?,
    val dateValidator: (Date) -> String?,
    val onDateSelected: ((Date) -> Unit)?
)
