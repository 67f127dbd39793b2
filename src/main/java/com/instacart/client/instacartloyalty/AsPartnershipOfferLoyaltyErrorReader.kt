/*
 * Builds an AsPartnershipOfferLoyaltyError from a response reader by reading its three fields at
 * their RESPONSE_FIELDS indices, handing viewSection to ViewSectionReader. Every field is asserted
 * non-null, so a missing value throws NullPointerException.
 */
package com.instacart.client.instacartloyalty

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.instacartloyalty.AddPartnerLoyaltyCardMutation.AsPartnershipOfferLoyaltyError

internal object AsPartnershipOfferLoyaltyErrorReader :
    Function1<ResponseReader, AsPartnershipOfferLoyaltyError> {
    operator override fun invoke(reader: ResponseReader): AsPartnershipOfferLoyaltyError {
        return AsPartnershipOfferLoyaltyError(
            __typename = reader.readString(AsPartnershipOfferLoyaltyError.RESPONSE_FIELDS[0])!!,
            errorType = reader.readString(AsPartnershipOfferLoyaltyError.RESPONSE_FIELDS[1])!!,
            viewSection = reader.readObject(AsPartnershipOfferLoyaltyError.RESPONSE_FIELDS[2], ViewSectionReader)!!,
        )
    }
}
