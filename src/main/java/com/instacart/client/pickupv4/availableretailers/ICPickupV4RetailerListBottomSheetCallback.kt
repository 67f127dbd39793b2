/*
 * Reports bottom sheet visibility to a listener: any state change other than hidden, including
 * dragging and settling, is passed as true, hidden as false; slide offsets are ignored.
 */
package com.instacart.client.pickupv4.availableretailers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ICPickupV4RetailerListBottomSheetCallback(
    private val bottomSheetStateListener: (Boolean) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        bottomSheetStateListener.invoke(newState != BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        //no-op
    }
}
