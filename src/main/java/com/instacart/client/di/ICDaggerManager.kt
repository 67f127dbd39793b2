/*
 * Holds the app-wide dependency graph and hands each activity its own component, kept under a
 * string key that survives activity recreation. getComponent resolves the key, then builds a scope
 * through createDisposableComponent if none exists, and stores it in activityComponentManager's
 * two shared maps. The lifecycle callbacks clear those maps again and write the key into saved
 * state. rebuildGraph must run before loggedInComponent or getComponent is used, since
 * applicationComponent is lateinit; it tears down the old scopes, installs the new graph and drops
 * every activity component.
 */
package com.instacart.client.di

import android.app.Activity
import android.os.Bundle

import com.instacart.client.ICAdvertisingIdWorker
import com.instacart.client.ICApplication
import com.instacart.client.ICApplicationAuthV3StoreFactory
import com.instacart.client.ICApplicationAuthV4StoreFactory
import com.instacart.client.ICApplicationRateStoreFactory
import com.instacart.client.ICMainActivity
import com.instacart.client.ICMainActivityStoreInitializer
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.auth.oauth.google.DaggerICGoogleOAuthActivityComponent
import com.instacart.client.auth.oauth.google.ICGoogleOAuthActivity
import com.instacart.client.auth.sso.facebook.DaggerICFacebookActivityComponent
import com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity
import com.instacart.client.auth.sso.google.DaggerICGoogleActivityComponent
import com.instacart.client.auth.sso.google.ICGoogleConnectActivity
import com.instacart.client.browse.promotion.AdvertisingInfo
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.core.ICForcePortraitActivitiesForPhones
import com.instacart.client.core.network.maintenance.ICMaintenanceActivity
import com.instacart.client.core.randomUUID
import com.instacart.client.deeplinkrouting.ICRouterActivity
import com.instacart.client.deeplinkrouting.di.DaggerICRouterActivityComponent
import com.instacart.client.di.scopes.DisposableScope
import com.instacart.client.di.scopes.ICActivityComponentManager
import com.instacart.client.logging.ICLog
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.receipt.rate.ICRateActivity
import com.instacart.client.user.ICLoggedInComponent
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.library.util.ILActivityLifecycleCallbacksStub

class ICDaggerManager(
    private val application: ICApplication,
    configuration: ICConfiguration,
    tracker: ICElapsedTimeTracker
) : ICActivityComponentProvider {
    val configuration: ICConfiguration
    var appScopeManager: ICAppComponentScopeManager? = null
    lateinit var applicationComponent: ICAppComponent
    internal val activityComponentManager: ICActivityComponentManager
    val forcePortraitActivities = ICForcePortraitActivitiesForPhones()
    var applicationDependencyProvider: ICDependencyProvider? = null
    var advertisingIdWorked: ICAdvertisingIdWorker? = null
    private var cachedLoggedInComponent: ICLoggedInComponent? = null

    /**
     * Returns the cached component when there is one. Otherwise it returns null for a blank access
     * token, or builds the component from applicationComponent, initializes its scope manager once
     * and caches it. Only rebuildGraph clears the cache, so a token that later becomes blank does
     * not reset it.
     */
    val loggedInComponent: ICLoggedInComponent? get() {
        cachedLoggedInComponent?.let { return it }
        if (configuration.accessToken.isBlank()) return null
        val oauthComponent = applicationComponent.loggedInComponent()
        oauthComponent.scopeManager().initialize()
        cachedLoggedInComponent = oauthComponent
        return oauthComponent
    }

    /**
     * Each call builds a new factory around the application and invokes it with the given store
     * context; the three methods below work the same way.
     */
    fun authV3ScreenDependencies(context: ActivityStoreContext<ICAuthV3Activity>) = ICApplicationAuthV3StoreFactory(application).invoke(context)

    fun authV4ScreenDependencies(context: ActivityStoreContext<ICAuthV4Activity>) = ICApplicationAuthV4StoreFactory(application).invoke(context)

    fun mainActivityScreenDependencies(context: ActivityStoreContext<ICMainActivity>) = ICMainActivityStoreInitializer(application).invoke(context)

    fun rateActivityScreenDependencies(context: ActivityStoreContext<ICRateActivity>) = ICApplicationRateStoreFactory(application).invoke(context)

    // Builds the activity-scoped component for the activities that have one.
    private fun createDisposableComponent(activity: Activity): DisposableScope<Any>? {
        val component = applicationComponent
        // Facebook, both Google activities and the router get standalone components that depend on
        // the app component, while maintenance uses a builder obtained from it. Any other activity
        // yields null, which getComponent logs.
        val builder = when (activity) {
            is ICFacebookConnectActivity -> DaggerICFacebookActivityComponent.builder().dependencies(component)
            is ICGoogleConnectActivity -> DaggerICGoogleActivityComponent.builder().dependencies(component)
            is ICGoogleOAuthActivity -> DaggerICGoogleOAuthActivityComponent.builder().dependencies(component)
            is ICRouterActivity -> DaggerICRouterActivityComponent.builder().dependencies(component)
            is ICMaintenanceActivity -> component.maintenanceActivityBuilder()
            else -> null
        } ?: return null
        return builder.createDisposableComponent()
    }

    private val activityComponentCallback = object : ILActivityLifecycleCallbacksStub {
        override fun onActivityDestroyed(activity: Activity) {
            // The activity mapping is removed on every destroy, rotation included. The scope is
            // disposed only when the activity is finishing, so a recreated instance can still find
            // its component through the saved key.
            val key = activityComponentManager.activityToKeyMap.remove(activity)
            if (key != null && activity.isFinishing) {
                ICLog.d("finishing $activity, $key")
                activityComponentManager.componentMap.remove(key)?.onDispose?.invoke()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            val key = activityComponentManager.activityToKeyMap[activity]
            if (key != null) {
                // Uses the same bundle key that getComponent reads back after recreation.
                outState.putString("di::component::scopeKey", key)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            advertisingIdWorked?.let { worker ->
                val cachedAdvertisingInfo = worker.cachedAdvertisingInfo
                // On ERROR nothing is sent. On EMPTY the worker is queued on its executor. Any
                // other cached value is pushed straight to the api, and this runs on every
                // activity creation.
                if (AdvertisingInfo.ERROR != cachedAdvertisingInfo) {
                    if (AdvertisingInfo.EMPTY != cachedAdvertisingInfo) {
                        worker.api.setAdvertiserId(cachedAdvertisingInfo.isEnabled, cachedAdvertisingInfo.id)
                    } else {
                        worker.executor.execute(worker.Worker())
                    }
                }
            }
            forcePortraitActivities.onActivityCreated(activity, savedInstanceState)
        }
    }

    /**
     * The key comes from the in-memory map first, then saved state, then a new UUID. For example,
     * a rotated activity is a new instance and misses the map. It then reads the old key from the
     * bundle and finds the scope still stored, so it reuses the same component.
     */
    override fun <Component : Any> getComponent(activity: Activity, savedInstanceState: Bundle?): Component {
        // The scope key survives recreation through the saved instance state.
        val key = activityComponentManager.activityToKeyMap[activity]
            ?: savedInstanceState?.getString("di::component::scopeKey")
            ?: randomUUID()
        activityComponentManager.activityToKeyMap[activity] = key
        @Suppress("UNCHECKED_CAST")
        var scope = activityComponentManager.componentMap[key] as? DisposableScope<Any>
        if (scope == null) {
            scope = activityComponentManager.componentFactory(activity)
            // A null factory result is not stored, so later calls for that key try the factory
            // again.
            if (scope != null) {
                ICLog.d("initialized a new component for $activity, $key")
                activityComponentManager.componentMap[key] = scope
            } else {
                ICLog.d("couldn't find component for $activity, $key")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return scope?.component as Component
    }

    init {
        this.configuration = configuration
        // A function reference, so the factory reads applicationComponent at call time and picks
        // up a graph swapped in by rebuildGraph.
        this.activityComponentManager = ICActivityComponentManager(::createDisposableComponent)
        // Callbacks are registered at construction, before rebuildGraph has set
        // applicationComponent.
        application.registerActivityLifecycleCallbacks(activityComponentCallback)
    }

    fun rebuildGraph(loggedOutComponent: ICAppComponent) {
        // The old app scope and the logged-in disposables are torn down, and the cache is cleared,
        // before the new graph is installed.
        appScopeManager?.destroy()
        cachedLoggedInComponent?.scopeManager()?.lifecycle?.disposables?.dispose()
        cachedLoggedInComponent = null
        (loggedOutComponent as DaggerICAppComponent).also {
            appScopeManager = it.scopeManager().apply { initialize() }
            applicationComponent = loggedOutComponent
            it.inject(this)
        }
        applicationDependencyProvider = loggedOutComponent.toDependencyResolver()
        // Clearing the map drops activity components built from the old graph without calling
        // their onDispose.
        activityComponentManager.componentMap.clear()
        // Reading the getter builds and caches the logged-in component right away when a token is
        // present.
        loggedInComponent
    }
}
