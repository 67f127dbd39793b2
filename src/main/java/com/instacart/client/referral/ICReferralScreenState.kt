/*
 * Holds the referral screen's state: list content wrapped in an LCE type, the search query, the
 * referral offer, a pending notification and two contact lists.
 */
package com.instacart.client.referral

import com.instacart.client.api.referral.ICReferralOffer
import com.instacart.client.referral.delegates.ICContactRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The defaults describe the initial screen: content loading, an empty query, and no offer,
 * notification or contacts.
 */
data class ICReferralScreenState(
    val content: UCT<List<Any>> = Type.Loading.UnitType,
    val query: String = "",
    val referralData: ICReferralOffer? = null,
    val notification: ICTransientNotificationRenderModel? = null,
    val contacts: List<ICContactRenderModel> = emptyList(),
    val recommendedContacts: List<ICContactRenderModel> = emptyList(),
)
