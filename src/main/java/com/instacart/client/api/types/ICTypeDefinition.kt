/*
 * Pairs a type name with the class its data reads into. For example, type<Foo>("foo") infers the
 * class and equals create("foo", Foo::class.java).
 */
package com.instacart.client.api.types

data class ICTypeDefinition<T>(val type: String, val dataClass: Class<T>) {
  companion object {
    @JvmStatic
    fun <T> create(type: String, tClass: Class<T>): ICTypeDefinition<T> {
      return ICTypeDefinition(type, tClass)
    }

    inline fun <reified T> type(name: String): ICTypeDefinition<T> {
      return create(name, T::class.java)
    }
  }
}
