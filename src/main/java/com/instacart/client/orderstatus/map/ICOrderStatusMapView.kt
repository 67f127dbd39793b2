package com.instacart.client.orderstatus.map

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

/**
 * The order status map. The list sheet above it reports how far it has been pulled up (0 when it
 * sits at its peek, 1 when it covers the map), and the camera zooms out as less of the map shows.
 */
class ICOrderStatusMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    private var mapProgress = 0f

    // The zoom the camera uses for the current sheet position.
    val mapExpandedProgress: Float
        get() = EXPANDED_ZOOM - (EXPANDED_ZOOM - COLLAPSED_ZOOM) * mapProgress

    fun setMapProgress(progress: Float) {
        mapProgress = progress.coerceIn(0f, 1f)
    }

    private companion object {
        const val EXPANDED_ZOOM = 15f
        const val COLLAPSED_ZOOM = 12f
    }
}
