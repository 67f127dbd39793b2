/*
 * Builds the debug info screen's formula input from its key. The key's debug info is what gets
 * shown, closing sends that same key back to the main router, and clipboard copies are passed to
 * the main effect relay.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.debuginfo.ICDebugInfoFormula
import com.instacart.client.debuginfo.ICDebugInfoInputFactory
import com.instacart.client.debuginfo.ICDebugInfoKey
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter

internal class ICDebugInfoInputFactoryImpl(
  private val router: ICMainRouter,
  private val effectRelay: ICMainEffectRelay
) : ICDebugInfoInputFactory {
  fun create(key: ICDebugInfoKey): ICDebugInfoFormula.Input {
    return ICDebugInfoFormula.Input(
      info = key.debugInfo,
      onClose = into(key, router::close),
      onCopyToClipboard = effectRelay::copyToClipboard
    )
  }
}
