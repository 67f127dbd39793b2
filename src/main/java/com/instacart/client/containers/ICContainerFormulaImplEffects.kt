/*
 * Groups side effects that feature formulas run from their transitions, each bundling values
 * captured at transition time with the formula or context it reports through. Each execute makes
 * its calls in a fixed order: analytics first, then any store write or navigation callback taken
 * from the transition context's current input.
 */
package com.instacart.client.containers

import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsEvent
import com.instacart.client.authv4.data.onboarding.ICSelectedLocation
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressFormula
import com.instacart.client.authv4.onboarding.address.analytics.ICAuthOnboardingAddressAnalytics
import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.hero.banner.ICBrandCampaignRoutingData
import com.instacart.client.home.HomeLayoutQuery
import com.instacart.client.home.missingretailer.ICMissingRetailerFormula
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionFormula
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.client.ordersatisfaction.replacements.events.ICThumbTap
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.search.ICSearchPlacementsFormula
import com.instacart.client.search.ICSearchResults
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal sealed interface ICContainerFormulaImplEffects : Effects {

  /**
   * Tracks the suggestion click, stores the chosen location in the formula's selectedLocationStore
   * and only then asks the input to open the retailer picker. This way the store already holds the
   * location when navigation starts.
   */
  class AddressSelectionEffect(
      private val analytics: ICAuthOnboardingAddressAnalytics,
      private val selectedLocation: ICSelectedLocation,
      private val formula: ICAuthOnboardingAddressFormula,
      private val context: TransitionContext<ICAuthOnboardingAddressFormula.Input, *>
  ) : ICContainerFormulaImplEffects {
    override fun execute() {
      // sourceValue carries the selected location's hash code as text.
      analytics.onboardingAnalytics.trackEvent(ICAuthOnboardingAnalyticsEvent(
          ICAuthOnboardingAnalyticsEvent.EventName.AddressClickSuggestion,
          ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS.copy(
              sourceValue = selectedLocation.hashCode().toString()
          ),
          analytics.userId
      ))
      formula.selectedLocationStore.set(selectedLocation)
      context.input.navigateToOnboardingRetailerPicker()
    }
  }

  /**
   * The click is tracked only when the retailer carries the full tracking event chain. Navigation
   * to change location happens either way.
   */
  class SelectRetailer(
      private val retailer: HomeLayoutQuery.MissingRetailer,
      private val context: TransitionContext<ICMissingRetailerFormula.Input, *>,
      private val formula: ICMissingRetailerFormula,
      private val section: ICSection.Single<*>
  ) : ICContainerFormulaImplEffects {
    override fun execute() {
      retailer.clickTrackingEvent?.fragments?.trackingEvent?.let {
        formula.analytics.trackClick(
            section,
            section.element,
            it
        )
      }
      context.input.navigateToChangeLocation()
    }
  }

  /**
   * Only reports a replacement rating, combining the satisfaction and tap with the source from the
   * current input. It changes no state and does not navigate.
   */
  class TrackThumbClick(
      private val formula: ICReplacementsSatisfactionFormula,
      private val satisfaction : ICReplacementSatisfaction,
      private val tap: ICThumbTap,
      private val context: TransitionContext<ICReplacementsSatisfactionFormula.Input, *>
  ): ICContainerFormulaImplEffects {
    override fun execute() {
      formula.analytics.trackReplacementRated(
          satisfaction,
          tap,
          context.input.source
      )
    }
  }

  /**
   * Reports the element as viewable within its section, with an empty map as the last argument. A
   * null tracking event is passed through unchanged.
   */
  class ViewEffect(
      private val analyticsTracker: ICViewAnalyticsTracker,
      private val section: ICSection<*>,
      private val element: ICElement<*>,
      private val event: TrackingEvent?
  ): ICContainerFormulaImplEffects {
    override fun execute() {
      analyticsTracker.trackViewable(
          section,
          element,
          event,
          emptyMap()
      )
    }
  }

  /**
   * Tracks hero banner engagement using the search ids and layout from the current input together
   * with the results. It then hands the routing data to onNavigateToBrandCampaign.
   */
  class NavigateToEgdeEvent(
      private val formula: ICSearchPlacementsFormula,
      private val context: TransitionContext<ICSearchPlacementsFormula.Input, *>,
      private val searchResults: ICSearchResults,
      private val data: ICBrandCampaignRoutingData
  ) : ICContainerFormulaImplEffects {
    override fun execute() {
      formula.searchAnalytics.trackEngagementHeroBanner(
          context.input.searchIds,
          context.input.layout,
          searchResults
      )
      context.input.onNavigateToBrandCampaign(data)
    }
  }
}
