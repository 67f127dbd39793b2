/*
 * Pairs each GraphQL custom scalar name with the Kotlin class name Apollo maps it to.
 */
package com.instacart.client.globalhometabs.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    ID {
        override fun className(): String = "kotlin.String"

        override fun typeName(): String = "ID"
    },
    ISO8601DATETIME {
        override fun className(): String = "org.threeten.bp.Instant"

        override fun typeName(): String = "ISO8601DateTime"
    };

    /**
     * Abstract, so every new constant must supply both names.
     */
    abstract override fun className(): String

    abstract override fun typeName(): String
}
