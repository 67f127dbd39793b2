/*
 * Reads a Seconds value from a JSON node, accepting any node Jackson can convert to a long; for
 * example, 90 becomes Seconds(90).
 */
package com.instacart.client.api

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer
import com.instacart.client.core.time.Seconds
import com.instacart.client.logging.ICLog

class ICSecondsDeserializer : StdNodeBasedDeserializer<Seconds>(Seconds::class.java) {
    override fun convert(root: JsonNode, ctxt: DeserializationContext): Seconds {
        return if (root.canConvertToLong()) {
            Seconds(root.longValue())
        } else {
            // Bad input is logged and becomes Seconds(0) rather than failing the whole payload.
            ICLog.e("not a long : $root")
            Seconds(0L)
        }
    }
}
