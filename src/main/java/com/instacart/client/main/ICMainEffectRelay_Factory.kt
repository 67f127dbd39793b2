/*
 * Creates a fresh main effect relay on every get call, wiring it to the main activity's store
 * context and a toast render view from their providers.
 */
package com.instacart.client.main

import com.instacart.client.ICMainActivity
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.formula.android.ActivityStoreContext
import javax.inject.Provider

class ICMainEffectRelay_Factory(
  private val contextProvider: Provider<ActivityStoreContext<ICMainActivity>>,
  private val toastRenderViewProvider: Provider<ICToastRenderView>
) : Provider<ICMainEffectRelay> {
  override fun get(): ICMainEffectRelay =
      ICMainEffectRelay(
    context = contextProvider.get(),
    toastRenderView = toastRenderViewProvider.get()
  )
}
