/*
 * Turns a hero banner module into a list section that can be dismissed permanently. createType
 * seeds a BehaviorRelay from a stored flag keyed by module id, which defaults to shown. Each relay
 * value is mapped to either one render model or an empty list. Dismissing stores false and pushes
 * false into the relay, so the section empties immediately and later createType calls start
 * hidden. Banners whose heading, tag and label are all blank become image-only models, and the
 * rest become full text models.
 */
package com.instacart.client.modules.cards.herobanner

import android.content.Context
import androidx.core.content.edit
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.cards.ICHeroBannerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.hero.banner.ICImageOnlyHeroBannerRenderModel
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.jakewharton.rxrelay3.BehaviorRelay

class ICHeroBannerSectionProvider constructor(
    private val context: Context,
    private val actionHandlerFactory: ICModuleActionRouterFactory,
    private val analyticsService: ICAnalyticsInterface
) : ICModuleSectionProvider<ICHeroBannerData> {

  /**
   * This file stores one boolean per module id, and a missing key counts as shown.
   */
  private val preferences = context.getSharedPreferences("dismissable-banner", Context.MODE_PRIVATE)

  override fun createType(module: ICComputedModule<ICHeroBannerData>): ICModuleSection {
    val showRelay = BehaviorRelay.createDefault(preferences.getBoolean(module.id, true))
    return ICModuleSection.fromObservable(showRelay.map { show ->
      if (show) {
        // A service is built, and the view event is tracked, each time a true value passes through
        // map.
        val service = ICHeroBannerAnalyticsService(
            analyticsService = analyticsService,
            module = module
        )

        module.data.trackingEventNames["view"]?.let {
          service.track(it)
        }

        val data = module.data
        val actionHandler: () -> Unit = {
          actionHandlerFactory.createRouter(module).route(data.labelAction.action)
          data.trackingEventNames["click"]?.let { service.track(it) }
        }

        // An empty dismissAction gives a null handler, which leaves the card without a close
        // button.
        val dismissHandler: (() -> Unit)? = if (data.dismissAction.isEmpty()) null else {
            {
              // The flag is stored before the relay emits, so a later createType for the same
              // module id starts hidden.
              preferences.edit {
                putBoolean(module.id, false)
              }
              // Accepting false reruns map, which emits an empty list and removes the banner from
              // the section.
              showRelay.accept(false)
              module.data.trackingEventNames["dismiss"]?.let {
                service.track(it)
              }
            }
          }

        when {
          // The image-only model is chosen only when all three texts are blank. A heading of
          // "Sale" with a blank tag and label still picks the text model.
          data.heading.toCharSequence(context).isBlank()
              && data.tag.toCharSequence(context).isBlank()
              && data.labelAction.label.isBlank() -> {
            listOf(ICImageOnlyHeroBannerRenderModel(
                id = module.id,
                image = data.image,
                imageWidth = data.imageDimensions.width,
                imageHeight = data.imageDimensions.height,
                onActionSelected = actionHandler,
                onBannerDismissed = dismissHandler
            ))
          }
          else -> {
            // A null color parse leaves backgroundColor null, and the adapter then uses the
            // surface color with constant text colors.
            listOf(ICHeroBannerRenderModel(
                backgroundColor = ICColorUtils.parse(data.background.color),
                image = data.image,
                imageHeight = data.imageDimensions.height,
                imageWidth = data.imageDimensions.width,
                heading = data.heading,
                cta = data.labelAction.label,
                tag = data.tag,
                onActionSelected = actionHandler,
                onBannerDismissed = dismissHandler
            ))
          }
        }
      } else {
        // A hidden banner contributes no items to the section.
        emptyList()
      }
    })
  }
}
