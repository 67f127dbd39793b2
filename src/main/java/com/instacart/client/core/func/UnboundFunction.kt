package com.instacart.client.core.func

/**
 * A one-argument function that ignores its argument and calls [function].
 */
data class UnboundFunction<T>(val function: () -> Unit) : (T) -> Unit {
   override fun invoke(param: T) {
      function()
   }
}
