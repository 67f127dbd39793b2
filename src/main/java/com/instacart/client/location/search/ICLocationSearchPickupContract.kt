/*
 * Describes the pickup variant of the location search screen as a fragment contract that carries a
 * tag, a layout, a pickup request path and a list of addresses. Unlike the plain contract, it has
 * no default tag or layout, so callers must pass both. createComponent links fragment start and
 * stop events to the screen through a Boolean relay and adds an accessibility sink keyed by the
 * tag. The parcel format is tag, layoutId, pickupRequestPath, the address count, then each
 * address, and writeToParcel and CREATOR must keep that same order.
 */
package com.instacart.client.location.search

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentLifecycleCallback
import com.jakewharton.rxrelay3.PublishRelay

data class ICLocationSearchPickupContract(
    override val tag: String,
    override val layoutId: Int,
    val pickupRequestPath: String,
    val addresses: List<ICV3Address>
) : FragmentContract<ICLocationSearchRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICLocationSearchRenderModel> {
        // Each component gets its own relay, and since it does not replay, the screen only sees
        // start or stop events emitted after it subscribes.
        val isStartedRelay = PublishRelay.create<Boolean>()
        val screen = ICLocationSearchScreen(
            rootView = view,
            isStartedRelay = isStartedRelay,
            sink = view.context.entryPoint<ICAccessibilityController>().toSink(tag)
        )
        return FragmentComponent.create(
            screen,
            // Tells the screen whether the fragment is currently started.
            object : FragmentLifecycleCallback {
                override fun onStart() {
                    isStartedRelay.accept(true)
                }

                override fun onStop() {
                    isStartedRelay.accept(false)
                }
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICLocationSearchPickupContract> = object : Parcelable.Creator<ICLocationSearchPickupContract> {
            override fun createFromParcel(source: Parcel): ICLocationSearchPickupContract = ICLocationSearchPickupContract(
                tag = source.readString()!!,
                layoutId = source.readInt(),
                pickupRequestPath = source.readString()!!,
                addresses = mutableListOf<ICV3Address>().also { addresses ->
                    repeat(source.readInt()) {
                        // A null address in the parcel fails here with a NullPointerException
                        // rather than being dropped.
                        addresses.add(source.readParcelable<ICV3Address>(ICLocationSearchPickupContract::class.java.classLoader)!!)
                    }
                }
            )

            override fun newArray(size: Int): Array<ICLocationSearchPickupContract?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeInt(layoutId)
        // Written between layoutId and the count to match the read order in createFromParcel;
        // moving it would make the reader treat the path bytes as the address count.
        dest.writeString(pickupRequestPath)
        dest.writeInt(addresses.size)
        addresses.forEach { address -> dest.writeParcelable(address, flags) }
    }
}
