package com.instacart.client.home

import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICHomeFormulaHandleNavigationTransition<Input : ICHomeFormula.Input, State : Any, Event : Any>(
    private val formula: ICHomeFormula
) : Transition<Input, State, ICAnnouncementBannerNavigationEvent> {
  /**
   * The when is exhaustive over the event subtypes, and each branch only forwards to a callback
   * without changing state.
   */
  override fun TransitionContext<Input, State>.toResult(value: ICAnnouncementBannerNavigationEvent): Transition.Result<State> {
    return when (value) {
      is ICAnnouncementBannerNavigationEvent.CollectionHub -> transition {
        input.onNavigateToCollectionHub.invoke(value.collectionHubCategoryId)
      }
      is ICAnnouncementBannerNavigationEvent.CategorySurface -> transition {
        input.onNavigateToCategorySurface.invoke(value.activeCategoryId, value.navigationText)
      }
      is ICAnnouncementBannerNavigationEvent.Storefront -> transition {
        with(formula) {
          // The session token may be absent; getOrNull passes null on to the callback instead of
          // throwing.
          onNavigateToStorefront(
              itemId = value.itemId,
              retailerInventorySessionToken = formula.sessionTokenService.sessionToken.getOrNull(),
              shopId = value.shopId,
              pageViewId = viewId,
          )
        }
      }
      is ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector -> transition {
        input.navigateToMiniStoreSelector.invoke(value.featureList)
      }
      is ICAnnouncementBannerNavigationEvent.OpenUrl -> transition {
        input.openUrl.invoke(value.url)
      }
    }
  }
}
