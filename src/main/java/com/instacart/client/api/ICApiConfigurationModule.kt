/*
 * Provides the HTTP error message parser, built on the shared ObjectMapper, and exposes the
 * Retrofit delegate factory through its interface type. @JvmStatic lets Java callers invoke both
 * as static methods.
 */
package com.instacart.client.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.library.network.ICApiDelegateFactory
import com.instacart.library.network.ICHttpExceptionMessageParser
import com.instacart.library.network.ICRetrofitApiDelegateFactory

object ICApiConfigurationModule {

    @JvmStatic
    fun httpExceptionMessageParser(objectMapper: ObjectMapper): ICHttpExceptionMessageParser {
        return ICHttpExceptionMessageParserImpl(objectMapper)
    }

    @JvmStatic
    fun retrofitFactory(impl: ICRetrofitApiDelegateFactory): ICApiDelegateFactory = impl
}
