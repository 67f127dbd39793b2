/*
 * Deserializes a measure by reading the current JSON token as a string with Jackson's
 * StringDeserializer and then mapping that text through ICQtyMeasure.fromType. Unknown values
 * therefore become Unknown rather than an error.
 */
package com.instacart.client.api.items.quantity

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.deser.std.StringDeserializer

class ICQtyMeasureDeserializer : StdDeserializer<ICQtyMeasure>(ICQtyMeasure::class.java) {
  private val stringDeserializer = StringDeserializer()

  override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ICQtyMeasure {
    val type = stringDeserializer.deserialize(parser, ctxt)
    return ICQtyMeasure.fromType(type)
  }
}
