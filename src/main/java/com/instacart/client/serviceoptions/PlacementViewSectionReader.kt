/*
 * Builds a ViewSection from a response reader, reading the fields in RESPONSE_FIELDS order.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

internal object PlacementViewSectionReader : Function1<ResponseReader, ServiceOptionsQuery.ViewSection> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.ViewSection {
    val fields = ServiceOptionsQuery.ViewSection.RESPONSE_FIELDS
    val __typename: String = reader.readString(fields[0])!!
    // Both colors are optional: a null string stays null, and any other string goes through
    // ViewColor.safeValueOf.
    val firstColor: ViewColor? = reader.readString(fields[1])?.let(ViewColor.Companion::safeValueOf)
    // centerTitle is read as a custom scalar and must be present, so a null throws through !!.
    val centerTitle = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
    val secondColor: ViewColor? = reader.readString(fields[3])?.let(ViewColor.Companion::safeValueOf)
    // The formatted message is optional and is parsed by MessageStringFormattedReader when
    // present.
    val messageFormatted: ServiceOptionsQuery.MessageStringFormatted? = reader.readObject(fields[4]) {
        MessageStringFormattedReader.invoke(it)
    }
    return ServiceOptionsQuery.ViewSection(
      __typename,
      firstColor,
      centerTitle,
      secondColor,
      messageFormatted
    )
  }
}
