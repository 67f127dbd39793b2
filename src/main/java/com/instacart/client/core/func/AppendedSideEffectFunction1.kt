package com.instacart.client.core.func

data class AppendedSideEffectFunction1<T, R>(
   val baseFunction: (T) -> R,
   // Both side effects default to functions that ignore their value, so a caller
   // only needs to supply the one it uses.
   val appendedParamFunction: (T) -> Unit = noOp().ignoredParam(),
   val appendedResultFunction: (R) -> Unit = noOp().ignoredParam()
) : (T) -> R {

   /**
    * The param side effect runs before the result side effect, and both run only after the base
    * function returns.
    */
   override fun invoke(param: T): R {
      val ret = baseFunction(param)

      appendedParamFunction(param)
      appendedResultFunction(ret)

      return ret
   }
}
