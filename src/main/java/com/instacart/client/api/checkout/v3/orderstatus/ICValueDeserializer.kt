/*
 * Reads a survey option value from a JSON node and keeps it only when the node is text. Any other
 * node is logged as an error and turned into an empty value.
 */
package com.instacart.client.api.checkout.v3.orderstatus

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer
import com.instacart.client.logging.ICLog

class ICValueDeserializer : StdNodeBasedDeserializer<ICSurveyOptionsListModule.ICValue>(ICSurveyOptionsListModule.ICValue::class.java) {
    override fun convert(root: JsonNode, ctxt: DeserializationContext): ICSurveyOptionsListModule.ICValue {
        when {
            root.isTextual -> return ICSurveyOptionsListModule.ICValue(root.textValue())
            else -> ICLog.e("not a string : $root")
        }

        // This is reached only for a node that is not text.
        return ICSurveyOptionsListModule.ICValue("")
    }
}
