/*
 * Describes the finish-my-cart fragment: it names the layout to inflate, builds the screen
 * component from the inflated view, and can be saved to and restored from a Parcel. When the view
 * is created, the screen gets the title, the view, an accessibility sink keyed by tag and a grid
 * view factory, the last two taken from the view context's entry points. Two contracts are equal
 * only when path, title and tag all match, and those same three fields are what the parcel
 * carries.
 */
package com.instacart.client.finishmycart

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICFinishMyCartContract(
    val path: String,
    val title: String,
    override val tag: String
) : FragmentContract<ICFinishMyCartRenderModel>() {
    override val layoutId: Int = R.layout.ic__finishmycart_screen

    override fun createComponent(view: View): FragmentComponent<ICFinishMyCartRenderModel> {
        val screen = ICFinishMyCartScreen(
            title,
            view,
            view.context.entryPoint<ICAccessibilityController>().toSink(tag),
            view.context.entryPoint<ICFinishMyCartGridViewFactory>()
        )

        return FragmentComponent.create(screen)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICFinishMyCartContract) return false

        if (path != other.path) return false
        if (title != other.title) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "ICFinishMyCartContract(path=$path, title=$title, tag=$tag)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order path, title, tag; createFromParcel reads them back in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(title)
        out.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICFinishMyCartContract> = object : Parcelable.Creator<ICFinishMyCartContract> {
            override fun createFromParcel(source: Parcel): ICFinishMyCartContract {
                // Each readString result is asserted non-null with !!, so a parcel holding a null
                // string throws NullPointerException here instead of building a contract.
                return ICFinishMyCartContract(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICFinishMyCartContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
