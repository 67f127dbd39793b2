package com.instacart.library.network

/**
 * Immutable set of request headers, one list of values per name; changes return a new set.
 */
class ILHeaders(val value: Map<String, List<String>>) {

    fun removeHeader(key: String): ILHeaders {
        return ILHeaders(value - key)
    }

    /**
     * Replaces the header's values, or adds the value beside them when duplicates are allowed.
     */
    fun addHeader(key: String, headerValue: String, allowDuplicate: Boolean): ILHeaders {
        val values = if (allowDuplicate) value[key].orEmpty() + headerValue else listOf(headerValue)
        return ILHeaders(value + (key to values))
    }
}
