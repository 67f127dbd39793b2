/*
 * Serialises a DeliveryQuery.PickerProfile: first its type name, then its view section as a nested
 * object written by ViewSection5Marshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PickerProfileMarshaller(
    private val profile: DeliveryQuery.PickerProfile
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter): Unit {
    val __responseFields = DeliveryQuery.PickerProfile.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], profile.__typename)
    // viewSection is used without a null check, so a ViewSection5Marshaller is always built and
    // the nested object is always written.
    writer.writeObject(__responseFields[1], profile.viewSection.let { viewSection -> ViewSection5Marshaller(viewSection) })
  }
}
