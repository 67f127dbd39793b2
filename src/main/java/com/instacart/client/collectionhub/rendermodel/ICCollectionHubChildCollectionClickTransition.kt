/*
 * Handles a tap on a child collection's view-more button by asking the retailer-change output to
 * switch to the button's retailer, then navigating from that request's success callback.
 * Everything runs inside the factory's navigateWithEffects block, and the factory also supplies
 * the analytics used for click tracking. Navigation reads the selected collection from this
 * transition's state and the sub type from the collection hub data.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * The create method passes the same Params object as both params and callbackParams, so the two
 * arguments agree.
 */
class ICCollectionHubChildCollectionClickTransition(
    private val factory: ICCollectionHubChildCollectionCtaRenderModelFactory,
    private val params: ICCollectionHubChildCollectionCtaRenderModelFactory.Params,
    private val callbackParams: ICCollectionHubChildCollectionCtaRenderModelFactory.Params,
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Unit> {
    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
        param: Unit
    ): Transition.Result<ICCollectionHubFormula.State> {
        // The retailer change is requested first and navigation runs only in its success callback, so
        // the destination opens after the switch succeeds; the click is tracked right away, not
        // after completion.
        return with(factory) { navigateWithEffects {
            params.changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    retailerId = params.retailerId,
                    successCallback = {
                        // Navigate to the storefront tab when the sub type maps to one, else to the collection
                        val slug = state.selectedCollection?.data?.slug.orEmpty()
                        val tabType = ICMainStoreTab.Type.fromIconType(params.collectionHubData.navigationSubType?.value.orEmpty())
                        if (tabType != null) {
                            // The collectionId is null and the slug is empty when no collection is
                            // selected.
                            input.navigate(
                                ICCollectionHubNavigationEvent.Storefront(
                                    tab = tabType,
                                    collectionId = state.selectedCollection?.data?.id,
                                    slug = slug
                                )
                            )
                        } else {
                            // This branch runs whenever fromIconType yields null, including when
                            // the sub type is null and is passed on as an empty string.
                            input.navigate(
                                ICCollectionHubNavigationEvent.Collection(
                                    slug = slug
                                )
                            )
                        }
                    }
                )
            )
            // Without a click tracking event, nothing is logged, but the retailer change and
            // navigation are still requested.
            params.trackingEvents?.clickTrackingEvent?.let {
                // The analytics params come from callbackParams, so the logged ids and ranks match
                // the Params the button was built with.
                factory.analytics.trackClick(callbackParams.createAnalyticsParams(it))
            }
        } }
    }
}
