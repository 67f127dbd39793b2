package com.instacart.client.storechooser.pickup

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * Store switching: the store page's header name opens the store chooser with the stores at the user's
 * postal code; choosing the other one switches the user's store at the stand-in, and the main screen
 * then shows that store's page; opened again, its close button shuts it. Its header's location opens
 * the location search with the user's saved addresses: left with nothing chosen it changes nothing,
 * and another address lists the stores there. A location permission granted from its "Current
 * location" row is not asked for again when the search opens later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICStoreChooserScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theChosenStoreBecomesTheUsersStore() {
    app = SignedInApp()
    val main = { app.main.window.decorView }
    val chooser = { app.main.supportFragmentManager.findFragmentByTag("store chooser next gen")?.view }
    val store = SignedInApp.awaitTexts(main) { "Green Grocer" in it }
    assertTrue(store.toString(), "Green Grocer" in store)

    assertTrue(SignedInApp.click(main(), "Green Grocer"))
    val shown = SignedInApp.awaitTexts(chooser) { "Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Corner Market")))

    assertTrue(SignedInApp.click(chooser()!!, "Corner Market"))
    assertTrue(SignedInApp.await { app.user.retailerId == "2" })
    val switched = SignedInApp.awaitTexts(main) { "Sea Salt Potato Chips" in it }
    assertTrue(switched.toString(), switched.containsAll(listOf("Corner Market", "Sea Salt Potato Chips")))
    assertTrue(SignedInApp.await { chooser() == null })

    // Opened again, its header's close button shuts it, switching nothing.
    assertTrue(SignedInApp.click(main(), "Corner Market"))
    SignedInApp.awaitTexts(chooser) { "Green Grocer" in it }
    assertTrue(SignedInApp.press(chooser()!!.findViewById(R.id.ic__storechooser_header_close)))
    assertTrue(SignedInApp.await { chooser() == null } && app.user.retailerId == "2")
  }

  @Test fun theHeadersLocationSearchListsTheStoresAtTheChosenAddress() {
    app = SignedInApp { user -> user.addresses += BackendStore.Address("a2", "1 Fourth Street", "", "San Francisco", "94107", 37.77, -122.39) }
    val main = { app.main.window.decorView }
    val chooser = { app.main.supportFragmentManager.findFragmentByTag("store chooser next gen")?.view }
    val search = { app.main.supportFragmentManager.findFragmentByTag("location search")?.view }
    SignedInApp.awaitTexts(main) { "Green Grocer" in it }
    assertTrue(SignedInApp.click(main(), "Green Grocer"))
    val shown = SignedInApp.awaitTexts(chooser) { "Corner Market" in it && "94105" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Stores near", "94105", "Green Grocer", "Corner Market")))

    // A search left with nothing chosen changes nothing.
    assertTrue(SignedInApp.press(chooser()!!.findViewById(R.id.ic_storechooser_address_container)))
    assertTrue(SignedInApp.awaitTexts(search) { "1 Fourth Street" in it }.toString(), SignedInApp.press(upButton(search()!!)))
    assertTrue(SignedInApp.await { search() == null })
    assertTrue(SignedInApp.awaitTexts(chooser) { "Corner Market" in it }.containsAll(listOf("94105", "Green Grocer")))

    // The other saved address lists the stores there.
    assertTrue(SignedInApp.press(chooser()!!.findViewById(R.id.ic_storechooser_address_container)))
    SignedInApp.awaitTexts(search) { "1 Fourth Street" in it }
    assertTrue(SignedInApp.click(search()!!, "1 Fourth Street"))
    val there = SignedInApp.awaitTexts(chooser) { "Bulk Barn" in it }
    assertTrue(there.toString(), there.containsAll(listOf("1 Fourth Street, 94107", "Green Grocer", "Bulk Barn")) && "Corner Market" !in there)
    assertTrue(SignedInApp.click(chooser()!!, "Bulk Barn"))
    assertTrue(SignedInApp.await { app.user.retailerId == "3" })
  }

  @Test fun aGrantedLocationPermissionStaysGrantedWhenTheSearchOpensAgain() {
    app = SignedInApp { user -> user.addresses += BackendStore.Address("a2", "1 Fourth Street", "", "San Francisco", "94107", 37.77, -122.39) }
    shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val main = { app.main.window.decorView }
    val chooser = { app.main.supportFragmentManager.findFragmentByTag("store chooser next gen")?.view }
    val search = { app.main.supportFragmentManager.findFragmentByTag("location search")?.view }
    SignedInApp.awaitTexts(main) { "Green Grocer" in it }
    assertTrue(SignedInApp.click(main(), "Green Grocer"))
    SignedInApp.awaitTexts(chooser) { "Corner Market" in it }

    // Its "Current location" row asks for the permission, which is granted; the row then waits for a fix.
    assertTrue(SignedInApp.press(chooser()!!.findViewById(R.id.ic_storechooser_address_container)))
    SignedInApp.awaitTexts(search) { "1 Fourth Street" in it && "Current location" in it }
    assertTrue(SignedInApp.click(search()!!, "Current location"))
    assertTrue(SignedInApp.awaitTexts(search) { "Current location" !in it }.toString(), "Current location" !in SignedInApp.texts(search()!!))
    assertTrue(SignedInApp.press(upButton(search()!!)))
    assertTrue(SignedInApp.await { search() == null })

    // Opened again, it starts from the granted permission and asks for it no more.
    SignedInApp.awaitTexts(chooser) { "Corner Market" in it }
    assertTrue(SignedInApp.press(chooser()!!.findViewById(R.id.ic_storechooser_address_container)))
    val again = SignedInApp.awaitTexts(search) { "1 Fourth Street" in it }
    assertTrue(again.toString(), "1 Fourth Street" in again && "Current location" !in again)
  }

  private fun upButton(screen: View): View {
    val bar = screen.findViewById<ViewGroup>(R.id.ic__pickup_location_toolbar)!!
    return (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }
  }
}
