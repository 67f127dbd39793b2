/*
 * Read and write handle for one stored value of type Type.
 */
package com.instacart.client.persistence

interface Preference<Type : Any?> {
  fun get(): Type
  fun update(value: Type)
}
