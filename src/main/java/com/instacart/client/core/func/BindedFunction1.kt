package com.instacart.client.core.func

/**
 * A function that adapts a one ary function [function] to a nullary function [() -> R]
 * by always calling it with [data].
 */
data class BindedFunction1<T, R>(val data: T, val function: (T) -> R): () -> R {

   /**
    * Each call evaluates the function again with the same bound data.
    */
   override fun invoke(): R {
      return function(data)
   }
}
