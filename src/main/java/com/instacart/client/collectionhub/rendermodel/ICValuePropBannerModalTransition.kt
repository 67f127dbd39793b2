/*
 * Handles a value-prop banner click by opening an information modal and emitting the banner's
 * click tracking effects in the same transition.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.data.ICCollectionBannerData
import com.instacart.client.collectionhub.data.toInformationSheet
import com.instacart.client.orderstatus.actions.ICTrackValuePropBannerRenderEffects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICValuePropBannerModalTransition(
    private val modalData: ICCollectionBannerData.ModalData,
    private val clickEventName: String?,
    private val factory: ICValuePropBannerRenderModelFactory,
    private val bannerData: ICCollectionBannerData
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Unit> {
    /**
     * The Unit event carries no data; everything comes from the constructor values.
     */
    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(it: Unit): Transition.Result<ICCollectionHubFormula.State> {
        val context = this
        // copy replaces only modal, so the other state fields are kept. The information sheet is
        // built from modalData, and clickEventName, factory and bannerData go to the tracking
        // effects.
        return context.transition(context.state.copy(modal = ICCollectionHubFormula.Modal.Information(modalData.toInformationSheet()))
            , ICTrackValuePropBannerRenderEffects(clickEventName, factory, bannerData))
    }
}
