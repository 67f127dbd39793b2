/*
 * Carries a view's saved state as its parent state plus a Bundle, so both survive a trip through a
 * Parcel. writeToParcel writes the parent state first and then the bundle, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.instacart.library.views

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Wraps view bundle state. Can be used to retrieve values
 * from [Bundle] stored in the view state.
 */
class ILBundleViewState(
    private val parentState: Parcelable?,
    val bundle: Bundle
) : View.BaseSavedState(parentState) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(parentState, flags)
        out.writeBundle(bundle)
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ILBundleViewState) {
            false
        } else {
            if (parentState != other.parentState) {
                false
            } else if (bundle != other.bundle) {
                false
            } else {
                true
            }
        }
    }

    /**
     * Combines both fields with the usual 31 multiplier; a null parent state counts as 0, so
     * states that equals treats as equal give equal hashes.
     */
    override fun hashCode(): Int {
        return 31 * (parentState?.hashCode() ?: 0) + bundle.hashCode()
    }

    override fun toString(): String {
        return "ILBundleViewState(parentState=$parentState, bundle=$bundle)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ILBundleViewState> {
            override fun newArray(size: Int): Array<ILBundleViewState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ILBundleViewState {
                // Reads in the order writeToParcel wrote: the parent state with this class's
                // loader, then the bundle.
                return ILBundleViewState(
                    parcel.readParcelable<Parcelable>(ILBundleViewState::class.java.classLoader),
                    parcel.readBundle()
                )
            }
        }
    }
}
