/*
 * Wraps a referral_offer JSON object, using ICReferralOffer.EMPTY when the key is missing.
 */
package com.instacart.client.api.referral

import com.fasterxml.jackson.annotation.JsonProperty

data class ICFetchReferralOfferResponse(
    @JsonProperty("referral_offer") val referralOffer: ICReferralOffer = ICReferralOffer.EMPTY
)
