/*
 * Acts as an RxJava Function whose behavior is chosen by classId, which each constructor sets,
 * with the two captured values cast back to the types that constructor stored. In mode 0 it turns
 * each RecyclerView scroll event into a toolbar progress in 0..1, adding dy to a shared IntRef so
 * the total offset persists across events. In mode 1 it ignores its input and returns the
 * observable that ICRxNetworkUtil.createResponseObservable builds around a shopper location
 * request for the repo's apiServer and the captured id.
 */
package com.instacart.client.core.recycler

import com.instacart.client.api.v2.account.ICFetchShopperLocationRequest
import com.instacart.client.browse.orders.ICShopperLocationV2RepoImpl
import com.instacart.client.core.rx.ICRxNetworkUtil
import com.instacart.client.core.views.ICToolbarScrollInterpolator
import com.jakewharton.rxbinding4.recyclerview.RecyclerViewScrollEvent
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

public class ICScrollUtilsExternalSyntheticLambda1 : Function<Any, Any> {
    // 0: toolbar scroll progress, 1: shopper location request
    public val classId: Int
    public val firstCapture: Any
    public val secondCapture: Any

    public constructor(scrollY: Ref.IntRef, progressInterpolator: ICToolbarScrollInterpolator) {
        this.classId = 0
        this.firstCapture = scrollY
        this.secondCapture = progressInterpolator
    }

    public constructor(repo: ICShopperLocationV2RepoImpl, locationId: String) {
        this.classId = 1
        this.firstCapture = repo
        this.secondCapture = locationId
    }

    override fun apply(obj: Any): Any {
        // Any classId other than 0 takes the request branch, but the constructors only ever set 0
        // or 1.
        when (this.classId) {
            0 -> {
                val scrollY = this.firstCapture as Ref.IntRef
                val progressInterpolator = this.secondCapture as ICToolbarScrollInterpolator
                val it = obj as RecyclerViewScrollEvent
                // The IntRef outlives each call, so element holds the total scroll offset, and any
                // code holding the same ref sees that total.
                scrollY.element += it.dy
                val f: Float = scrollY.element.toFloat()
                var progress = 0.0f
                // A zero total offset returns progress 0 straight away.
                if (f != 0.0f) {
                    val scrollableDistance: Float = progressInterpolator.scrollableDistance
                    val toolbarHeight: Float = progressInterpolator.toolbarHeight
                    // Example: scrollableDistance 600, toolbarHeight 100, offset 460 gives (600 -
                    // 50 - 460) / 100 = 0.9, so fraction is 0.1 and progress is 0.35; any fraction
                    // of about 0.286 or more gives full progress 1.
                    val fraction: Float = 1 - Math.min(1.0f,
                            Math.max(0.0f, (scrollableDistance - toolbarHeight / 2 - f) / toolbarHeight))
                    if (!(fraction < 0.0f)) {
                        progress = Math.min(1.0f, Math.max(0.0f, fraction * 3.5f))
                    }
                }
                return progress
            }
            else -> {
                // Each interval tick (obj) fires one shopper location request for the order.
                val repo = this.firstCapture as ICShopperLocationV2RepoImpl
                val orderId = this.secondCapture as String
                return ICRxNetworkUtil.createResponseObservable { ICFetchShopperLocationRequest(repo.apiServer, orderId) }
            }
        }
    }
}
