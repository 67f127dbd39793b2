/*
 * Maps the GraphQL ID scalar to a Kotlin String for Apollo's scalar handling.
 */
package com.instacart.client.address.graphql.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    ID {
        override fun typeName(): String = "ID"

        override fun className(): String = "kotlin.String"
    };
}
