/*
 * Holds stateless helpers that act directly on a GoogleMap: one snaps the camera to a point, one
 * applies a raw-resource style, and one builds a marker whose icon bitmap is composed at call
 * time. The icon is drawn onto a fresh ARGB bitmap, first the pin scaled up and then the logo, so
 * the drawing order decides what ends up on top.
 */
package com.instacart.maps

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

import kotlin.math.min

import com.instacart.design.internal.tint

object MapDelegateUtils {
    /**
     * Applies zoom and positioning to position the camera to the lat/lng.
     */
    fun positionCamera(map: GoogleMap, latLng: LatLng, zoom: Float = 15f) {
        // Tilt and bearing are set to 0, so the view is flat and north-up whatever it was before.
        val camera = CameraPosition(latLng, zoom, 0f, 0f)
        map.moveCamera(CameraUpdateFactory.newCameraPosition(camera))
    }

    /**
     * Loads the map style from res/raw/map_style.
     */
    fun applyStyleToMap(context: Context, map: GoogleMap) {
        try {
            // A missing resource throws and is caught below; a style that fails to parse returns
            // false instead.
            val success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
            if (!success) {
                ICLog.e("Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            ICLog.e("Can't find style. Error: $e")
        }
    }

    /**
     * Builds marker options whose icon is the tinted pin with the given logo bitmap drawn on top of it.
     */
    fun createMarkerOptions(
      context: Context,
      position: LatLng,
      pinTint: Int,
      logoBitmap: Bitmap?
    ): MarkerOptions {

        val padding = SnacksUtils.dpToPx(5, context)
        // The non-null assertion throws if the pin drawable cannot be loaded.
        val pinDrawable = AppCompatResources.getDrawable(context, R.drawable.ic__map_callout)!!.tint(pinTint)

        val scale = 1.2
        // Example: a 50x60 intrinsic pin gives a 60x72 bitmap.
        val width = (pinDrawable.intrinsicWidth * scale).toInt()
        val height = (pinDrawable.intrinsicHeight * scale).toInt()
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // The pin is stretched to fill the whole scaled bitmap.
        pinDrawable.setBounds(0, 0, width, height)
        pinDrawable.draw(canvas)

        // scrap logo
        val scrappedLogo = BitmapDrawable(context.resources, logoBitmap)
        val scrapLeft = padding / 2
        val scrapTop = padding / 2
        // Integer math: with padding 10 and the 60x72 pin, the logo spans 5 to 55 on both axes. An
        // odd padding rounds down, so padding 5 gives a 2 px offset and ends 3 px short of the
        // narrower side.
        val scrapBounds = min(width, height) - padding + padding / 2
        scrappedLogo.setBounds(scrapLeft, scrapTop, scrapBounds, scrapBounds)
        scrappedLogo.draw(canvas)

        return MarkerOptions()
          .position(position)
          .icon(BitmapDescriptorFactory.fromBitmap(output))
    }
}
