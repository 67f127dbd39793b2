/*
 * Writes an InfoPopup into a ResponseWriter, pairing each property with its RESPONSE_FIELDS entry
 * by index. The two nested values are delegated to their own marshallers, and the rest are written
 * as plain strings.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class InfoPopupMarshaller(private val popup: AppeasementQuery.InfoPopup) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indexes 0 to 5 must match the order of RESPONSE_FIELDS; a shifted index writes a value under
    // the wrong field.
    writer.writeString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[0], popup.__typename)
    writer.writeObject(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[1], popup.bodyStringFormatted.marshaller())
    writer.writeString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[2], popup.buttonLabelString)
    writer.writeString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[3], popup.popupOpenTrackingEventName)
    writer.writeObject(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[4], popup.titleImage.marshaller())
    writer.writeString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[5], popup.titleString)
  }
}
