package com.instacart.client.api.items

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Writes a legacy id as its plain string, the form [ICLegacyIdDeserializer] reads.
 */
class ICLegacyIdSerializer : StdSerializer<ICLegacyItemId>(ICLegacyItemId::class.java) {
    override fun serialize(value: ICLegacyItemId, generator: JsonGenerator, provider: SerializerProvider) {
        generator.writeString(value.value)
    }
}
