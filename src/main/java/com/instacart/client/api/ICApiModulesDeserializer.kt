/*
 * Turns a JSON module object into a concrete ICApiModule by reading it as a tree and branching on
 * its type field. The injected mapper binds the node, so the mapper's configuration applies.
 * Unknown types and binding failures both give null instead of an exception.
 */
package com.instacart.client.api

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.instacart.client.api.checkout.v2.tip.ICTipV2ApiModule
import com.instacart.client.api.rate.ICRatingTipModule
import com.instacart.client.logging.ICLog

class ICApiModulesDeserializer(private val mapper: ObjectMapper) : JsonDeserializer<ICApiModule>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): ICApiModule? {
        val node: ObjectNode? = parser.readValueAsTree()
        // A missing node or missing type field gives an empty type, which matches no branch and
        // falls through to else.
        val type = node?.get(TYPE_PARAMETER)?.asText() ?: ""
        return try {
            when (type) {
                ICApiModule.CHECKOUT_CIRCLE_TYPE -> {
                    // Circle tip modules are bound through a TypeReference, while the other three
                    // types use a plain class reader.
                    mapper.readerFor(object : TypeReference<ICTipV2ApiModule>() {}).readValue<ICTipV2ApiModule>(node)
                }
                ICApiModule.CHECKOUT_TIP_TYPE -> {
                    // Checkout tip, rating tip and service fee types are all bound to
                    // ICRatingTipModule.
                    mapper.readerFor(ICRatingTipModule::class.java).readValue<ICRatingTipModule>(node)
                }
                ICApiModule.CHECKOUT_RATING_TIP_TYPE -> {
                    mapper.readerFor(ICRatingTipModule::class.java).readValue<ICRatingTipModule>(node)
                }
                ICApiModule.CHECKOUT_PRICING_SERVICE_FEE_TYPE -> {
                    mapper.readerFor(ICRatingTipModule::class.java).readValue<ICRatingTipModule>(node)
                }
                else -> {
                    // Returns directly from deserialize, so an unrecognised type yields null
                    // without logging.
                    return null
                }
            }
        } catch (e: Exception) {
            // Binding errors are logged and swallowed, and the method returns null instead of
            // throwing.
            ICLog.e(e)
            null
        }
    }

    companion object {
        private const val TYPE_PARAMETER = "type"
    }
}
