/*
 * Forwards each auth effect to the activity by wrapping it in ICAuthEffectSend and handing that to
 * the store context's send, which supplies the activity.
 */
package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthActivityEffect
import com.instacart.client.auth.ICAuthActivityEffectHandler
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.formula.android.ActivityStoreContext

internal class ICAuthEffectInput(
    private val context: ActivityStoreContext<ICAuthV3Activity>,
    private val effectHandler: ICAuthActivityEffectHandler
) : (ICAuthActivityEffect) -> Unit {
  override fun invoke(effect: ICAuthActivityEffect) {
    context.send { ICAuthEffectSend(effectHandler, effect)(it) }
  }
}
