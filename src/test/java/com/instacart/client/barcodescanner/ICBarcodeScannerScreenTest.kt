package com.instacart.client.barcodescanner

import android.Manifest
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.barcodescanner.model.ICBarcodeScannerRenderModel
import com.instacart.client.main.ICAppRoute
import com.instacart.formula.android.FormulaFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Barcode scanner: opened from the main screen by its registered key, with the camera allowed, it
 * starts the camera; a code that the camera reads (handed to the scanner's barcode callback, as the
 * camera's reader does: the test device has no camera) is looked up at the stand-in, the scanner
 * closes and the item with that barcode shows, whose page adds it to the cart; an unknown code
 * keeps the scanner open with its "not found" message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICBarcodeScannerScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aScannedCodeShowsItsItem() {
    app = SignedInApp()
    shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
    app.routeTo(ICAppRoute.Contract(ICBarcodeScannerKey()))

    val scanner = { app.main.supportFragmentManager.findFragmentByTag("scan-screen") as? FormulaFragment }
    val model = { scanner()?.currentState() as? ICBarcodeScannerRenderModel }
    assertTrue(SignedInApp.await { model()?.startCamera == true && scanner()?.view != null })

    // a code the stand-in doesn't know: the scanner stays and says so
    model()!!.onBarcode(FirebaseVisionBarcode("000000000888"))
    val alert = { SignedInApp.texts(scanner()!!.requireView()) }
    assertTrue(SignedInApp.await { "Scan not found" in alert() })
    assertTrue(SignedInApp.await { "Scan not found" !in alert() }) // it clears, and scanning resumes

    // the camera reads the code of the stand-in's Whole Milk (product 504) and hands it to the scanner
    model()!!.onBarcode(FirebaseVisionBarcode("000000000504"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / item_1004")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Whole Milk" in it }
    assertTrue(shown.toString(), "Whole Milk" in shown)
    assertTrue(SignedInApp.await { scanner() == null })
    // its page adds it to the cart
    assertTrue(SignedInApp.click(page()!!, "Addtocart"))
    assertTrue(app.awaitFrames { app.backend.store.cartOf(app.user).items["1004"] != null })
  }
}
