/*
 * Turns a Retrofit HttpException's error body into one of several error types by trying a fixed
 * list of deserializers and keeping the first non-null result. Each deserializer reads the body
 * text, parses it with Jackson, and may reject the parsed object when a key field equals that
 * type's EMPTY value, so a body that only loosely fits one type falls through to the next.
 * parseErrorMessage walks the same list but stops only at a result that is an ICErrorMessage with
 * a non-null message.
 */
package com.instacart.client.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.error.ICErrorBody
import com.instacart.client.api.error.ICErrorBodyMetaV3
import com.instacart.client.api.error.ICErrorMessage
import com.instacart.client.api.error.ICErrorMessagesBody
import com.instacart.client.api.error.ICErrorMeta
import com.instacart.client.api.error.ICSimpleErrorBody
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.barcodescanner.peekBodyString
import com.instacart.library.network.ICHttpExceptionMessageParser
import retrofit2.HttpException
import java.io.IOException

class ICHttpExceptionMessageParserImpl(
        private val objectMapper: ObjectMapper
) : ICHttpExceptionMessageParser {
    /**
     * Order matters: the first match wins, and toSimpleErrorBody sits last because it has no
     * rejection check and accepts anything that parses.
     */
    private val errorTypeDeserializers = listOf(
            ::toErrorBodyMetaV3,
            ::toErrorMeta,
            ::toErrorMessagesBody,
            ::toErrorBody,
            ::toSimpleErrorBody
    )

    // Reads the error body as T and lets config adjust or reject it; null when the body can't be parsed.
    private inline fun <reified T: Any> errorBodyToClass(httpException: HttpException?, noinline config: ((T) -> T?)? = null): T? {
        if (httpException == null) return null
        return try {
            val body = httpException.response()?.errorBody().peekBodyString()
            // Jackson's parse and mapping exceptions extend IOException, so a body of the wrong
            // shape ends in the catch below and yields null.
            val value = objectMapper.readValue(body, T::class.java)
            if (config != null) config(value) else value
        } catch (e: IOException) {
            null
        }
    }

    override fun parseErrorBody(httpException: HttpException) = errorTypeDeserializers.firstNotNullOfOrNull { it(httpException) }

    override fun parseErrorMessage(httpException: HttpException): String? {
        // Each deserializer parses the body again, and a result that is not an ICErrorMessage or
        // has a null message moves on to the next one.
        return errorTypeDeserializers.firstNotNullOfOrNull { (it(httpException) as? ICErrorMessage)?.message }
    }

    private fun toErrorBody(httpException: HttpException): ICErrorBody? {
        return (if (httpException.is400Error || httpException.is500Error) {
            errorBodyToClass<ICErrorBody>(httpException) {
                val meta = it.meta
                // Overwrites the parsed code with the actual HTTP status, for example 422, or 0
                // when there is no raw response; meta is changed in place before the copy.
                meta.code = httpException.response()?.raw()?.code ?: 0
                it.copy(meta = meta)
            }
        } else {
            null
        })
    }

    private fun toErrorBodyMetaV3(httpException: HttpException): ICErrorBodyMetaV3? {
        return (errorBodyToClass<ICErrorBodyMetaV3>(httpException, {
            // A body whose meta equals ICV3Meta.EMPTY is rejected so that later types are tried.
            it.takeIf { body -> body.meta != ICV3Meta.EMPTY }
        }))
    }

    private fun toErrorMessagesBody(httpException: HttpException): ICErrorMessagesBody? {
        return errorBodyToClass<ICErrorMessagesBody>(httpException) {
            it.takeIf { body -> body.error != ICErrorMessagesBody.Error.EMPTY }
        }
    }

    private fun toErrorMeta(httpException: HttpException): ICErrorMeta? {
        return errorBodyToClass<ICErrorMeta>(httpException) {
            it.takeIf { body -> body.data != ICErrorMeta.Data.EMPTY }
        }
    }

    private fun toSimpleErrorBody(httpException: HttpException): ICSimpleErrorBody? {
        return errorBodyToClass<ICSimpleErrorBody>(httpException)
    }
}
