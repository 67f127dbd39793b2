/*
 * Turns a JSON double counted in seconds into a TimeStamp in milliseconds.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.logging.ICLog

class ICDataDependencyDeserializer : StdNodeBasedDeserializer<TimeStamp>(TimeStamp::class.java) {
    override fun convert(root: JsonNode, ctxt: DeserializationContext): TimeStamp {
        if (root.isDouble) {
            // For example, 1.5 becomes 1500, and toLong truncates any fraction left after scaling.
            return TimeStamp(Milliseconds((root.doubleValue() * 1000).toLong()))
        } else {
            // An integer node like 5 is not a double, so it yields zero.
            ICLog.e("not a double : $root")
            return TimeStamp(Milliseconds(0))
        }
    }
}
