/*
 * Picks one of two mappings by classId, matching the companion instances: 0 wraps a String id in a
 * FocusEventReducer, and any other id casts a home-tab action to its Change subtype.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.globalhometabs.ICHomeTabAction
import io.reactivex.rxjava3.functions.Function
import java.util.Objects

class ICCheckoutV3FormulaLambda9(private val classId: Int) : Function<Any, Any> {
  override fun apply(it: Any): Any {
    // In the non-zero branch a null action throws from requireNonNull, and an action that is not
    // Change throws ClassCastException.
    when (classId) {
      0 -> {
        val zipItemId = (it as String)

        return FocusEventReducer(zipItemId)
      }
      else -> return (it as ICHomeTabAction?).let { homeTabAction -> Objects.requireNonNull(homeTabAction, "null cannot be cast to non-null type com.instacart.client.globalhometabs.ICHomeTabAction.Change"); homeTabAction as ICHomeTabAction.Change }
    }
  }

  companion object {
    val INSTANCE = ICCheckoutV3FormulaLambda9(0)
    val INSTANCE_CLASS_1 = ICCheckoutV3FormulaLambda9(1)
  }
}
