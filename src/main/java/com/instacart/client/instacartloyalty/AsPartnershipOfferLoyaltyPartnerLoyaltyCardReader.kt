/*
 * Reads the loyalty-card fragment field by field at the indices of its RESPONSE_FIELDS array. The
 * id is read through the custom ID scalar type, and every field except tierCode is asserted
 * non-null, so a missing required value throws.
 */
package com.instacart.client.instacartloyalty

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.PartnershipOfferLoyaltyPartnerCode
import com.instacart.client.instacartloyalty.AddPartnerLoyaltyCardMutation.AsPartnershipOfferLoyaltyPartnerLoyaltyCard

internal object AsPartnershipOfferLoyaltyPartnerLoyaltyCardReader :
    Function1<ResponseReader, AsPartnershipOfferLoyaltyPartnerLoyaltyCard> {
    operator override fun invoke(reader: ResponseReader): AsPartnershipOfferLoyaltyPartnerLoyaltyCard {
        return AsPartnershipOfferLoyaltyPartnerLoyaltyCard(
            __typename = reader.readString(AsPartnershipOfferLoyaltyPartnerLoyaltyCard.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(AsPartnershipOfferLoyaltyPartnerLoyaltyCard.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            cardNumber = reader.readString(AsPartnershipOfferLoyaltyPartnerLoyaltyCard.RESPONSE_FIELDS[2])!!,
            partnerCode = reader.readString(AsPartnershipOfferLoyaltyPartnerLoyaltyCard.RESPONSE_FIELDS[3])!!.let {
                // partnerCode arrives as a plain string and is turned back into the enum with
                // safeValueOf, the reverse of the rawValue used when marshalling.
                PartnershipOfferLoyaltyPartnerCode.safeValueOf(
                    it
                )
            },
            tierCode = reader.readString(AsPartnershipOfferLoyaltyPartnerLoyaltyCard.RESPONSE_FIELDS[4]),
        )
    }
}
