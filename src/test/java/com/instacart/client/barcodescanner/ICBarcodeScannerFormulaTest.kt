package com.instacart.client.barcodescanner

import android.Manifest
import android.os.Looper
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.barcodescanner.model.ICBarcodeScannerRenderModel
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.permission.ICPermissionService
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICRequestPermissionUseCase
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ICBarcodeScannerFormulaTest {
  private val looked = mutableListOf<String>()
  private val barcodeApi = object : ICBarcodeAPI {
    override fun byUpc(barcode: String): Single<ICBarcodeAPI.UpcResponse> {
      looked += barcode
      return Single.just(ICBarcodeAPI.UpcResponse(ICBarcodeAPI.UpcResponse.UpcResponseData(itemId = "item_$barcode")))
    }
  }
  private val apiServer = object : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
    @Suppress("UNCHECKED_CAST")
    override fun <Api : Any, Response : Any> createRequest(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>) =
      factory(barcodeApi as Api)
    override fun <Api : Any> createRequestCompletable(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable): Completable =
      throw UnsupportedOperationException()
    override fun responseStream(): Observable<Any> = Observable.never()
    override fun errorStream(): Observable<Throwable> = Observable.never()
  }
  private val tracked = mutableListOf<String>()
  private val tracker = object : ICV3AnalyticsTracker {
    override fun trackV3Event(event: ICV3AnalyticsEvent) { tracked += event.eventName }
    override fun trackViewPortEvent(event: ICViewPortEvent) {}
  }

  @Test fun aScannedBarcodeOpensTheItemItNames() {
    val context = RuntimeEnvironment.getApplication()
    shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
    val permissions = object : ICPermissionService {
      override fun getPermissionStatus(permission: String) = ICPermissionStatus.GRANTED
      override fun requestPermission(permission: String) {}
    }
    val formula = ICBarcodeScannerFormula(
      apiServer,
      permissions,
      ICRequestPermissionUseCase(context, ICActivityDelegate(), ICPermissionsRationaleCache()),
      ICBarcodeScannerAnalytics(tracker),
    )
    val opened = mutableListOf<String>()
    var dismissed = 0
    var model: ICBarcodeScannerRenderModel? = null
    formula.toObservable(ICBarcodeScannerFormula.Input(dismiss = { dismissed++ }, onItem = { opened += it }, onProduct = {}))
      .subscribe { model = it }

    assertTrue(model!!.startCamera)
    model!!.onBarcode(FirebaseVisionBarcode("0123"))
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(listOf("0123"), looked)
    assertEquals(listOf("item_0123"), opened)
    assertEquals(1, dismissed)
    assertTrue(tracked.containsAll(listOf("view", "barcode_found", "item_found")))
  }
}
