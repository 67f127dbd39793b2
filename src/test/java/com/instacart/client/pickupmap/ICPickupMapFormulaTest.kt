package com.instacart.client.pickupmap

import android.content.Context
import coil.request.ImageRequest
import com.instacart.client.api.ICLatLng
import com.instacart.formula.rxjava3.toObservable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ICPickupMapFormulaTest {

  private val icon = object : ICPickupMapMarkerIcon {
    override fun apply(context: Context, isSelected: Boolean): ImageRequest.Builder = ImageRequest.Builder(context)
  }

  @Test(timeout = 20000) fun tappedMarkerBecomesFocusedAndCentersTheMap() {
    val markers = listOf(
      ICMarkerState("a", 0, ICLatLng(1.0, 2.0), icon),
      ICMarkerState("b", 1, ICLatLng(3.0, 4.0), icon),
    )
    val focused = mutableListOf<ICFocusedPickupLocationState>()
    val input = ICPickupMapFormula.Input(markers, null, 0, ICLatLng(0.0, 0.0), 10f, markers[1], { focused.add(it) })

    val model = ICPickupMapFormula().toObservable(input).test().values().last()
    model.onMarkerTapped(markers[0])

    assertEquals(ICLatLng(3.0, 4.0), model.center)
    assertEquals(listOf(ICFocusedPickupLocationState("a", 0)), focused)
  }
}
