/*
 * Wires app-wide analytics, crash handling, activity-count listeners and activity lifecycle
 * callbacks into the Application in initialize, and destroy takes the same pieces apart again.
 * initialize starts a background fetch of the Firebase app instance ID and hands it to the Ahoy
 * service on the main thread. It then puts the exception handler wrapper in front of the previous
 * default handler, registers listeners on the activity counter, registers the callback list and
 * starts both analytics integrations. Every Rx subscription goes into one CompositeDisposable,
 * which destroy clears. destroy also empties the counter's listener lists, shuts down the server
 * manager and unregisters the same callback instances.
 */
package com.instacart.client.di

import android.app.Activity
import android.app.Application
import android.content.Context

import com.appboy.AppboyLifecycleCallbackListener
import com.instacart.client.analytics.ICGlobalMetaIntegration
import com.instacart.client.analytics.ICGlobalMetaV2Integration
import com.instacart.client.api.analytics.ICPermissionsAnalytics
import com.instacart.client.api.analytics.ahoy.ICAhoyRequestInterceptor
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.core.ICFragmentEventListener
import com.instacart.client.core.ICFragmentWatcher
import com.instacart.client.core.ICHideKeyboardOnFragmentNavigation
import com.instacart.client.core.ICScopeManager
import com.instacart.client.core.ICUncaughtExceptionHandlerWrapper
import com.instacart.client.core.activities.ICActivityTaskDescriptionDelegate
import com.instacart.client.core.activities.ICFragmentLifecycleLogger
import com.instacart.client.core.activities.ICPostActivityStopCleanUp
import com.instacart.client.core.network.maintenance.ICMaintenanceResponseListener
import com.instacart.client.items.ICItemViewUI
import com.instacart.client.logging.ICLog
import com.instacart.client.performance.ICAppPerformanceAnalyticsService
import com.instacart.client.toasts.ICToastRenderViewImpl
import com.instacart.library.ILActivityCounter
import com.instacart.library.network.ILServerManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics

class ICAppComponentScopeManager(
    private val context: Context,
    private val ahoyService: ICAhoyService,
    private val ahoyRequestInterceptor: ICAhoyRequestInterceptor,
    private val activityCounter: ILActivityCounter,
    private val maintenanceResponseListener: ICMaintenanceResponseListener,
    postActivityCleanUp: ICPostActivityStopCleanUp,
    private val uncaughtExceptionHandler: ICUncaughtExceptionHandlerWrapper,
    private val actionAnalyticsIntegration: ICGlobalMetaIntegration,
    private val oldActionAnalyticsIntegration: ICGlobalMetaV2Integration,
    fragmentLifecycleLogger: ICFragmentLifecycleLogger,
    private val performanceAnalyticsService: ICAppPerformanceAnalyticsService,
    activityTaskDescriptionDelegate: ICActivityTaskDescriptionDelegate,
    private val permissionAnalytics: ICPermissionsAnalytics,
    toastRenderView: ICToastRenderViewImpl,
    private val serverManager: ILServerManager
) : ICScopeManager {
    /**
     * The cast throws ClassCastException if the application context is not an Application; the
     * Application is needed to register and unregister the lifecycle callbacks.
     */
    private val application = context.applicationContext as Application
    /**
     * Holds the Firebase fetch and both integration subscriptions; clear() in destroy disposes
     * them but leaves the container usable.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept as a field so destroy unregisters exactly the instances registered in initialize,
     * including the ICFragmentWatcher and Appboy listener created only here.
     */
    private val lifecycleCallbacks = listOf<Application.ActivityLifecycleCallbacks>(
        postActivityCleanUp,
        ICFragmentWatcher(
            listOf<ICFragmentEventListener>(
                fragmentLifecycleLogger,
                ICHideKeyboardOnFragmentNavigation()
            )
        ),
        AppboyLifecycleCallbackListener(),
        activityCounter,
        activityTaskDescriptionDelegate,
        toastRenderView
    )

    override fun initialize() {
        // Tasks.await blocks its thread, so subscribeOn moves the callable to the io scheduler; a
        // failed or interrupted await surfaces as an error and reaches the warning branch below.
        disposables += Observable.fromCallable {
            Tasks.await(FirebaseAnalytics.getInstance(context).appInstanceId)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    ICLog.i("Firebase app_instance_id initialized for Ahoy")
                    // Set only on success; on failure ahoyService keeps whatever value it already
                    // had.
                    ahoyService.firebaseAppInstanceId = it
                },
                {
                    ICLog.w("Firebase app_instance_id could not be initialized for Ahoy")
                })

        ahoyRequestInterceptor.ahoyService = ahoyService
        // Must run before the next line: swapping them would store the wrapper itself as its own
        // default handler.
        uncaughtExceptionHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        // permissionAnalytics hears only the first activity creation, while ahoyService and
        // maintenanceResponseListener each hear both the first start and the last stop.
        activityCounter.firstActivityCreatedListeners.add(permissionAnalytics)
        activityCounter.firstActivityStartedListeners.add(ahoyService)
        activityCounter.addLastActivityStoppedListener(ahoyService)
        activityCounter.firstActivityStartedListeners.add(maintenanceResponseListener)
        activityCounter.addLastActivityStoppedListener(maintenanceResponseListener)
        // When the app's last activity stops while the first item load is still tracked, this
        // marks the store as navigated away and records the elapsed time since app start.
        activityCounter.addLastActivityStoppedListener(object : ILActivityCounter.ICLastActivityStoppedListener {
            override fun onLastActivityStopped(activity: Activity) {
                performanceAnalyticsService.store.apply {
                    if (shouldTrackFirstItemLoad()) {
                        hasNavigatedAway = true
                        performanceAnalyticsService.navigateAway.track(appStartTracker.elapsedTime())
                    }
                }
            }
        })
        // A global hook on ICItemViewUI; destroy does not reset it.
        ICItemViewUI.onItemFullyLoaded = performanceAnalyticsService::onItemLoaded

        lifecycleCallbacks.forEach {
            application.registerActivityLifecycleCallbacks(it)
        }

        // start() returns a Disposable, so both integrations stop when destroy clears the
        // container.
        disposables += actionAnalyticsIntegration.start()
        disposables += oldActionAnalyticsIntegration.start()
    }

    override fun destroy() {
        disposables.clear()
        activityCounter.firstActivityCreatedListeners.clear()
        activityCounter.firstActivityStartedListeners.clear()
        // Clears the list directly, dropping every last-stopped listener, the anonymous
        // performance listener included.
        activityCounter.lastActivityStoppedListeners.clear()
        serverManager.shutdown()
        // Turns off item-load tracking so no further first-item events are recorded after
        // teardown.
        performanceAnalyticsService.store.isItemLoadTrackingEnabled = false

        lifecycleCallbacks.forEach {
            application.unregisterActivityLifecycleCallbacks(it)
        }
    }
}
