/*
 * Helpers that copy, merge, build and serialize ICQueryParams; the ones returning ICQueryParams
 * build a new instance instead of changing the receiver. The buildQueryMap overloads run a lambda
 * on an ICQueryParamsBuilder, which can be seeded from an existing instance, and toQueryString
 * renders plain and array entries for appendToUrl.
 */
package com.instacart.client.api

import android.net.Uri
import androidx.collection.ArraySet

@Suppress("unused")
fun ICQueryParams.addEntry(key: String, value: String): ICQueryParams {
    val map = all.toMutableMap()
    map[key] = value
    return ICQueryParams.create(map)
}

fun ICQueryParams.appendToUrl(url: String): String {
    var builder = url
    val query = toQueryString()
    if (query.isNotEmpty()) {
        // Joins with '&' when the URL already contains '?', and starts a query with '?' otherwise;
        // an empty query leaves the URL unchanged.
        builder += if (builder.contains('?')) {
            '&'
        } else {
            '?'
        } + query
    }
    return builder
}

fun buildQueryMap(populate: ICQueryParamsBuilder.() -> Unit): ICQueryParams {
    val builder = ICQueryParamsBuilder()
    builder.populate()
    return builder.build()
}

fun ICQueryParams.mergeWith(other: ICQueryParams): ICQueryParams {
    val buffer = mutableMapOf<String, Any>()
    // overriding items with values from other
    buffer.putAll(params)
    // Plain values from other win on clashes, so page=1 merged with page=2 gives page=2.
    buffer.putAll(other.params)
    val otherArrayParams = other.arrayParams
    for ((key, thisParams) in arrayParams) {
        val otherParams = otherArrayParams[key]
        if (otherParams == null) {
            buffer[key] = thisParams
        } else {
            // A key present on both sides gets the union of both sets, and create sorts Set values
            // back into arrayParams.
            val params = ArraySet<Any>(0)
            params.addAll(thisParams.orEmpty())
            params.addAll(otherParams)
            buffer[key] = params
        }
    }

    params@
    for ((key, arrayParams) in otherArrayParams) {
        // Keys already merged above keep their merged values
        if (buffer.containsKey(key)) {
            continue@params
        }
        buffer[key] = arrayParams
    }

    return ICQueryParams.create(buffer)
}

fun ICQueryParams.toQueryString(): String {
    val queryBuilder = StringBuilder()
    for ((key, value) in params) {
        if (queryBuilder.isNotEmpty()) {
            queryBuilder.append('&')
        }

        // Values come decoded (read from a path's query too), so both sides are encoded again.
        queryBuilder.append(Uri.encode(key, "[]"))
            .append('=')
            .append(Uri.encode(value.toString()))
    }

    // Each element of an array entry becomes its own key[]=value pair, so ids {1, 2} gives
    // ids[]=1&ids[]=2 in the set's order.
    for ((key, params) in arrayParams) {
        val paramsKey = "$key[]"
        for (value in  params) {
            if (queryBuilder.isNotEmpty()) {
                queryBuilder.append('&')
            }

            queryBuilder.append(paramsKey)
                .append('=')
                .append(value)
        }
    }
    return queryBuilder.toString()
}

fun buildQueryMap(initial: ICQueryParams, populate: ICQueryParamsBuilder.() -> Unit): ICQueryParams {
    // Copies the initial maps so that populating the builder does not change initial.
    val builder = ICQueryParamsBuilder(
        params = initial.params.toMutableMap(),
        arrayParams = initial.arrayParams.toMutableMap()
    )
    builder.populate()
    return builder.build()
}
