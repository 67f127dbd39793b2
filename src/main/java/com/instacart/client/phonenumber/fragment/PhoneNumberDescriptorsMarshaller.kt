/*
 * Writes one PhoneNumberDescriptors through an Apollo ResponseWriter: its typename and three
 * strings, each under the matching PhoneNumberDescriptors.RESPONSE_FIELDS entry.
 * PhoneNumberMarshaller creates it only for non-null descriptors.
 */
package com.instacart.client.phonenumber.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PhoneNumberDescriptorsMarshaller(private val descriptors: PhoneNumberLayout.PhoneNumberDescriptors) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indices 0 to 3 follow that array's order, so reordering it would shift names.
        writer.writeString(PhoneNumberLayout.PhoneNumberDescriptors.RESPONSE_FIELDS[0], descriptors.__typename)
        writer.writeString(PhoneNumberLayout.PhoneNumberDescriptors.RESPONSE_FIELDS[1], descriptors.phoneNumberString)
        writer.writeString(PhoneNumberLayout.PhoneNumberDescriptors.RESPONSE_FIELDS[2], descriptors.invalidPhoneNumberString)
        writer.writeString(PhoneNumberLayout.PhoneNumberDescriptors.RESPONSE_FIELDS[3], descriptors.noPhoneNumberString)
    }
}
