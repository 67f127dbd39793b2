/*
 * Holds the header text and the list of value props for the relaunch benefits section, with no
 * logic of its own.
 */
package com.instacart.client.express.account.nonmember

import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressNonMemberAccountRelaunchBenefitsData(
    val header: ICFormattedText,
    val valueProps: List<ICNonMemberAccountLandingData.ValueProp>
)
