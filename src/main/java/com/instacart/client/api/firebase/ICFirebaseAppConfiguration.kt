/*
 * Carries Firebase connection settings that Jackson fills from the annotated JSON keys, and that
 * Android can pass as a Parcelable or Java-serialize. writeToParcel and CREATOR must handle the
 * five strings in the same constructor order. EMPTY is an all-blank instance.
 */
package com.instacart.client.api.firebase

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Source Structure:
 * {
 *      "api_key": "",
 *      "database_key": "",
 *      "database_url": "",
 *      "project_id": "",
 *      "custom_token": ""
 * }
 */
data class ICFirebaseAppConfiguration(
    @param:JsonProperty("api_key") val apiKey: String = "",
    @param:JsonProperty("database_key") val databaseKey: String = "",
    @param:JsonProperty("database_url") val databaseUrl: String = "",
    @param:JsonProperty("project_id") val projectId: String = "",
    @param:JsonProperty("custom_token") val customToken: String = ""
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or values land
     * in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiKey)
        out.writeString(databaseKey)
        out.writeString(databaseUrl)
        out.writeString(projectId)
        out.writeString(customToken)
    }

    companion object {

        @JvmField val EMPTY = ICFirebaseAppConfiguration();

        @JvmField val CREATOR = object : Parcelable.Creator<ICFirebaseAppConfiguration> {

            // Reads the strings back by position; the non-null assertion throws if a read returns
            // null.
            override fun createFromParcel(parcel: Parcel): ICFirebaseAppConfiguration {
                return ICFirebaseAppConfiguration(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            // Array entries start as null.
            override fun newArray(size: Int): Array<ICFirebaseAppConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
