/*
 * Runs the base function, hands its result to a side effect, then returns that result.
 */
package com.instacart.client.core.func

data class AppendedSideEffectFunction0<R>(
   val baseFunction: () -> R,
   val appendedResultFunction: (R) -> Unit
) : () -> R {

   override fun invoke(): R {
      val ret = baseFunction()
      appendedResultFunction(ret)
      return ret
   }
}
