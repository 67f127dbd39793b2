/*
 * Holds a JSON value that may be either a plain string or an ICFormattedText object. Its
 * deserializer fills one side and leaves the other at its default, and its serializer writes back
 * whichever side is set.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.instacart.client.api.modules.text.ICFormattedText

@JsonDeserialize(using = ICStringOrFormattedTextDeserializer::class)
@JsonSerialize(using = ICStringOrFormattedTextSerializer::class)
data class ICStringOrFormattedText(
  val string: String = "",
  val formattedText: ICFormattedText = ICFormattedText.EMPTY
)
