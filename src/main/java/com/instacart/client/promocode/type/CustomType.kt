/*
 * Tells Apollo how to read the ID and JSON schema scalars: ID becomes kotlin.String and JSON
 * becomes ICGraphQLMapWrapper.
 */
package com.instacart.client.promocode.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    ID {
        override fun className(): String = "kotlin.String"

        override fun typeName(): String = "ID"
    },
    /**
     * JSON scalar custom type.
     */
    JSON {
        override fun className(): String = "com.instacart.client.apollo.ICGraphQLMapWrapper"

        override fun typeName(): String = "JSON"
    }
}
