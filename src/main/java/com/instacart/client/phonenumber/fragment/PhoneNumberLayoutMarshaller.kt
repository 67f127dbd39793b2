/*
 * Writes a PhoneNumberLayout through a ResponseWriter: the typename, then phoneNumber handed to
 * PhoneNumberMarshaller, which recurses into the nested objects.
 */
package com.instacart.client.phonenumber.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PhoneNumberLayoutMarshaller(private val layout: PhoneNumberLayout) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PhoneNumberLayout.RESPONSE_FIELDS[0], layout.__typename)
        writer.writeObject(PhoneNumberLayout.RESPONSE_FIELDS[1], PhoneNumberMarshaller(layout.phoneNumber))
    }
}
