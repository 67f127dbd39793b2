/*
 * Writes a PhoneNumberVariants object by emitting its typename and four variant strings, each
 * paired with the matching RESPONSE_FIELDS entry, so the output mirrors what PhoneNumberLayout's
 * reader expects.
 */
package com.instacart.client.phonenumber.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PhoneNumberVariantsMarshaller(private val variants: PhoneNumberLayout.PhoneNumberVariants) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indices 0 to 4 must stay aligned with PhoneNumberVariants.RESPONSE_FIELDS; reordering
        // that array without updating these calls would write values under the wrong names.
        writer.writeString(PhoneNumberLayout.PhoneNumberVariants.RESPONSE_FIELDS[0], variants.__typename)
        writer.writeString(PhoneNumberLayout.PhoneNumberVariants.RESPONSE_FIELDS[1], variants.accountSettingsVariant)
        writer.writeString(PhoneNumberLayout.PhoneNumberVariants.RESPONSE_FIELDS[2], variants.checkoutVariant)
        writer.writeString(PhoneNumberLayout.PhoneNumberVariants.RESPONSE_FIELDS[3], variants.giftingVariant)
        writer.writeString(PhoneNumberLayout.PhoneNumberVariants.RESPONSE_FIELDS[4], variants.loginOrSignupVariant)
    }
}
