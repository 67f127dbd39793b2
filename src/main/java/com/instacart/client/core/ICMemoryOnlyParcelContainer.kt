package com.instacart.client.core

import android.os.Parcel
import android.os.Parcelable

/**
 * This class serves as a simplified Parcelable wrapper that solely contains an in-memory object. The value is
 * never written to a parcel; restoring from a parcel yields an empty container.
 */
data class ICMemoryOnlyParcelContainer<T : Any>(val value: T?) : Parcelable {

    /**
     * Nothing is written, so the value never survives process death or a cross-process parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no-op
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * One shared empty container serves every restore, whatever T the caller expects.
         */
        @Suppress("UNCHECKED_CAST")
        private val EMPTY: ICMemoryOnlyParcelContainer<out Any> = ICMemoryOnlyParcelContainer(value = null)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<out ICMemoryOnlyParcelContainer<*>> = object : Parcelable.Creator<ICMemoryOnlyParcelContainer<*>> {
            // Ignores the parcel and always returns an empty container, whose value is null.
            override fun createFromParcel(parcel: Parcel) = EMPTY

            // Array slots start null, as the Parcelable creator contract expects.
            override fun newArray(size: Int) = arrayOfNulls<ICMemoryOnlyParcelContainer<*>>(size)
        } as Parcelable.Creator<out ICMemoryOnlyParcelContainer<*>>
    }
}
