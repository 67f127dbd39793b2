/*
 * Turns a JSON node into data by trying each given type name in order. It reads the node with the
 * class mapped to that name and keeps the first non-null result. If no name yields data, every
 * name is passed to the logging callback.
 */
package com.instacart.client.api.types

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectReader

class ICDataTypeDeserializer<T>(
    private val dataClassMap: Map<String, Class<out T>>,
    private val logMessageBlock: (String) -> Unit
) {

  fun getData(parser: JsonParser, node: JsonNode?, types: List<String>): T? {
    if (node == null) return null

    var data: T? = null
    for (type in types) {
      val clazz = dataClassMap[type]
      // A type name with no class in the map is skipped instead of failing.
      val item = if (clazz == null) null else read(parser.codec, node, clazz)
      if (item != null) {
        data = item
        break
      }
    }

    // Logging runs only when nothing was read, which includes an empty types list.
    if (data == null) {
      for (type in types) {
        logMessageBlock(type)
      }
    }

    return data
  }

  companion object {
    fun <T> read(codec: ObjectCodec, node: JsonNode, type: Class<T>): T {
      // A reader may carry a value to update; clear it so a fresh instance is read.
      return if (codec is ObjectReader) {
        codec.withValueToUpdate(null).treeToValue(node, type)
      } else {
        codec.treeToValue(node, type)
      }
    }
  }
}
