/*
 * Builds a HomeLayoutQuery.Subtitle from an Apollo ResponseReader by reading five fields in index
 * order. The typename, id and text string are required, while the icon and the text color may be
 * null.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

internal object StartANewOrderSubtitleReader : Function1<ResponseReader, HomeLayoutQuery.Subtitle> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.Subtitle = reader.run {
    val __typename = readString(HomeLayoutQuery.Subtitle.RESPONSE_FIELDS[0])!!
    val id = readCustomType<kotlin.String>(HomeLayoutQuery.Subtitle.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    // The response's icon field is stored on the model under the name iconVariant.
    val icon = readString(HomeLayoutQuery.Subtitle.RESPONSE_FIELDS[2])
    val textString = readString(HomeLayoutQuery.Subtitle.RESPONSE_FIELDS[3])!!
    // A present color string is mapped through ViewColor.safeValueOf, and an absent one leaves
    // textColor null.
    val textColor = readString(HomeLayoutQuery.Subtitle.RESPONSE_FIELDS[4])?.let { ViewColor.safeValueOf(it) }
    HomeLayoutQuery.Subtitle(
      __typename = __typename,
      id = id,
      iconVariant = icon,
      textString = textString,
      textColor = textColor
    )
  }
}
