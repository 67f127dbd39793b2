/*
 * Builds ICInteraction values from a JSON tree: the type text chooses, through
 * ICInteractions.DATA_ACTION_MAP, which data class the data node is read into, and the result
 * keeps both.
 */
package com.instacart.client.api.items.interaction

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer
import com.instacart.client.api.types.ICDataTypeDeserializer
import com.instacart.client.logging.ICLog

class ICInteractionDeserializer() : StdNodeBasedDeserializer<ICInteraction>(ICInteraction::class.java) {
    private val dataDeserializer: ICDataTypeDeserializer<ICInteraction.Data> =
        ICDataTypeDeserializer(ICInteractions.DATA_ACTION_MAP) { className ->
            ICLog.d(className)
        }

    override fun convert(root: JsonNode, ctxt: DeserializationContext): ICInteraction {
        // A missing type key gives null from get, and a JSON null node gives the null default from
        // asText, so both cases reach the EMPTY return.
        val type = root.get("type")?.asText(null)
        if (type == null) {
            // Returns the shared instance without reading data.
            return ICInteraction.EMPTY
        }

        // The type is the only lookup key, wrapped in a one-element list.
        val data = dataDeserializer.getData(
            ctxt.parser,
            root.get("data"),
            listOf(type),
        )

        return ICInteraction(type = type, data = data)
    }
}
