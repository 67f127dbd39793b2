/*
 * Custom Jackson deserializer for ICAuthResponse: it reads the body as a tree, maps its meta
 * object to ICV3Meta, and pulls the access token out of that same object.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.instacart.client.api.meta.ICV3Meta

class ICAuthResponseDeserializer : JsonDeserializer<ICAuthResponse>() {
  override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ICAuthResponse {
    // Reading a tree lets the meta node be used twice, once for mapping and once for the token
    // lookup.
    val root = parser.codec.readTree<TreeNode>(parser) as JsonNode
    val node = root.get("meta")
    val meta = parser.codec.treeToValue(node, ICV3Meta::class.java)
    // The access token is read from inside the "meta" object
    val token = node.get("access_token")
    // A missing access_token field yields an empty token.
    val accessToken = if (token != null) {
      token.asText("")
    } else {
      ""
    }

    return ICAuthResponse(
      meta = meta,
      accessToken = accessToken
    )
  }
}
