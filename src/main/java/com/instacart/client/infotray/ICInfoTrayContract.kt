/*
 * Describes an info tray fragment by its context, configuration, tag and layout, and parcels them
 * so the fragment can be recreated. It builds the view component by wrapping the inflated root in
 * an ICInfoTrayScreen that gets an accessibility sink keyed by the tag.
 */
package com.instacart.client.infotray

import com.instacart.client.core.di.ICAndroidDi
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICInfoTrayContract(
    val trayContext: ICInfoTrayContext,
    val trayConfiguration: ICInfoTrayConfiguration,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICInfoTrayRenderModel>() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the concrete subclass, so readParcelable can rebuild either
        // context variant. The configuration is written inline with no class name, so
        // createFromParcel must read it straight through its CREATOR at this same position.
        out.writeParcelable(trayContext, flags)
        trayConfiguration.writeToParcel(out, flags)
        out.writeString(tag)
        out.writeInt(layoutId)
    }

    override fun createComponent(view: View): FragmentComponent<ICInfoTrayRenderModel> {
        // The cast throws ClassCastException if the layout root is not a ViewGroup.
        val rootView = view as ViewGroup
        val accessibilitySink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class)
            .toSink(tag)
        val screen = ICInfoTrayScreen(
            rootView = rootView,
            accessibilitySink = accessibilitySink
        )
        // The one screen object both takes render model updates and receives the lifecycle calls.
        return FragmentComponent(
            renderView = screen,
            lifecycleCallbacks = screen
        )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ICInfoTrayContract> = object : Parcelable.Creator<ICInfoTrayContract> {
            override fun createFromParcel(source: Parcel) = ICInfoTrayContract(
                trayContext = source.readParcelable<ICInfoTrayContext>(ICInfoTrayContract::class.java.classLoader)!!,
                trayConfiguration = ICInfoTrayConfiguration.CREATOR.createFromParcel(source),
                tag = source.readString()!!,
                layoutId = source.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<ICInfoTrayContract>(size)
        }
    }
}
