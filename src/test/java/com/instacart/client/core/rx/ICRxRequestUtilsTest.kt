package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILResponseListener
import com.instacart.library.network.ILSimpleNetworkResponse
import com.pelvora.lce.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ICRxRequestUtilsTest {

    private class Request(private val failed: Boolean) : ILNetworkRequest<ILSimpleNetworkResponse<*>> {
        val result = ILSimpleNetworkResponse<Request>(if (failed) IllegalStateException() else null)
        var listener: ILResponseListener<ILSimpleNetworkResponse<*>>? = null
        var canceled = false
        var executions = 0

        override fun addResponseListener(responseListener: ILResponseListener<ILSimpleNetworkResponse<*>>) {
            listener = responseListener
        }
        override fun removeResponseListener(responseListener: ILResponseListener<ILSimpleNetworkResponse<*>>) {
            listener = null
        }
        override fun execute() {
            executions++
        }
        fun respond() {
            if (failed) listener?.onResponseFailure(result) else listener?.onResponseSuccess(result)
        }
        override fun cancel() {
            canceled = true
        }
        override fun getResponse() = result
        override fun isCanceled() = canceled
        override fun isCompleted() = false
        override fun isInProcess() = executions > 0
    }

    @Test
    fun emitsLoadingThenTheResponseAsContentEvenWhenItFailed() {
        for (failed in listOf(false, true)) {
            val request = Request(failed)
            val observer = ICRxRequestUtils.createObservable { request }.test()

            request.respond()

            observer.assertValues(Type.Loading.UnitType, Type.Content(request.result)).assertComplete()
        }
    }

    @Test
    fun buildsTheRequestOnSubscriptionAndCancelsItOnDispose() {
        val request = Request(false)
        val observable = ICRxRequestUtils.createObservable { request }
        assertEquals(0, request.executions)

        observable.test().dispose()

        assertEquals(1, request.executions)
        assertTrue(request.canceled)
    }
}
