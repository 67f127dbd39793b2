/*
 * Maps the requested render state plus the current sheet and carousel flags to a Command, and
 * returns an all-null Command when the UI already matches.
 */
package com.instacart.client.pickupv4

import io.reactivex.rxjava3.functions.Function3

object ICPickupV4UIStateEnforcerCommandMapper : Function3<ICPickupV4RenderModel.State, Boolean, Boolean, ICPickupV4UIStateEnforcer.Command> {
    override fun apply(t1: ICPickupV4RenderModel.State, t2: Boolean, t3: Boolean): ICPickupV4UIStateEnforcer.Command {
        // Each state shows at most one of sheet and carousel; for example, Carousel with sheet
        // false and carousel true matches and yields Command(null, null).
        val command = when (t1) {
            ICPickupV4RenderModel.State.None -> ICPickupV4UIStateEnforcer.Command(showSheet = false, showCarousel = false)
            ICPickupV4RenderModel.State.Carousel -> ICPickupV4UIStateEnforcer.Command(showSheet = false, showCarousel = true)
            ICPickupV4RenderModel.State.Sheet -> ICPickupV4UIStateEnforcer.Command(showSheet = true, showCarousel = false)
        }
        // Nothing to do when the UI already matches the requested state
        return if (command.showSheet == t2 && command.showCarousel == t3) {
            ICPickupV4UIStateEnforcer.Command(null, null)
        } else {
            command
        }
    }
}
