/*
 * Holds the map value of the JSON scalar. Data-class equality compares map contents.
 */
package com.instacart.client.apollo

data class ICGraphQLMapWrapper(val value: Map<String, Any?> = emptyMap()) {
    companion object {
        val EMPTY = ICGraphQLMapWrapper()
    }
}
