/*
 * Builds one exception whose message lists each error's message, custom attributes and line/column
 * locations. Errors are joined with commas and locations with hyphens.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Error

class ICApolloResponseException(errors: List<Error>)
    : RuntimeException("Apollo errors: ${errors.joinToString(", ") { error ->
        (error.message + " attributes" + error.customAttributes +
                " locations:" + error.locations.joinToString("-") { location ->
            "line: ${location.line} column: ${location.column}"
        })
    }}")
