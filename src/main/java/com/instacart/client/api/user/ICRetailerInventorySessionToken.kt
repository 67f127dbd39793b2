/*
 * Wraps a session token string in a sealed type, so a missing or blank token becomes Invalid
 * rather than being passed around as text. Jackson builds it through TokenDeserializer, which
 * sends text nodes to parse and turns any other node kind into Invalid. Callers branch on
 * validOrNull, or read unsafeValue, which gives an empty string for Invalid.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer

@JsonDeserialize(using = ICRetailerInventorySessionToken.TokenDeserializer::class)
sealed class ICRetailerInventorySessionToken {

    data class Valid(
        val value: String
    ) : ICRetailerInventorySessionToken() {
        override fun unsafeValue(): String {
            return value
        }

        override fun validOrNull(): Valid {
            return this
        }
    }

    object Invalid : ICRetailerInventorySessionToken() {
        override fun unsafeValue(): String {
            return ""
        }

        override fun validOrNull(): Valid? {
            return null
        }
    }

    companion object {
        /**
         * isBlank treats whitespace as blank, so parse("  ") gives Invalid, yet parse(" a ") keeps
         * " a " untrimmed.
         */
        fun parse(token: String?): ICRetailerInventorySessionToken {
            val t = token
            return if (t == null || t.isBlank()) Invalid else Valid(t)
        }
    }

    abstract fun unsafeValue(): String
    abstract fun validOrNull(): Valid?


    class TokenDeserializer : StdNodeBasedDeserializer<ICRetailerInventorySessionToken>(ICRetailerInventorySessionToken::class.java) {
        override fun convert(root: JsonNode, ctxt: DeserializationContext): ICRetailerInventorySessionToken {
            return if (root.isTextual) {
                Companion.parse(root.textValue())
            } else {
                Invalid
            }
        }
    }
}
