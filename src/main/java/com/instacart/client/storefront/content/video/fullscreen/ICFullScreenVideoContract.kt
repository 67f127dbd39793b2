/*
 * Describes the full-screen video screen as a Parcelable fragment contract carrying the video URL,
 * a playback location and a tag. createComponent binds ICFullScreenVideoScreen to the inflated
 * layout view. The parcel methods write and read the three fields in one fixed order.
 */
package com.instacart.client.storefront.content.video.fullscreen

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICFullScreenVideoContract(
    val videoUrl: String,
    val playbackLocation: Int,
    override val tag: String = "ICFullScreenVideoContract"
) : FragmentContract<ICFullScreenVideoRenderModel>(), Parcelable {

    override val layoutId: Int = R.layout.ic__storefront_full_screen_video_screen

    override fun createComponent(view: View): FragmentComponent<ICFullScreenVideoRenderModel> {
        return FragmentComponent(ICFullScreenVideoScreen(rootView = view))
    }

    /**
     * Returns 0 because only a string, an int and a string are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order (string, int, string) must match the reads in createFromParcel, or each
     * value would land in the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(videoUrl)
        out.writeInt(playbackLocation)
        out.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICFullScreenVideoContract> = object : Parcelable.Creator<ICFullScreenVideoContract> {
            // The !! calls throw if a null string was read; writeToParcel only writes the non-null
            // videoUrl and tag, so a parcel it produced reads back non-null.
            override fun createFromParcel(source: Parcel): ICFullScreenVideoContract = with(source) {
                ICFullScreenVideoContract(
                    videoUrl = readString()!!,
                    playbackLocation = readInt(),
                    tag = readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICFullScreenVideoContract?> = arrayOfNulls(size)
        }
    }
}
