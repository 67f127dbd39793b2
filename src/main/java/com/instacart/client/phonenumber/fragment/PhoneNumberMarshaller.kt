/*
 * Writes a PhoneNumber's four fields in RESPONSE_FIELDS order, handing nested objects and list
 * elements to their own marshallers.
 */
package com.instacart.client.phonenumber.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PhoneNumberMarshaller(private val phoneNumber: PhoneNumberLayout.PhoneNumber) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PhoneNumberLayout.PhoneNumber.RESPONSE_FIELDS[0], phoneNumber.__typename)
        // A null descriptors value yields a null marshaller, so writeObject records the field as
        // null instead of failing; the variants field below uses the same pattern.
        writer.writeObject(PhoneNumberLayout.PhoneNumber.RESPONSE_FIELDS[1], phoneNumber.phoneNumberDescriptors?.let { PhoneNumberDescriptorsMarshaller(
            it
        ) })
        // Each element gets its own SupportedCountryCallingCodeListMarshaller; an empty list
        // writes no elements.
        writer.writeList(PhoneNumberLayout.PhoneNumber.RESPONSE_FIELDS[2], phoneNumber.supportedCountryCallingCodeLists) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(SupportedCountryCallingCodeListMarshaller(value)) }
        }
        writer.writeObject(PhoneNumberLayout.PhoneNumber.RESPONSE_FIELDS[3], phoneNumber.phoneNumberVariants?.let { PhoneNumberVariantsMarshaller(
            it
        ) })
    }
}
