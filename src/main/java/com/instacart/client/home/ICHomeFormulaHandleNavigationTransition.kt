/*
 * Turns each announcement banner navigation event into a call on the matching callback of the home
 * formula input. Every branch only runs effects and passes no new state. Each branch forwards the
 * event's own fields, and the Storefront branch chooses between two callbacks.
 */
package com.instacart.client.home

import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICHomeFormulaHandleNavigationTransition<Input : ICHomeFormula.Input, State : Any, Event : Any>(
    private val formula: ICHomeFormula
) : Transition<Input, State, ICAnnouncementBannerNavigationEvent> {
  override fun TransitionContext<Input, State>.toResult(value: ICAnnouncementBannerNavigationEvent): Transition.Result<State> {
    return when (value) {
      is ICAnnouncementBannerNavigationEvent.CollectionHub -> transition {
        // The second argument is always null here, so only the category is supplied.
        input.onNavigateToCollectionHub.invoke(value.category, null)
      }
      is ICAnnouncementBannerNavigationEvent.CategorySurface -> transition {
        input.onNavigateToCategorySurface.invoke(value.categorySurfaceType)
      }
      // A storefront event with a collection opens the storefront, then that collection.
      is ICAnnouncementBannerNavigationEvent.Storefront -> transition {
        val collectionId = value.collectionId
        // For example, retailerId r1 with collectionId c2 opens the storefront and then c2, while
        // a null collectionId opens only r1's storefront.
        if (collectionId != null) {
          input.onNavigateToStorefrontThenCollection.invoke(ICHomeFormula.ICNavigateToRetailerCollection(value.retailerId, collectionId))
        } else {
          input.navigateToRetailerStorefront.invoke(ICHomeFormula.ICNavigateToRetailerStorefront(value.retailerId))
        }
      }
      is ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector -> transition {
        // The whole event is passed on rather than one of its fields.
        input.openMiniStoreSelector.invoke(value)
      }
      is ICAnnouncementBannerNavigationEvent.OpenUrl -> transition {
        input.openUrl.invoke(value.url)
      }
    }
  }
}
