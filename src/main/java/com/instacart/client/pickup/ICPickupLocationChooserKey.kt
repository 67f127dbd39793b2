package com.instacart.client.pickup

import com.instacart.client.ministoreselector.ICPostSelectionRoute
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the key, including sourceTag and postSelectionRoute, survives fragment recreation.
 */
@Parcelize
data class ICPickupLocationChooserKey(
    override val tag: String = "pickup-chooser-screen",
    val layoutId: Int = R.layout.ic__pickup_location_screen,
    val path: String,

    /**
     * If not-null, the location of origin will react to navigation changes.
     */
    val sourceTag: Class<*>? = null,
    /**
     * If not-null, the location chooser will close on contract completion, if null this key itself is closed.
     */
    val onCloseContract: FragmentKey?,

    /**
     * If not null, the location search causes a navigation change as well.
     */
    val postSelectionRoute: ICPostSelectionRoute? = null
) : FragmentKey
