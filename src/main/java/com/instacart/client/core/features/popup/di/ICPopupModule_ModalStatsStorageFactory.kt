/*
 * Supplies an ICModalStatsStorage on demand, building a new one on each get() from the current
 * Context and the fixed name "popups.prefs".
 */
package com.instacart.client.core.features.popup.di

import android.content.Context
import com.instacart.client.core.features.popup.ICModalStatsStorage
import javax.inject.Provider

class ICPopupModule_ModalStatsStorageFactory(
  val contextProvider: Provider<Context>
) : Provider<ICModalStatsStorage> {
  override fun get(): ICModalStatsStorage = ICModalStatsStorage(contextProvider.get(), "popups.prefs")
}
