/*
 * Describes the reorder incentive screen as a parcelable fragment contract. It inflates the screen
 * layout and wraps it in an ICReorderIncentiveScreen. Once the view is created, it hides the
 * screen's slide-in views, offsets them down by 200 passed through dpToPx, and animates them back
 * up while fading them in. It fades in the fade-in views the same way. Both animations start after
 * 700 ms and last 600 ms. Parceling writes the data and then the tag, and CREATOR reads them back
 * in that same order.
 */
package com.instacart.client.reorderincentive

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.instacart.client.core.animation.ICInterpolator
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.snacks.utils.SnacksUtils

data class ICReorderIncentiveContract(
    val data: ICReorderIncentiveData,
    override val tag: String = "ICReorderIncentiveContract"
) : FragmentContract<ICReorderIncentiveRenderModel>() {

    override val layoutId: Int = R.layout.ic__reorderincentive_screen

    override fun createComponent(view: View): FragmentComponent<ICReorderIncentiveRenderModel> {
        val screen = ICReorderIncentiveScreen(view)
        return FragmentComponent.create(screen, object : FragmentLifecycleCallback {

                override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                    super.onViewCreated(view, savedInstanceState)

                    // The start values are set before animate(), so each view begins hidden and
                    // offset; without them the animation would start from the view's current state
                    // and show nothing.
                    screen.slideInViews.forEach { textView ->
                        textView.alpha = 0f
                        textView.translationY = SnacksUtils.dpToPx(200, textView.context).toFloat()
                        textView.animate()
                                .setInterpolator(ICInterpolator.FAST_OUT_SLOW_IN)
                                .setStartDelay(700)
                                .setDuration(600)
                                .translationY(0f)
                                .alpha(1f)
                    }
                    // Fade-in views only change alpha; their position is left untouched.
                    screen.fadeInViews.forEach { button ->
                        button.alpha = 0f
                        button.animate()
                                .setInterpolator(ICInterpolator.FAST_OUT_SLOW_IN)
                                .setStartDelay(700)
                                .setDuration(600)
                                .alpha(1f)
                    }
                }
            })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICReorderIncentiveContract> = object : Parcelable.Creator<ICReorderIncentiveContract> {
            override fun createFromParcel(parcel: Parcel): ICReorderIncentiveContract {
                // The read order must mirror writeToParcel: data first, then the tag. The tag is
                // always written from a non-null String, which is what lets readString() be
                // asserted non-null here.
                return ICReorderIncentiveContract(ICReorderIncentiveData.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ICReorderIncentiveContract?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The data writes its own fields first; the tag must come after them so that
        // createFromParcel can read it last.
        data.writeToParcel(parcel, flags)
        parcel.writeString(tag)
    }
}
