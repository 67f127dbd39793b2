/*
 * Builds the id from a JSON string token by delegating to Jackson's StringDeserializer and
 * wrapping the returned text.
 */
package com.instacart.client.api.orders.v2

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.deser.std.StringDeserializer
import java.io.IOException

class ICObfuscatedDeliveryIdDeserializer : StdDeserializer<ICObfuscatedDeliveryId>(ICObfuscatedDeliveryId::class.java) {

    /**
     * One StringDeserializer instance is created per deserializer and reused on every call.
     */
    private val stringDeserializer = StringDeserializer()

    @Throws(IOException::class)
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ICObfuscatedDeliveryId {
        return ICObfuscatedDeliveryId(stringDeserializer.deserialize(parser, ctxt))
    }
}
