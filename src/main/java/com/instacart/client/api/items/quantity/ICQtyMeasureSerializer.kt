package com.instacart.client.api.items.quantity

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Writes a measure as its type string, the form [ICQtyMeasureDeserializer] reads.
 */
class ICQtyMeasureSerializer : StdSerializer<ICQtyMeasure>(ICQtyMeasure::class.java) {
  override fun serialize(value: ICQtyMeasure, generator: JsonGenerator, provider: SerializerProvider) {
    generator.writeString(value.type)
  }
}
