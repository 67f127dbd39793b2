package com.instacart.client.apollo

import com.apollographql.apollo.api.Error

/**
 * An error representing the case when an apollo call has encountered a partial error result.
 */
class ICPartialApolloResponseError internal constructor(
    errors: List<Error>
) : RuntimeException("Partial Apollo errors: " + errors.toErrorString())

/**
 * Each error as its message and locations, errors joined by ", ".
 */
internal fun List<Error>.toErrorString(): String {
    return joinToString(", ") { error ->
        error.message + " locations:" + error.locations.joinToString("-") { "line: ${it.line} column: ${it.column}" }
    }
}
