/*
 * Keeps the latest render state and the sheet and carousel visibility flags in relays seeded with
 * None, false and false, so a subscriber gets a value at once; render and the two callbacks only
 * push into them.
 */
package com.instacart.client.pickupv4

import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.jakewharton.rxrelay3.BehaviorRelay

class ICPickupV4UIStateEnforcer : RenderView<ICPickupV4RenderModel.State> {
    val currentState = BehaviorRelay.createDefault<ICPickupV4RenderModel.State>(ICPickupV4RenderModel.State.None)
    val bottomSheetEvents = BehaviorRelay.createDefault(false)
    val carouselEvents = BehaviorRelay.createDefault(false)
    val onBottomSheetShowing: (Boolean) -> Unit = bottomSheetEvents::accept
    val carouselAnimationFinished: (Boolean) -> Unit = carouselEvents::accept

    override val render = Renderer<ICPickupV4RenderModel.State> {
        currentState.accept(it)
    }

    /**
     * A null field means that part needs no change.
     */
    data class Command(val showSheet: Boolean?, val showCarousel: Boolean?)
}
