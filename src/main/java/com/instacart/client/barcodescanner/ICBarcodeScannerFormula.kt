/*
 * Runs a barcode scanner screen: it gets camera permission, takes the first scanned code, looks it
 * up on the server by UPC, and then opens an item or product or shows an error. State holds the
 * pending barcode, the error state, whether the camera runs and a haptic counter. evaluate builds
 * the render model from that state and wires up to three streams: permission, lookup and error
 * clearing. Every result of a lookup sets the barcode back to null, which ends the lookup stream
 * and lets the next scan through. Not-found and network errors go into a relay, whose delayed
 * emission resets the error to NONE one second later.
 */
package com.instacart.client.barcodescanner

import android.Manifest
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.instacart.client.api.ICApiServer
import com.instacart.client.barcodescanner.model.ICBarcodeScannerErrorState
import com.instacart.client.barcodescanner.model.ICBarcodeScannerRenderModel
import com.instacart.client.barcodescanner.model.ICBarcodeScannerState
import com.instacart.client.logging.ICLog
import com.instacart.client.network.ICApiHttpException
import com.instacart.client.permission.ICPermissionService
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.permission.ICRequestPermissionUseCase
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ICBarcodeScannerFormula(
  private val apiServer: ICApiServer,
  private val permissionService: ICPermissionService,
  private val requestPermissionUseCase: ICRequestPermissionUseCase,
  private val analytics: ICBarcodeScannerAnalytics
) : Formula<ICBarcodeScannerFormula.Input, ICBarcodeScannerState, ICBarcodeScannerRenderModel>() {
  data class Input(
      val dismiss: () -> Unit,
      val onItem: (itemId: String) -> Unit,
      val onProduct: (productId: String) -> Unit
  )

  // Emits one second after an error is shown so the error state can be cleared.
  private val dismissErrorRelay = PublishRelay.create<Unit>()
  /**
   * The relay lives as long as the formula, so each accept leads to exactly one clearing event.
   * delay runs on RxJava's computation scheduler by default, so observeOn moves the emission back
   * to the main thread before the state change.
   */
  private val dismissErrorObservable = dismissErrorRelay
      .delay(1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())

  override fun initialState(input: Input): ICBarcodeScannerState {
    analytics.track(ICBarcodeScannerAnalytics.Event.View)
    // If permission is already granted, the camera starts at once. Otherwise startCamera stays
    // false until the permission stream reports Granted.
    return ICBarcodeScannerState(startCamera = permissionService.getPermissionStatus(Manifest.permission.CAMERA) == ICPermissionStatus.GRANTED)
  }

  override fun Snapshot<Input, ICBarcodeScannerState>.evaluate(): Evaluation<ICBarcodeScannerRenderModel> {
    val barcode = state.barcode
    val startCamera = state.startCamera
    val hapticFeedback = state.hapticFeedbackCount
    // This is true while a lookup is pending, and it drives showProgress.
    val showPreviewView = barcode != null
    val errorState = state.errorState

    val renderModel = ICBarcodeScannerRenderModel(
        startCamera = startCamera,
        dismissCallback = {
          analytics.track(ICBarcodeScannerAnalytics.Event.Dismiss)
          input.dismiss()
        },
        onBarcode = context.eventCallback { barcodeData: FirebaseVisionBarcode ->
          if (state.barcode == null && state.errorState == ICBarcodeScannerErrorState.NONE) {
            analytics.track(ICBarcodeScannerAnalytics.Event.BarcodeFound(barcodeData.displayValue ?: "no display value"))
            // If displayValue is null, barcode stays null and no lookup starts. The haptic count
            // still goes up, for example from 0 to 1, and the guard stays open for the next frame.
            transition(state.copy(barcode = barcodeData.displayValue, hapticFeedbackCount = state.hapticFeedbackCount + 1))
          } else {
            none()
          }
        },
        hapticCount = hapticFeedback,
        showProgress = showPreviewView,
        errorState = errorState
    )

    return Evaluation(
        renderModel = renderModel,
        updates = context.updates {
          // This stream has no key, so it is started once and kept across evaluations instead of
          // asking for permission again on every state change.
          onEvent(
              stream = RxStream.fromObservable {
                requestPermissionUseCase.request(Manifest.permission.CAMERA) {
                  analytics.track(ICBarcodeScannerAnalytics.Event.PermissionRequested)
                  permissionService.requestPermission(Manifest.permission.CAMERA)
                }.toObservable()
              }
          ) { event: ICRequestPermissionResult ->
            when (event) {
              is ICRequestPermissionResult.Granted -> transition(
                  state.copy(startCamera = true)
              ) {
                analytics.track(ICBarcodeScannerAnalytics.Event.PermissionGranted)
              }
              is ICRequestPermissionResult.Denied -> {
                // A restricted denial keeps the screen open with the PERMISSIONS error. No relay
                // emission follows, so that error is never cleared automatically. A plain denial
                // closes the screen instead.
                if (event.isRestricted) {
                  transition(state.copy(errorState = ICBarcodeScannerErrorState.PERMISSIONS)) {
                    analytics.track(ICBarcodeScannerAnalytics.Event.PermissionDenied(true))
                  }
                } else {
                  transition {
                    analytics.track(ICBarcodeScannerAnalytics.Event.PermissionDenied(false))
                    input.dismiss()
                  }
                }
              }
            }
          }

          // The stream is keyed by the barcode, so a new code starts a new request. Setting
          // barcode to null removes the stream.
          if (barcode != null) {
            events(
                RxStream.fromObservable(key = barcode) {
                  apiServer.createRequest(ICBarcodeAPI::class) { byUpc(barcode) }
                      .toUCT()
                }
            ) { data ->
              when (val type = data.asLceType()) {
                is Type.Loading.UnitType -> transition(
                    state.copy(errorState = ICBarcodeScannerErrorState.NONE)
                )
                is Type.Content -> {
                  val itemId = type.value.data.itemId
                  val productId = type.value.data.productId
                  // itemId wins when both ids are present. For example, itemId "5" and productId
                  // "9" call only onItem("5").
                  when {
                    itemId != null -> transition(state.copy(barcode = null)) {
                      analytics.track(ICBarcodeScannerAnalytics.Event.ItemFound(barcode, itemId, type.value.data.productId))
                      input.dismiss()
                      input.onItem(itemId)
                    }
                    productId != null -> transition(state.copy(barcode = null)) {
                      analytics.track(ICBarcodeScannerAnalytics.Event.ProductFound(barcode, productId))
                      input.dismiss()
                      input.onProduct(productId)
                    }
                    else -> transition(state.copy(barcode = null)) {
                      analytics.track(ICBarcodeScannerAnalytics.Event.Error("no product or item"))
                      ICLog.e("Got successful barcode response without product or item")
                    }
                  }
                }
                is Type.Error.ThrowableType -> {
                  val throwable = type.value
                  // Only an HTTP 404 counts as not found. Any other failure, including non-HTTP
                  // exceptions, is shown as a network error.
                  if (throwable is ICApiHttpException && throwable.code() == 404) {
                    transition(state.copy(barcode = null, errorState = ICBarcodeScannerErrorState.NOT_FOUND)) {
                      analytics.track(ICBarcodeScannerAnalytics.Event.ItemNotFound(barcode))
                      // One second later this leads to the NONE transition below.
                      dismissErrorRelay.accept(Unit)
                    }
                  } else {
                    transition(state.copy(barcode = null, errorState = ICBarcodeScannerErrorState.NETWORK)) {
                      analytics.track(ICBarcodeScannerAnalytics.Event.Error("network"))
                      dismissErrorRelay.accept(Unit)
                    }
                  }
                }
                else -> error("this should not happen: $type")
              }
            }
          }

          // This clears whichever error is current when the delayed emission arrives, even if a
          // newer error was set in the meantime.
          onEvent(RxStream.fromObservable { dismissErrorObservable }) {
            transition(state.copy(errorState = ICBarcodeScannerErrorState.NONE))
          }
        }
    )
  }
}
