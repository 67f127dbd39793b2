/*
 * Custom Jackson deserializer for ICLabeledAction: it reads the whole JSON object as a tree, takes
 * the label from it and passes the same node to ICActionDeserializer.parseAction to build the
 * action.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.node.ObjectNode
import com.instacart.client.api.action.ICActionDeserializer

class ICLabeledActionDeserializer : JsonDeserializer<ICLabeledAction>() {
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ICLabeledAction {
        // When no tree is read, returns EMPTY.
        val node = parser.readValueAsTree<ObjectNode?>() ?: return ICLabeledAction.EMPTY
        // A missing label key yields an empty label.
        return ICLabeledAction(
            label = node.get("label")?.asText("").orEmpty(),
            action = ICActionDeserializer.parseAction(node, ctxt)
        )
    }
}
