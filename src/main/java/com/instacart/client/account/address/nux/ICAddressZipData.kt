/*
 * Holds the zip field settings for the address form: an optional validator, optional input info,
 * and the hint text.
 */
package com.instacart.client.account.address.nux

import com.instacart.client.core.views.validation.ICValidatorWithMessages
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo

data class ICAddressZipData(
    val validator: ICValidatorWithMessages?,
    val inputInfo: ICZipFieldInputInfo?,
    val zipFieldHint: String
)
