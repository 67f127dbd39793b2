/*
 * Reads an ICStringOrFormattedText from the parser's current token. A string token fills the
 * string field, and any other token is read as an ICFormattedText.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.deser.std.StringDeserializer
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.logging.ICLog
import java.io.IOException

class ICStringOrFormattedTextDeserializer :
  StdDeserializer<ICStringOrFormattedText>(ICStringOrFormattedText::class.java) {
  private val stringDeserializer = StringDeserializer()

  override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): ICStringOrFormattedText {
    var string = ""
    var formattedText = ICFormattedText.EMPTY

    try {
      // hasToken only checks the current token and does not advance the parser.
      if (p?.hasToken(JsonToken.VALUE_STRING) == true) {
        string = stringDeserializer.deserialize(p, ctxt)
      } else if (p != null) {
        formattedText = p.readValueAs(ICFormattedText::class.java)
      }
    } catch (ex: IOException) {
      ICLog.e(ex, "Failed to deserialize ${p?.currentName} in to String or ICFormattedText")
    }

    return ICStringOrFormattedText(
      string = string,
      formattedText = formattedText
    )
  }
}
