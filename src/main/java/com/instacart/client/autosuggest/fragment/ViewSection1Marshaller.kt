/*
 * Writes a ViewSection1 back to the response one field at a time, in RESPONSE_FIELDS index order,
 * and hands nested objects to their own marshallers.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ViewSection1

public class ViewSection1Marshaller(
  val section: ViewSection1,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(ViewSection1.RESPONSE_FIELDS[1], section.textString)
    writer.writeObject(ViewSection1.RESPONSE_FIELDS[2], section.retailerImage.marshaller())
    // Index 3 is cast to CustomTypeField because writeCustom needs the custom scalar type to
    // encode trackingProperties.
    writer.writeCustom(ViewSection1.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
        section.trackingProperties)
    // retailerImage is always written, but clickTrackingEvent is optional; when it is null,
    // writeObject receives a null marshaller for this field.
    writer.writeObject(ViewSection1.RESPONSE_FIELDS[4], section.clickTrackingEvent?.marshaller())
  }
}
