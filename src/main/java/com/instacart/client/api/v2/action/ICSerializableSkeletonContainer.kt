/*
 * Wraps a single path string that can be mapped by Jackson, parcelled, serialized or cloned. Its
 * parcel form is just that one string.
 */
package com.instacart.client.api.v2.action

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICSerializableSkeletonContainer @JvmOverloads constructor(
    @JsonProperty("path")
    val path: String = ""
) : Serializable, Parcelable, Cloneable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICSerializableSkeletonContainer> = object : Parcelable.Creator<ICSerializableSkeletonContainer> {
            override fun createFromParcel(source: Parcel): ICSerializableSkeletonContainer {
                // The !! makes reading fail with an exception if a null string was read in place
                // of the path.
                return ICSerializableSkeletonContainer(source.readString()!!)
            }

            override fun newArray(size: Int): Array<ICSerializableSkeletonContainer?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A shared instance with an empty path. ICSerializableContainerActionData uses it as the
         * default container when none is given.
         */
        val EMPTY = ICSerializableSkeletonContainer()
    }
}
