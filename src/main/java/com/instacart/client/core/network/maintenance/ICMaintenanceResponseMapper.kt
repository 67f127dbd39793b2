/*
 * Maps each server response to zero or one ICMaintenanceModule. A 403 or 503 response that is an
 * ICV3MetaResponse with a non-null meta and error module yields one item; anything else yields an
 * empty source that flatMap skips. For example, a 503 response with a null meta emits nothing.
 */
package com.instacart.client.core.network.maintenance

import com.instacart.client.api.meta.ICErrorModule
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.library.network.ILBaseResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.net.HttpURLConnection

class ICMaintenanceResponseMapper : Function<ILBaseResponse<*>, ObservableSource<ICMaintenanceModule>> {
  override fun apply(response: ILBaseResponse<*>): ObservableSource<ICMaintenanceModule> {
    val errorModule: ICErrorModule? = if ((response.statusCode == HttpURLConnection.HTTP_FORBIDDEN
        || response.statusCode == HttpURLConnection.HTTP_UNAVAILABLE)
      && response is ICV3MetaResponse) {
      val meta = response.meta
      meta?.errorModule
    } else {
      null
    }
    return errorModule?.let { Observable.just(ICMaintenanceModule(errorModule = it)) }
      ?: Observable.empty()
  }
}
