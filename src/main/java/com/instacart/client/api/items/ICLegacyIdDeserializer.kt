package com.instacart.client.api.items

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.deser.std.StringDeserializer

/**
 * Reads a legacy id as a string, so numeric values also become an [ICLegacyItemId].
 */
class ICLegacyIdDeserializer : StdDeserializer<ICLegacyItemId>(ICLegacyItemId::class.java) {
    private val stringDeserializer = StringDeserializer()

    /**
     * Going through the string deserializer lets a JSON number such as 123 become the string
     * "123".
     */
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext) : ICLegacyItemId {
        val value = stringDeserializer.deserialize(parser, ctxt)
        return ICLegacyItemId(value)
    }
}
