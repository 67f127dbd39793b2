package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.checkout.ICCompletePinPadResponse
import com.instacart.client.api.checkout.v3.ICCheckoutV3Api
import com.instacart.client.api.checkout.v3.ICInitiateEbtResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The EBT PIN pad: the session started for the payment method names the page to show, and what
 * the page submits completes the session; its action goes back to checkout once the pad closes.
 */
class ICPinPadFormulaTest {
  private val initiateBodies = mutableListOf<Map<String, Any>>()
  private val completions = mutableListOf<Pair<String, Map<String, Any?>>>()
  private val done = ICAction("show_order_review")

  private val checkoutApi = Proxy.newProxyInstance(
    ICCheckoutV3Api::class.java.classLoader, arrayOf(ICCheckoutV3Api::class.java)
  ) { _, method, args ->
    check(method.name == "initiateEbtOrder") { "unexpected ${method.name}" }
    @Suppress("UNCHECKED_CAST")
    initiateBodies += args[0] as Map<String, Any>
    Single.just(
      ICInitiateEbtResponse(
        initiatePinpadAction = ICAction("post", ICSendRequestData(path = "https://pinpad.test/pad", params = mapOf("AccuReturnUrl" to "https://pinpad.test/return"))),
        completePinpadAction = ICAction("send_request", ICSendRequestData(path = "v3/ebt/complete", method = "POST"))
      )
    )
  } as ICCheckoutV3Api

  private val server = object : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()

    @Suppress("UNCHECKED_CAST")
    override fun <Api : Any, Response : Any> createRequest(
      apiClass: KClass<Api>,
      returnOnMainThread: Boolean,
      factory: Api.() -> Single<Response>
    ): Single<Response> = (checkoutApi as Api).factory()

    override fun <Api : Any> createRequestCompletable(
      apiClass: KClass<Api>,
      returnOnMainThread: Boolean,
      factory: Api.() -> Completable
    ): Completable = throw UnsupportedOperationException()

    override fun responseStream(): Observable<Any> = Observable.never()

    override fun errorStream(): Observable<Throwable> = Observable.never()
  }

  private val sendRequest = object : ICSendRequestUseCase() {
    override fun requestCompletable(path: String, body: Map<String, Any?>, encoding: String) = Completable.complete()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> requestSingle(path: String, body: Map<String, Any?>, encoding: String, responseClass: Class<T>): Single<T> {
      completions += path to body
      return Single.just(ICCompletePinPadResponse(done) as T)
    }
  }

  private val resources = object : ICResourceLocator {
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
    override fun getDimensionPixelSize(resId: Int) = 0
    override fun getString(resId: Int) = "error"
    override fun getString(resId: Int, vararg formatArgs: Any) = "error"
  }

  @Test
  fun pinPadSessionCompletesWithSubmittedParams() {
    val events = mutableListOf<String>()
    val performed = mutableListOf<ICAction>()
    val formula = ICPinPadFormula(
      resources,
      ICInitEbtUseCase(server),
      ICCompletePinPadUseCase(sendRequest),
      ICAppSchedulers(main = Schedulers.trampoline())
    )
    var last: ICPinPadRenderModel? = null
    formula.toObservable(
      ICPinPadFormula.Input(
        ebtPaymentMethodId = "ebt_7",
        close = { events += "close" },
        toast = { events += "toast $it" },
        performAction = { performed += it }
      )
    ).subscribe { last = it }

    assertEquals(listOf(mapOf<String, Any>("payment_method_id" to "ebt_7")), initiateBodies)
    val page = last!!.webViewData.contentOrNull()!!
    assertEquals("https://pinpad.test/pad", page.path)
    assertEquals("https://pinpad.test/return", page.returnUrl)

    last!!.onSubmitParams(mapOf("pin_token" to "t1"))

    assertEquals(listOf("v3/ebt/complete" to mapOf<String, Any?>("pin_token" to "t1")), completions)
    assertEquals(listOf("close"), events)
    assertEquals(listOf(done), performed)
  }
}
