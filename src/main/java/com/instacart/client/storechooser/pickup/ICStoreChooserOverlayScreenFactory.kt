/*
 * Acts as a function from a parent ViewGroup to an overlay screen, handing every screen it builds
 * the same accessibility sink.
 */
package com.instacart.client.storechooser.pickup

import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilitySink

internal class ICStoreChooserOverlayScreenFactory(
    private val accessibilitySink: ICAccessibilitySink
) : (ViewGroup) -> ICStoreChooserOverlayScreen {

    override fun invoke(viewGroup: ViewGroup): ICStoreChooserOverlayScreen {
        return ICStoreChooserOverlayScreen(viewGroup, accessibilitySink)
    }
}
