/*
 * Chooses how a response body is parsed: as module data, as metadata, or as a custom untyped
 * value.
 */
package com.instacart.client.modules.network

import kotlin.reflect.KClass

sealed class ICAsyncDataResponseType<T> {
    class ModuleData<T : Any>(val t: KClass<T>) : ICAsyncDataResponseType<T>()

    class MetaData<T : Any>(val t: KClass<T>) : ICAsyncDataResponseType<T>()

    class Custom<T> : ICAsyncDataResponseType<T>()
}
