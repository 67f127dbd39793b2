/*
 * Serializes a view section as its typename, a picker name string and a tracking-properties value
 * of a custom scalar type.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: AppeasementQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.ViewSection.RESPONSE_FIELDS[0]
    writer.writeString(resField, this.section.__typename)
    writer.writeString(AppeasementQuery.ViewSection.RESPONSE_FIELDS[1], this.section.pickerNameString)
    // The cast requires field 2 to be declared as a CustomTypeField. writeCustom then converts
    // trackingProperties through the custom-type adapter registered for that field.
    writer.writeCustom(AppeasementQuery.ViewSection.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.section.trackingProperties)
  }
}
