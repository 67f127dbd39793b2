/*
 * Builds the cart section for a recurring-order banner module. It loads the banner data from the
 * module's async data path, or uses the module's inline data when there is none, and turns it into
 * a single render model. Close taps go through a relay that is merged into the view-state stream.
 * A close clears the list at once and sets a shared flag, so later builds return an empty section.
 * A load or mapping error also yields an empty list instead of failing the stream.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import com.instacart.client.api.cart.ICCartRecurringOrderBanner
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.toCharSequence
import com.instacart.client.modules.cart.ICCartRecurringOrderBannerRenderModel
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICCartRecurringOrderBannerProvider(
  private val context: Context,
  private val moduleDataService: ICModuleDataService,
  private val containerAnalyticsService: ICContainerAnalyticsService,
  private val input: ICCartContainerSectionInput,
  private val memoryCache: MemoryCache
) : ICModuleSectionProvider<ICCartRecurringOrderBanner> {

  /**
   * The provider does not own this instance, so the closed flag lasts across createType calls for
   * as long as the same instance is passed in.
   */
  class MemoryCache {
    var isClosed: Boolean = false
  }

  override fun createType(
    module: ICComputedModule<ICCartRecurringOrderBanner>
  ): ICModuleSection {
    // Once the banner is closed, no data is requested and no view is tracked.
    if (memoryCache.isClosed) return ICModuleSection.EMPTY

    // A null or blank path skips the network call and uses the module's own data.
    val observable: Single<ICCartRecurringOrderBanner> = module.module.asyncDataPath
      ?.takeIf { it.isNotBlank() }
      ?.let { asyncDataPath ->
        moduleDataService.updateModuleData(module.data, ICCartRecurringOrderBanner::class.java, asyncDataPath, emptyMap())
      }
      ?: Single.just(module.data)

    // A new relay is made for each call, so a close tap affects only this section's stream.
    val closeRelay = PublishRelay.create<Unit>()
    val viewStateObservable: Observable<List<ICCartRecurringOrderBannerRenderModel>> = observable
      .map {
        renderModel(module, this, closeRelay, it)
      }
      .doOnSuccess {
        // The view is tracked only after the data maps successfully, so failed loads are not
        // counted.
        containerAnalyticsService.trackViewModule(module)
      }
      .map {
        listOf(it)
      }
      .onErrorReturnItem(emptyList())
      .toObservable()

    // Closing the banner hides it now and keeps it hidden on later loads
    closeRelay.doOnNext {
      memoryCache.isClosed = true
    }.map {
      emptyList<ICCartRecurringOrderBannerRenderModel>()
    }.let {
      viewStateObservable.mergeWith(it)
    }.let {
      // The banner list is widened to List<Any>, the item type the section expects.
      return ICModuleSection.SectionImpl(items = it.map<List<Any>> { banners -> banners })
    }
  }

  companion object {
    private fun renderModel(
      module: ICComputedModule<ICCartRecurringOrderBanner>,
      provider: ICCartRecurringOrderBannerProvider,
      closeRelay: PublishRelay<Unit>,
      data: ICCartRecurringOrderBanner,
    ): ICCartRecurringOrderBannerRenderModel {
      return ICCartRecurringOrderBannerRenderModel(
        id = module.id,
        badge = data.badge,
        title = data.title?.toCharSequence(provider.context) ?: "",
        subtitle = data.subtitle?.toCharSequence(provider.context) ?: "",
        action = data.action,
        items = data.items,
        onAction = provider.input.globalRouter::route,
        onClose = {
          closeRelay.accept(Unit)
        },
      )
    }
  }
}
