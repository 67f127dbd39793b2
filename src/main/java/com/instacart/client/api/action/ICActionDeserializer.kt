/*
 * Turns a JSON node into an ICAction. It reads the "type" text, then resolves the "data" object
 * with a deserializer keyed by that type and built from ICActions.DATA_ACTION_MAP, falling back to
 * ICDefaultActionData.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer
import com.instacart.client.api.types.ICDataTypeDeserializer
import com.instacart.client.logging.ICLog

class ICActionDeserializer : StdNodeBasedDeserializer<ICAction>(ICAction::class.java) {
    override fun convert(root: JsonNode, ctxt: DeserializationContext): ICAction {
        return parseAction(root, ctxt)
    }

    companion object {
        private val dataDeserializer = ICDataTypeDeserializer<ICAction.Data>(
            ICActions.DATA_ACTION_MAP,
            { untypedText -> ICLog.d("Action parsing: no data class for $untypedText") }
        )

        private fun parseData(ctxt: DeserializationContext, root: JsonNode, type: String): ICAction.Data {
            val data = root.get("data")

            // Fallback order: first the data class found for this type, else the raw "data" node
            // read as ICDefaultActionData, else an empty ICDefaultActionData when "data" is
            // absent.
            return dataDeserializer.getData(
                ctxt.parser,
                data,
                listOf(type)
            ) ?: data?.let {
                ICDataTypeDeserializer.read(ctxt.parser.codec, it, ICDefaultActionData::class.java)
            } ?: ICDefaultActionData()
        }

        fun parseAction(root: JsonNode, ctxt: DeserializationContext): ICAction {
            // A missing "type" field returns EMPTY without reading "data", so {"data":{}} yields
            // ICAction.EMPTY.
            val type = root.get("type")?.asText(null) ?: return ICAction.EMPTY
            val data = parseData(ctxt, root, type)
            return ICAction(
                type = type,
                data = data
            )
        }
    }
}
