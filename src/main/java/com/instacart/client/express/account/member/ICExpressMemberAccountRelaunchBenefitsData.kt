/*
 * Holds the benefits list and formatted header text for the relaunch benefits section.
 */
package com.instacart.client.express.account.member

import com.instacart.client.api.express.account.ICExpressValueProp
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressMemberAccountRelaunchBenefitsData(
    val benefitsList: List<ICExpressValueProp>,
    val headerText: ICFormattedText
)
