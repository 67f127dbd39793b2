/*
 * Reads the error's view section as three required strings at ViewSection.RESPONSE_FIELDS indices
 * 0 to 2. A null value for any of them fails the non-null assertion and throws.
 */
package com.instacart.client.instacartloyalty

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.instacartloyalty.AddPartnerLoyaltyCardMutation.ViewSection

internal object ViewSectionReader : Function1<ResponseReader, ViewSection> {
    operator override fun invoke(reader: ResponseReader): ViewSection {
        return AddPartnerLoyaltyCardMutation.ViewSection(
            __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
            titleString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
            descriptionString = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!,
        )
    }
}
