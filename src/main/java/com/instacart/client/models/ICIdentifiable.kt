package com.instacart.client.models

/**
 * Implementers expose a String id; this interface alone does not require it to be unique.
 */
interface ICIdentifiable {
  val id: String
}
