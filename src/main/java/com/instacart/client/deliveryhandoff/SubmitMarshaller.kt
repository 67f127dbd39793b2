/*
 * Writes a Submit into an Apollo response writer as five string fields: __typename, the button and
 * error text, and the submit and success tracking event names, each at its index in
 * Submit.RESPONSE_FIELDS.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.Submit

class SubmitMarshaller(
    val submit: Submit
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Submit.RESPONSE_FIELDS[0], submit.__typename)
        writer.writeString(Submit.RESPONSE_FIELDS[1], submit.buttonString)
        writer.writeString(Submit.RESPONSE_FIELDS[2], submit.errorString)
        // Indices 3 and 4 both hold event names. Swapping them would record the submit event under
        // the success field and the success event under the submit field.
        writer.writeString(Submit.RESPONSE_FIELDS[3], submit.submitTrackingEventName)
        writer.writeString(Submit.RESPONSE_FIELDS[4], submit.successTrackingEventName)
    }
}
