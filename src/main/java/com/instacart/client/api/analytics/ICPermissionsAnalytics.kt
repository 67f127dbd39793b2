/*
 * Collects app, device and permission status data and sends it to the server once, keyed by the
 * Firebase installation id. start() must run first: it sets sendRequest and subscribes to relay.
 * onFirstActivityCreated only builds the map from getParams while sendRequest is true, and pushes
 * it into relay. The pipeline then fetches the installation id on an io thread and issues the PUT.
 * A PublishRelay keeps nothing, so params accepted before start() subscribes are lost.
 */
package com.instacart.client.api.analytics

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.collection.ArrayMap
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICApiServer
import com.instacart.client.core.ICActivities
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.logging.ICLog
import com.instacart.client.notification.ICChannelController
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.library.ILActivityCounter
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Callable

class ICPermissionsAnalytics(
    private val appInfo: ICAppInfo,
    private val deviceInfo: ICDeviceInfo,
    private val channelController: ICChannelController,
    private val sharedPrefs: ICPermissionsStore,
    private val apiServer: ICApiServer
) : ILActivityCounter.ICFirstActivityCreatedListener, WithLifecycle {

    /**
     * Delivers only to current subscribers, so values pushed before start() subscribes are
     * dropped.
     */
    private val relay = PublishRelay.create<Map<String, Any>>()
    /**
     * Gate set by start() and cleared by onComplete; onFirstActivityCreated builds params only
     * while it is true.
     */
    private var sendRequest = false

    /**
     * Builds app version, platform, SDK level and model, plus "app_permissions_attributes". That
     * is a list of maps, each with permission_type and a list of permission_values, for example
     * {permission_type=camera, permission_values=[denied]}.
     */
    private fun getParams(activity: Activity): Map<String, Any> {
        val params = ArrayMap<String, Any>()
        params["app_version"] = appInfo.internalVersion
        params["platform"] = "android"
        params["os_version"] = Build.VERSION.SDK_INT
        params["model"] = deviceInfo.model
        val permissionMap = ArrayMap<String, List<String>>()
        // Only permissions the store records as requested are checked, and stored permissions
        // other than these three add nothing.
        sharedPrefs.getPermissionsRequested().forEach { permission ->
            val permissionStatus = ICActivities.getPermissionStatus(activity, permission)
            val permissionValue = permissionValue(permissionStatus)
            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    // Location goes through locationPermission so that a grant can be split into
                    // foreground-only or always.
                    permissionMap[LOCATION] = listOf(locationPermission(activity, permissionStatus))
                }
                Manifest.permission.READ_CONTACTS -> {
                    permissionMap[CONTACTS] = listOf(permissionValue)
                }
                Manifest.permission.CAMERA -> {
                    permissionMap[CAMERA] = listOf(permissionValue)
                }
            }
        }
        // Keeps the keys of enabled channels, e.g. {a=true, b=false} gives [a]. An empty result
        // becomes [denied], so a notifications entry is always present.
        val notificationsPermission = channelController.channelStatus()
            .mapNotNull { entry -> if (entry.value) entry.key else null }
        permissionMap[NOTIFICATIONS] = if (notificationsPermission.isEmpty()) listOf(DENIED) else notificationsPermission
        params["app_permissions_attributes"] = permissionMap.map {
            ArrayMap<String, Any>().apply {
                put("permission_type", it.key)
                put("permission_values", it.value)
            }
        }
        return params
    }

    /**
     * A grant on API 29 or higher without background location is reported as when-in-use. Below
     * API 29, any grant counts as always. Null or other statuses give unknown.
     */
    private fun locationPermission(activity: Activity, status: ICPermissionStatus?) : String {
        return when (status) {
             ICPermissionStatus.GRANTED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && ICActivities.getPermissionStatus(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != ICPermissionStatus.GRANTED) {
                    AUTHORIZED_WHEN_IN_USE
                } else {
                    AUTHORIZED_ALWAYS
                }
            }
            ICPermissionStatus.RESTRICTED -> RESTRICTED
            ICPermissionStatus.DENIED -> DENIED
            else -> UNKNOWN
        }
    }

    /**
     * For non-location permissions a grant has no foreground/background split, so it always maps
     * to authorized_always.
     */
    private fun permissionValue(status: ICPermissionStatus?) : String {
        return when (status) {
            ICPermissionStatus.GRANTED -> {
                AUTHORIZED_ALWAYS
            }
            ICPermissionStatus.RESTRICTED -> RESTRICTED
            ICPermissionStatus.DENIED -> DENIED
            else -> UNKNOWN
        }
    }

    override fun onFirstActivityCreated(activity: Activity) {
        if (sendRequest) {
            val params = getParams(activity)
            ICLog.d("Permissions $params")
            relay.accept(params)
        }
    }

    /**
     * Flow of data: params go to the io scheduler, then the id lookup, then the API Completable.
     */
    override fun start(): Disposable {
        sendRequest = true
        return relay
            .observeOn(Schedulers.io())
            .flatMap {
                ObservableFromCallable(Callable {
                    // Tasks.await blocks this io thread until the id task finishes. A failed task
                    // throws ExecutionException wrapping the cause, which is why onError inspects
                    // e.cause.
                    val firebaseIdTask = FirebaseInstallations.getInstance().getId()
                    // The id is paired with the params so the destructuring below can supply both
                    // to the request.
                    Pair(Tasks.await(firebaseIdTask), it)
                })
            }
            .flatMapCompletable { (appId, params) ->
                apiServer.createRequestCompletable(ICPermissionsTrackingApi::class) {
                    // appId fills the URL path segment and params become the request body.
                    updatePermissions(appId, params)
                }
            }
            .subscribeBy(
                onError = { e ->
                    val exception = e.cause as? IOException
                    if (exception?.message == "SERVICE_NOT_AVAILABLE") {
                        // service not available on the device; not logged
                    } else {
                        // Any error, logged or not, ends the subscription, so later relay values
                        // are not sent.
                        ICLog.e(e, "Failed to get Firebase instanceId")
                    }
                },
                onComplete = {
                    sendRequest = false
                }
            )
    }

    /**
     * Strings sent as permission_type keys and permission_values entries.
     */
    companion object {
        const val CAMERA = "camera"
        const val LOCATION = "location"
        const val CONTACTS = "contacts"
        const val NOTIFICATIONS = "notifications"
        const val AUTHORIZED_ALWAYS = "authorized_always"
        const val AUTHORIZED_WHEN_IN_USE = "authorized_when_in_use"
        const val RESTRICTED = "restricted"
        const val DENIED = "denied"
        const val UNKNOWN = "unknown"
    }
}
