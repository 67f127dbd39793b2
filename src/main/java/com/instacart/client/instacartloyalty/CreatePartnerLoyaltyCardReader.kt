/*
 * Reads the mutation's result object. __typename is read first, then each fragment field is tried;
 * its type condition decides whether the card reader or the error reader runs, and a non-matching
 * type leaves that fragment null.
 */
package com.instacart.client.instacartloyalty

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.instacartloyalty.AddPartnerLoyaltyCardMutation.CreatePartnerLoyaltyCard

internal object CreatePartnerLoyaltyCardReader :
    Function1<ResponseReader, CreatePartnerLoyaltyCard> {
    operator override fun invoke(reader: ResponseReader): CreatePartnerLoyaltyCard {
        return CreatePartnerLoyaltyCard(
            __typename = reader.readString(CreatePartnerLoyaltyCard.RESPONSE_FIELDS[0])!!,
            asPartnershipOfferLoyaltyPartnerLoyaltyCard = reader.readFragment(CreatePartnerLoyaltyCard.RESPONSE_FIELDS[1],
                AsPartnershipOfferLoyaltyPartnerLoyaltyCardReader),
            asPartnershipOfferLoyaltyError = reader.readFragment(CreatePartnerLoyaltyCard.RESPONSE_FIELDS[2],
                AsPartnershipOfferLoyaltyErrorReader)
        )
    }
}
