/*
 * Describes the SNAP EBT settings fragment: its tag, its layout, and how its inflated view becomes
 * a screen rendering ICAccountSnapEbtRenderModel. createComponent looks up the accessibility
 * controller from the view's context, turns it into a sink keyed by the tag, and wraps the
 * resulting screen in a FragmentComponent. Equality, hashing, toString and parcelling all rely
 * only on tag and layoutId, so two contracts with the same pair count as the same screen.
 */
package com.instacart.client.account.ebt

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICAccountSnapEbtContract(
    override val tag: String = "account ebt snap settings",
    override val layoutId: Int = R.layout.ic__screen_account_snap_ebt
) : FragmentContract<ICAccountSnapEbtRenderModel>(), Parcelable {

    override fun createComponent(view: View): FragmentComponent<ICAccountSnapEbtRenderModel> {
        val accessibilitySink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag)
        val screen = ICAccountSnapEbtScreen(view, accessibilitySink)
        return FragmentComponent.create(screen)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICAccountSnapEbtContract) return false

        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // Combines the two fields with the usual multiply-by-31 step, so contracts that are equal
        // under equals also hash the same.
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICAccountSnapEbtContract(tag=$tag, layoutId=$layoutId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as tag then layoutId; createFromParcel reads them back in exactly that
     * order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeInt(layoutId)
    }

    companion object CREATOR : Parcelable.Creator<ICAccountSnapEbtContract> {
        override fun createFromParcel(parcel: Parcel): ICAccountSnapEbtContract {
            return ICAccountSnapEbtContract(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ICAccountSnapEbtContract?> {
            return arrayOfNulls(size)
        }
    }
}
