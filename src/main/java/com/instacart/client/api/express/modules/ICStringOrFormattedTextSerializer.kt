/*
 * Writes an ICStringOrFormattedText to JSON as one value, either the formatted text object or the
 * plain string, matching the two shapes the deserializer accepts.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.instacart.client.api.modules.text.ICFormattedText

class ICStringOrFormattedTextSerializer : StdSerializer<ICStringOrFormattedText>(ICStringOrFormattedText::class.java) {

  override fun serialize(value: ICStringOrFormattedText?, gen: JsonGenerator?, provider: SerializerProvider?) {
    if (value != null) {
      // Formatted text wins whenever it differs from EMPTY, even if string is also set. A value
      // with both sides empty is written as an empty JSON string.
      if (value.formattedText != ICFormattedText.EMPTY) {
        gen?.writeObject(value.formattedText)
      } else {
        gen?.writeString(value.string)
      }
    }
  }
}
