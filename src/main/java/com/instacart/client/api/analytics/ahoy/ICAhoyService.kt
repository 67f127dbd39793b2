/*
 * Keeps an Ahoy visit token and visitor token in SharedPreferences, registers each visit with the
 * server, and sends visit updates such as referrer and UTM data once that visit is registered.
 * Reading visit returns or creates a token and pushes a registration command. While an activity is
 * started, one subscription turns those commands into visit requests, and another holds update
 * maps until a registration exists. The stored visit, its expiration and the last registered visit
 * are shared through preferences, so all three survive restarts.
 */
package com.instacart.client.api.analytics.ahoy

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.collection.ArrayMap
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICApiServer
import com.instacart.client.core.randomUUID
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull
import com.instacart.library.ILActivityCounter
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Keeps an Ahoy visit token and a visitor token for this install.
 *
 * A new visit token is created when none is stored or the stored one has expired; a visit token expires
 * 30 minutes after it was created. Each visit token is registered with the server once, and visit updates
 * are sent with the last registered visit token.
 */
class ICAhoyService(
  context: Context,
  private val server: ICApiServer,
  private val appInfo: ICAppInfo,
  private val deviceInfo: ICDeviceInfo,
) : ILActivityCounter.ICFirstActivityStartedListener,
    ILActivityCounter.ICLastActivityStoppedListener {
  private val sharedPrefs = context.getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE)

  /**
   * Replaceable so that token generation and the clock can be swapped, for example with fixed
   * values.
   */
  var deps: Deps = object : Deps {
    override fun newUUID(): String = randomUUID()
    override fun now(): Long = System.currentTimeMillis()
  }

  var firebaseAppInstanceId: String? = null

  private val visitRelay = BehaviorRelay.create<String>()
  private val registrationRelay = PublishRelay.create<Command>()
  private val registeredRelay: PublishRelay<String> = PublishRelay.create()

  /**
   * Starts with an empty map so utmParams always has a value; the filter below keeps that empty
   * map from being sent, and the latest map is replayed to each new subscription made in
   * onFirstActivityStarted.
   */
  private val updateVisitRelay = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())

  var referrerUrl: String? = null
    set(value) {
      field = value
      // Setting null keeps the previous update map in place.
      if (value != null) {
        updateVisitRelay.accept(mapOf(PARAM_REFERRER to value))
      }
    }

  private val disposables = CompositeDisposable()

  val visit: String
    get() {
      val token = sharedPrefs.getString(KEY_VISIT, null)
      // Reusing a token does not push the expiration forward: a token created at minute 0 is still
      // returned at minute 29 and replaced at minute 31.
      if (token != null && visitExpiration > deps.now()) {
        // Sent even for a reused token; distinctUntilChanged downstream drops the repeat.
        registrationRelay.accept(Command.Token(token))
        return token
      } else {
        val newToken = deps.newUUID()

        sharedPrefs.edit().putString(KEY_VISIT, newToken).apply()
        visitExpiration = deps.now() + EXPIRATION_INTERVAL_MILLIS

        registrationRelay.accept(Command.Token(newToken))
        return newToken
      }
    }

  val visitStream: Observable<String>
    get() = visitRelay

  var visitorToken: String
    get() {
      var token = sharedPrefs.getString(KEY_VISITOR, null)
      if (token == null) {
        // Hyphens are stripped, and the setter below persists the value so later reads return the
        // same token.
        token = deps.newUUID().replace("-", "")
        visitorToken = token
      }
      return token
    }
    set(token) {
      sharedPrefs.edit().putString(KEY_VISITOR, token).apply()
    }

  override fun onFirstActivityStarted(activity: Activity) {
    // Repeats of the same Token are collapsed. A Reset pushed after a failed request breaks that
    // run, so the next read of visit sends the token again and registration is retried.
    disposables += registrationRelay
        .distinctUntilChanged()
        .subscribe({ command ->
          when (command) {
            is Command.Token -> registerVisit(command.token)
            is Command.Reset -> {}
          }
        })

    // switchMap lets a newer update map replace one that is still waiting for registration; update
    // failures complete quietly, so the subscription stays alive.
    disposables += updateVisitRelay
        .filter { it.isNotEmpty() }
        .switchMap { params -> visitObservable(params) }
        .flatMapCompletable { params -> updateVisitCompletable(params) }
        .subscribe()
  }

  override fun onLastActivityStopped(activity: Activity) {
    // clear() disposes the subscriptions and any in-flight requests but leaves the container
    // usable for the next start.
    disposables.clear()
  }

  private fun registerVisit(token: String) {
    if (deps.now() > visitExpiration) {
      ICLog.w("Attempting to register an expired visit, visitExpiration = $visitExpiration now = ${deps.now()}")
      return
    }
    // Nothing is sent when the currently stored visit has already been registered.
    if (hasRegisteredVisit) {
      return
    }
    disposables += server.createRequest<ICAhoyApi, ICGenerateVisitResponse> {
      it.visit(headers(token), visitRequestParameters(token))
    }.subscribeBy(
        onError = {
          registrationRelay.accept(Command.Reset)
        },
        onSuccess = { response ->
          if (response.visitId != token) {
            // The sent token is still recorded as registered even when the server echoes a
            // different id.
            ICLog.i("Attempted to register: $token response was ${response.visitId}")
          }
          lastRegisteredVisit = token
          registeredRelay.accept(token)
        }
    )
  }

  private val hasRegisteredVisit: Boolean
    get() = lastRegisteredVisit == sharedPrefs.getString(KEY_VISIT, null) && lastRegisteredVisit != null

  fun updateWithReferringParameters(
      utmParams: Map<String, String>,
      landingPage: String?,
      referrer: String?,
      referringApplication: String?
  ) {
    // Later maps win on key clashes; referrer is stored as referring_domain and
    // referringApplication as referrer.
    val updateParams = utmParams +
        (referrer?.let { mapOf(PARAM_REFERRING_DOMAIN to it) } ?: mapOf()) +
        (landingPage?.let { mapOf(PARAM_LANDING_PAGE to it) } ?: mapOf()) +
        (referringApplication?.let { mapOf(PARAM_REFERRER to it) } ?: mapOf())
    // Replaces the whole stored map, so utmParams reflects only the most recent update.
    updateVisitRelay.accept(updateParams)
  }

  /**
   * Returns an empty map when the latest update has no keys starting with "utm".
   */
  fun utmParams(): Map<String, String> = updateVisitRelay.value.orEmpty().filterKeys { it.startsWith("utm") }

  private fun visitRequestParameters(token: String): Map<String, Any> = ArrayMap<String, Any>().apply {
    put(PARAM_PLATFORM, PARAM_PLATFORM_VALUE)
    put(PARAM_OS_VERSION, deviceInfo.osVersion)
    put(PARAM_APP_VERSION, appInfo.internalFullVersion)
    // Reading visitorToken creates and stores one if none exists yet.
    put(PARAM_VISITOR_TOKEN, visitorToken)
    putNotNull(PARAM_FIREBASE_APP_INSTANCE_ID, firebaseAppInstanceId)
    putNotNull(PARAM_VISIT_TOKEN, token)
  }

  private fun visitObservable(params: Map<String, String>): Observable<Map<String, String>> {
    // If the visit is already registered, the params go out at once; otherwise they wait for the
    // next successful registration, and only one is taken.
    return if (hasRegisteredVisit) {
      Observable.just(params)
    } else {
      registeredRelay.map { params }.take(1)
    }
  }

  private fun updateVisitCompletable(params: Map<String, String>): Completable {
    return server.createRequestCompletable<ICAhoyApi> {
      // Uses the last registered visit, not a newly created one, and an empty header when none was
      // ever registered.
      it.updateVisit(headers(lastRegisteredVisit ?: ""), params)
    }.onErrorComplete()
  }

  private var lastRegisteredVisit: String?
    get() = sharedPrefs.getString(KEY_LAST_REGISTERED_VISIT, null)
    set(token) = sharedPrefs.edit().putString(KEY_LAST_REGISTERED_VISIT, token).apply()

  private fun headers(token: String): Map<String, String> = ArrayMap<String, String>().apply {
    put(HEADER_VISIT, token)
    put(HEADER_VISITOR, visitorToken)
  }

  /**
   * A default of 0 makes a missing expiration count as already expired.
   */
  private var visitExpiration: Long
    get() = sharedPrefs.getLong(KEY_VISIT_EXPIRATION, 0L)
    set(value) = sharedPrefs.edit().putLong(KEY_VISIT_EXPIRATION, value).apply()

  /**
   * Token asks for registration of a visit; Reset is ignored when handled and only lets an
   * identical Token pass distinctUntilChanged again.
   */
  sealed class Command {
    data class Token(val token: String) : Command()
    object Reset : Command()
  }

  interface Deps {
    fun newUUID(): String
    fun now(): Long
  }

  private companion object {
    const val SHARED_PREFS_FILENAME = "ICAhoyService"

    const val KEY_VISIT = "visit"
    const val KEY_VISITOR = "visitor"
    const val KEY_VISIT_EXPIRATION = "visit_expiration"
    const val KEY_LAST_REGISTERED_VISIT = "last_registered_visit"

    /**
     * 1,800,000 milliseconds.
     */
    val EXPIRATION_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30)

    const val PARAM_PLATFORM = "platform"
    const val PARAM_PLATFORM_VALUE = "Android"
    const val PARAM_OS_VERSION = "os_version"
    const val PARAM_APP_VERSION = "app_version"
    const val PARAM_VISITOR_TOKEN = "visitor_token"
    const val PARAM_FIREBASE_APP_INSTANCE_ID = "firebase_app_instance_id"
    const val PARAM_REFERRER = "referrer"
    const val PARAM_REFERRING_DOMAIN = "referring_domain"
    const val PARAM_LANDING_PAGE = "landing_page"
    const val PARAM_VISIT_TOKEN = "visit_token"

    const val HEADER_VISIT = "Ahoy-Visit"
    const val HEADER_VISITOR = "Ahoy-Visitor"
  }
}
