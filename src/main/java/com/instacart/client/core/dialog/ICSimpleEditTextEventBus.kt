/*
 * Shared relay for edit-text dialog results, whose later subscribers miss events already sent.
 */
package com.instacart.client.core.dialog

import com.jakewharton.rxrelay3.PublishRelay

class ICSimpleEditTextEventBus {
  val relay = PublishRelay.create<ICSimpleTextDialogResultEvent?>()
}
