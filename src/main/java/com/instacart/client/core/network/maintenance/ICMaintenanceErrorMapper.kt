/*
 * Turns an error from a stream into at most one ICMaintenanceModule. Only a 403 or 503 API
 * exception whose body carries an error module produces an item; any other throwable produces an
 * empty source.
 */
package com.instacart.client.core.network.maintenance

import com.instacart.client.api.error.ICErrorBodyMetaV3
import com.instacart.client.api.meta.ICErrorModule
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.client.network.ICApiHttpException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.net.HttpURLConnection

class ICMaintenanceErrorMapper : Function<Throwable, ObservableSource<ICMaintenanceModule>> {
  override fun apply(throwable: Throwable): ObservableSource<ICMaintenanceModule> {
    val errorModule: ICErrorModule? = if (throwable is ICApiHttpException
      && (throwable.code() == HttpURLConnection.HTTP_FORBIDDEN || throwable.code() == HttpURLConnection.HTTP_UNAVAILABLE)
      && throwable.errorBody is ICErrorBodyMetaV3) {
      val meta = (throwable.errorBody as ICV3MetaResponse).meta
      meta?.errorModule
    } else {
      null
    }
    // An empty source lets flatMap skip errors that are not maintenance signals, without emitting
    // anything or ending the merged stream.
    return errorModule?.let { Observable.just(ICMaintenanceModule(errorModule = it)) }
      ?: Observable.empty()
  }
}
