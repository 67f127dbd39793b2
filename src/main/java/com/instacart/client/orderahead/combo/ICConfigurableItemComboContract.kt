/*
 * Describes the combo fragment: the container path it shows, its tag and its layout. It builds the
 * screen component from the inflated view. It is also Parcelable by hand, writing path, tag and
 * layoutId and reading them back in that same order.
 */
package com.instacart.client.orderahead.combo

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICConfigurableItemComboContract(
    val path: String,
    override val tag: String = "combo",
    override val layoutId: Int = R.layout.ic__configurable_item_combo_screen
) : FragmentContract<ICConfigurableItemComboRenderModel>() {
    /**
     * Looks up the accessibility controller from the view's context, so the view must belong to a
     * context that the DI lookup can serve.
     */
    override fun createComponent(view: View): FragmentComponent<ICConfigurableItemComboRenderModel> {
        // The sink is scoped by this contract's tag.
        val sink: ICAccessibilitySink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag)
        return FragmentComponent(ICConfigurableItemComboScreen(view, sink), null, null)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ICConfigurableItemComboContract> = object : Parcelable.Creator<ICConfigurableItemComboContract> {
            // Reads in the exact order that writeToParcel writes. Changing one side without the
            // other corrupts restored contracts. The !! holds because path and tag are non-null
            // properties when written.
            override fun createFromParcel(parcel: Parcel): ICConfigurableItemComboContract = ICConfigurableItemComboContract(
                path = parcel.readString()!!,
                tag = parcel.readString()!!,
                layoutId = parcel.readInt(),
            )
            override fun newArray(size: Int): Array<ICConfigurableItemComboContract?> = arrayOfNulls(size)
        }
    }
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(tag)
        out.writeInt(layoutId)
    }
}
