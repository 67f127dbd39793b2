/*
 * Adapts an Apollo client for the app's API layer: each query or mutation becomes a Single that
 * runs on the IO scheduler, delivers on the main scheduler, retries failures and resolves to the
 * response's data. `query` and `mutate` both build a deferred Apollo call and pass it through
 * `instrument`, which turns an Apollo `Response` into data or an error. Header reads and writes
 * are forwarded to the header manager, and clients are looked up by cache key through
 * `ClientCache`.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.logging.ICLog
import com.instacart.library.network.ICApiHeaderManager
import com.instacart.library.network.rx.ILRxBackoff
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

class ICApolloDelegate(
  private val headerManager: ICApiHeaderManager,
  private val clientCache: ClientCache,
  private val schedulers: ICAppSchedulers
) : ICApolloApi.Delegate {

  /**
   * Read from the header manager on every access, so header changes take effect on later reads.
   */
  override val headers: Map<String, List<String>>
    get() = headerManager.headers

  /**
   * Runs the call on the IO scheduler with retries and turns a response without data into an error.
   * Failures are logged with the stack trace captured when the call was built.
   */
  fun <T : Any> instrument(
    observable: Observable<Response<T>>,
    operationClass: KClass<*>,
    missingDataMessage: () -> String
  ): Single<T> {
    // The Throwable is created here, on the calling thread, so its stack trace shows who built the
    // call rather than an Rx worker thread.
    val errorLogger = ICApolloErrorLogger(operationClass, Throwable())
    return observable.subscribeOn(Schedulers.io())
      .observeOn(schedulers.main)
      .compose(ILRxBackoff.backoff { true })
      .firstOrError()
      .flatMap {
        val errors = it.errors
        val data = it.data
        // Data wins over errors: data plus two errors emits the data and logs a warning, while no
        // data plus an empty error list fails with the missing-data message.
        if (data != null) {
          if (errors != null && errors.isNotEmpty()) {
            ICLog.w(errorLogger.constructException(ICPartialApolloResponseError(errors)))
          }
          Single.just(data)
        } else {
          val error = if (errors.isNullOrEmpty()) {
            RuntimeException(missingDataMessage.invoke())
          } else {
            ICApolloResponseException(errors)
          }
          Single.error(error)
        }
      }
      .doOnError { ICLog.e(errorLogger.constructException(it)) }
  }

  override fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Single<T> {
    // The defer means the client lookup and Apollo call are rebuilt on each subscription,
    // including each retry.
    return instrument(
      observable = Observable.defer {
        // Mutations always use the client stored under the empty key; Apollo sends them to the
        // network, bypassing the cache.
        Rx3Apollo.from(
          clientCache.get("")
            .mutate(mutation)
        )
      },
      operationClass = mutation::class,
      missingDataMessage = { "Missing mutation data: $mutation" }
    )
  }

  override fun <D : Operation.Data, T : Any, V : Operation.Variables> query(cacheKey: String, query: Query<D, T, V>): Single<T> {
    return instrument(
      observable = Observable.defer {
        Rx3Apollo.from(clientCache.get(cacheKey).query(query))
      },
      operationClass = query::class,
      missingDataMessage = { "Missing query data: $query" }
    )
  }

  override fun setAdvertiserId(enabled: Boolean, id: String) {
    headerManager.setAdvertiserId(enabled, id)
  }

  override fun setAuthorizationToken(token: String) {
    headerManager.setAuthorizationToken(token)
  }

  override fun shutdown() {

  }

  /**
   * A fun interface, so a caller can supply the cache-key-to-client lookup as a lambda.
   */
  fun interface ClientCache {
    fun get(cacheKey: String): ApolloClient
  }
}
