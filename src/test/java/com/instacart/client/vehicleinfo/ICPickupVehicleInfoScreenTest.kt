package com.instacart.client.vehicleinfo

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pickup vehicle info: routed from the signed-in main screen for a placed order, the form shows the
 * stand-in's vehicle types and colours; Save does nothing until every required field has a value,
 * then sends the car the user chose and typed, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPickupVehicleInfoScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun theCarIsSavedOnceTheFormIsComplete() {
    var orderId = ""
    val app = SignedInApp { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).id
    }.also { app = it }

    app.routeTo(ICAppRoute.PickupVehicleInfo("next_gen/pickup/vehicle_info/$orderId"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("pickup vehicle information")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Save" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Tell us about your car", "Sedan", "SUV", "Red", "Save")))

    // The vehicle type is the item's outlined button, under its picture and label; a colour is its swatch.
    val suv = SignedInApp.findText(page()!!, "SUV")!!
    SignedInApp.press((suv.parent.parent as ViewGroup).getChildAt(0))
    val red = SignedInApp.findText(page()!!, "Red")!!
    SignedInApp.press((red.parent as ViewGroup).getChildAt(0))
    assertTrue(!SignedInApp.findText(page()!!, "Save")!!.isEnabled)
    assertTrue(app.user.vehicle.toString(), app.user.vehicle.isEmpty())

    val inputs = edits(page()!!)
    inputs[0].setText("Honda Civic")
    inputs[1].setText("7ABC123")
    SignedInApp.await(1_000) { false }
    SignedInApp.click(page()!!, "Save")
    assertTrue(SignedInApp.await { app.user.vehicle.size == 4 })
    assertEquals(mapOf("vehicle_type" to "suv", "color" to "Red", "model" to "Honda Civic", "license_plate" to "7ABC123"), app.user.vehicle)
  }

  private fun edits(view: View): List<EditText> = when (view) {
    is EditText -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
    else -> emptyList()
  }
}
