/*
 * Reads a Subtitle1 from a response. The typename, the custom-typed id and the text are required
 * and unwrapped with !!, so a missing one throws. The icon variant, the text color and the hex
 * color may be null.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

@Suppress("UNCHECKED_CAST")
internal object StoresOpenLateSubtitleReader : Function1<ResponseReader, HomeLayoutQuery.Subtitle1> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.Subtitle1 {
    // textColor turns its raw string into a ViewColor through safeValueOf, and a null string stays
    // null without that call. Subtitle1Marshaller writes it back as rawValue.
    return HomeLayoutQuery.Subtitle1(
        __typename = reader.readString(HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        iconVariant = reader.readString(HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS[2]),
        textString = reader.readString(HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS[3])!!,
        textColor = reader.readString(HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS[4])?.let { ViewColor.safeValueOf(it) },
        textHexString = reader.readString(HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS[5])
    )
  }
}
