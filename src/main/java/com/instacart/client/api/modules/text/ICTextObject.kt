/*
 * Holds styled display text that Jackson fills from JSON by the annotated property names and that
 * Android passes between components as a Parcelable. Fields missing from the JSON keep their
 * defaults: empty strings, empty lists and a null link. Writing and reading a parcel must handle
 * the fields in exactly the same order.
 */
package com.instacart.client.api.modules.text

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ICTextObject(
    @JsonProperty("bold_text") val boldText: List<String> = emptyList(),
    @JsonProperty("color") val color: String = "",
    @JsonProperty("link_text") val linkText: Link? = null,
    @JsonProperty("semi_bold_text") val semiBoldText: List<String> = emptyList(),
    @JsonProperty("strikethrough_text") val strikethroughText: List<String> = emptyList(),
    @JsonProperty("placeholder_text") val placeholderText: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("type") val type: String = ""
) : Parcelable {

    data class Link(
        @JsonProperty("text") val text: String = "",
        @JsonProperty("url") val url: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Link> {
                // Reads text and then url, the same order writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel) = Link(
                    text = parcel.readString(),
                    url = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Link>(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
            out.writeString(url)
        }

        override fun describeContents() = 0
    }

    companion object {
        @JvmField
        val EMPTY = ICTextObject()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICTextObject> {
            override fun createFromParcel(parcel: Parcel) = ICTextObject(
                boldText = parcel.createStringArrayList(),
                color = parcel.readString(),
                linkText = if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                semiBoldText = parcel.createStringArrayList(),
                strikethroughText = parcel.createStringArrayList(),
                placeholderText = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ICTextObject>(size)
        }

        /**
         * Sets only type and title; for example, title("header", "Deals") leaves boldText empty
         * and linkText null.
         */
        @JvmStatic fun title(
            type: String,
            title: String
        ) = ICTextObject(
            type = type,
            title = title
        )

        @JvmStatic fun placeholder(
            type: String,
            placeholderText: String
        ) = ICTextObject(
            type = type,
            placeholderText = placeholderText
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(boldText)
        out.writeString(color)
        if (linkText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Link's fields are written inline after the marker, so createFromParcel calls
            // Link.CREATOR directly.
            linkText.writeToParcel(out, flags)
        }
        // The rest of the order (semi-bold, strikethrough, placeholder, title, type) must match
        // createFromParcel.
        out.writeStringList(semiBoldText)
        out.writeStringList(strikethroughText)
        out.writeString(placeholderText)
        out.writeString(title)
        out.writeString(type)
    }

    override fun describeContents() = 0
}
