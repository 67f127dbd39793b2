/*
 * Exposes the edit-text dialog event bus as a function, fetching it from editTextDialogEventBus()
 * on the held component on each call.
 */
package com.instacart.client.di

import com.instacart.client.core.dialog.ICSimpleEditTextEventBus

internal class EditTextDialogEventBusProvider(
  private val component: ICAppComponent
) : () -> ICSimpleEditTextEventBus {
  override fun invoke(): ICSimpleEditTextEventBus {
    return component.editTextDialogEventBus()
  }
}
