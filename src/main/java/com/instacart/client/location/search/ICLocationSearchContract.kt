/*
 * Describes a location search screen as a fragment contract that carries a tag, a layout resource
 * and a list of addresses, and that can be rebuilt from a Parcel. createComponent builds an
 * ICLocationSearchScreen for the inflated view and gives it a Boolean relay, which the fragment's
 * start and stop callbacks feed. It also gives the screen an accessibility sink keyed by the tag.
 * writeToParcel and CREATOR must use the same field order: tag, layoutId, the address count, then
 * each address.
 */
package com.instacart.client.location.search

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentLifecycleCallback
import com.jakewharton.rxrelay3.PublishRelay

data class ICLocationSearchContract(
   override val tag: String = "location search",
   override val layoutId: Int = R.layout.ic__location_search_screen,
   val addresses: List<ICV3Address>
) : FragmentContract<ICLocationSearchRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICLocationSearchRenderModel> {
        // A new relay is made for each component, so every inflated view gets its own started
        // stream; a PublishRelay does not replay, so the screen only sees changes emitted after it
        // subscribes.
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
        val CREATOR: Parcelable.Creator<ICLocationSearchContract> = object : Parcelable.Creator<ICLocationSearchContract> {
            override fun createFromParcel(source: Parcel): ICLocationSearchContract = ICLocationSearchContract(
                tag = source.readString()!!,
                layoutId = source.readInt(),
                addresses = mutableListOf<ICV3Address>().also { addresses ->
                    repeat(source.readInt()) {
                        // The non-null assertion means a null address entry in the parcel throws
                        // instead of being skipped.
                        addresses.add(source.readParcelable<ICV3Address>(ICLocationSearchContract::class.java.classLoader)!!)
                    }
                }
            )

            override fun newArray(size: Int): Array<ICLocationSearchContract?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeInt(layoutId)
        // The size goes before the items so that createFromParcel knows how many addresses to
        // read; an empty list writes 0 and reads back as an empty list.
        dest.writeInt(addresses.size)
        addresses.forEach { address -> dest.writeParcelable(address, flags) }
    }
}
