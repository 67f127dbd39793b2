/*
 * Parses module response bodies with a shared Jackson mapper. parseData picks a wrapper type from
 * the ICAsyncDataResponseType variant, reads the stream into it and returns only the inner
 * payload; for Custom it reads the body with no target type. updateModuleData reads a partial
 * response as a JSON tree, lays its fields over the JSON form of an existing object, and binds the
 * merged tree back to the requested class.
 */
package com.instacart.client.modules.network

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.modules.ICMetaDataResponse
import com.instacart.client.api.modules.ICModuleDataResponse
import java.io.InputStream

class ICModuleDataResponseParser(
    private val objectMapper: ObjectMapper
) {

    fun <T> parseData(
        type: ICAsyncDataResponseType<T>,
        inputStream: InputStream
    ): T {
        return when (type) {
            is ICAsyncDataResponseType.ModuleData<*> -> {
                // Building ICModuleDataResponse<T> lets Jackson bind the nested data field to the
                // module's class instead of an untyped map. The MetaData branch does the same for
                // the meta field.
                val javaType = objectMapper.typeFactory.constructParametricType(ICModuleDataResponse::class.java, type.t.java)
                objectMapper.readerFor(javaType)
                    .readValue<ICModuleDataResponse<*>>(inputStream)
                    .data
            }

            is ICAsyncDataResponseType.MetaData<*> -> {
                val javaType = objectMapper.typeFactory.constructParametricType(ICMetaDataResponse::class.java, type.t.java)
                objectMapper.readerFor(javaType)
                    .readValue<ICMetaDataResponse<*>>(inputStream)
                    .meta
            }

            is ICAsyncDataResponseType.Custom -> objectMapper.readerFor(null as Class<*>?).readValue<Any?>(inputStream)
        } as T
    }

    /**
     * Updates the partial data class type with values existing original class type data
     * */
    fun <T> updateModuleData(c: Class<T>, o: T, inputStream: InputStream): T {
        val result = objectMapper.createObjectNode()
        val javaType: JavaType = objectMapper.typeFactory.constructParametricType(ICModuleDataResponse::class.java, JsonNode::class.java)
        val responseData = objectMapper.readerFor(javaType).readValue<Any?>(inputStream) as ICModuleDataResponse<JsonNode>
        // The response's fields are copied first, so they take precedence over the original's
        // values.
        responseData.data.fieldNames()
            .forEach {
                result.set<JsonNode>(it, responseData.data.get(it))
            }
        val originalNode = objectMapper.convertValue(o, JsonNode::class.java)
        // The original's fields fill only the keys the response left out. For example, response
        // {"a":1} over original {a:0, b:2} gives {a:1, b:2}.
        originalNode.fieldNames()
            .forEach { field ->
                if (!result.has(field)) {
                    if (originalNode[field] != null) {
                        result.set<JsonNode>(field, originalNode[field])
                    }
                }
            }
        return objectMapper.convertValue(result, c)
    }
}
