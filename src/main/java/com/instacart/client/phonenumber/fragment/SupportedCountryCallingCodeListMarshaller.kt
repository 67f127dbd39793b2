/*
 * Writes one supported-country entry, its typename, calling code, ISO code and name, under
 * SupportedCountryCallingCodeList.RESPONSE_FIELDS. PhoneNumberMarshaller creates one instance per
 * list element.
 */
package com.instacart.client.phonenumber.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SupportedCountryCallingCodeListMarshaller(private val list: PhoneNumberLayout.SupportedCountryCallingCodeList) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each index pairs a value with its declared response name, so these calls must follow the
        // companion array's order.
        writer.writeString(PhoneNumberLayout.SupportedCountryCallingCodeList.RESPONSE_FIELDS[0], list.__typename)
        writer.writeString(PhoneNumberLayout.SupportedCountryCallingCodeList.RESPONSE_FIELDS[1], list.countryCallingCodeString)
        writer.writeString(PhoneNumberLayout.SupportedCountryCallingCodeList.RESPONSE_FIELDS[2], list.countryIsoString)
        writer.writeString(PhoneNumberLayout.SupportedCountryCallingCodeList.RESPONSE_FIELDS[3], list.countryNameString)
    }
}
