/*
 * Opens pickup screens through an ICMainFragmentRouter, and implements zzup<zzwz> by forwarding an
 * error string or a zzwz result to zztb and zzat collaborators. Its only state is the two Any
 * fields set by whichever constructor ran. Each method casts those fields to the types it needs,
 * so a method works only on an instance built with the matching constructor. The permissions,
 * status and vehicle-info methods first call popUntil with a screen name, then push that screen's
 * contract.
 */
package com.instacart.client.routes

import androidx.collection.ArrayMap
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zztb
import com.google.android.gms.internal.firebase_auth_api.zzup
import com.google.android.gms.internal.firebase_auth_api.zzwg
import com.google.android.gms.internal.firebase_auth_api.zzwz
import com.google.android.gms.internal.firebase_auth_api.zzat
import com.google.firebase.auth.internal.zzai
import com.instacart.client.ICMainActivity
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.ministoreselector.ICPostSelectionRoute
import com.instacart.client.pickup.ICPickupLocationChooserKey
import com.instacart.client.pickup.locationpermissions.ICPickupPermissionsContract
import com.instacart.client.pickupstatus.ICPickupStatusContract
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoContract
import com.instacart.formula.android.FragmentKey
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one of several pairs of collaborators; which members apply depends on the constructor used.
 */
open class ICPickupRouter : zzup<zzwz> {
    val activity: Any
    val fragmentRouter: Any

    /**
     * Used by zza and zzb, which need fragmentRouter to be the zzat and activity to be the zztb.
     */
    constructor(fragmentRouter: zzat, activity: zztb) {
        this.fragmentRouter = fragmentRouter
        this.activity = activity
    }

    constructor(activity: ICMainActivity, fragmentRouter: ICMainFragmentRouter) {
        this.activity = activity
        this.fragmentRouter = fragmentRouter
    }

    constructor(activity: ICTrackableRowDelegateFactory, fragmentRouter: ICDividerDelegateFactory) {
        this.activity = activity
        this.fragmentRouter = fragmentRouter
    }

    constructor() {
        activity = AtomicReference<Any?>()
        fragmentRouter = ArrayMap<Any?, Any?>()
    }

    /**
     * Pushes the chooser without calling popUntil first, unlike the other show methods.
     * postSelectionFragmentKey becomes the chooser's onCloseContract, and both it and pickupRoute
     * may be null.
     */
    fun showPickupChooserFragment(
        path: String,
        pickupRoute: ICPostSelectionRoute?,
        postSelectionFragmentKey: FragmentKey?
    ) {
        val fragmentKey = ICPickupLocationChooserKey(
            "pickup-chooser-screen",
            path = path,
            postSelectionRoute = pickupRoute,
            onCloseContract = postSelectionFragmentKey
        )

        (fragmentRouter as ICMainFragmentRouter).showContract(fragmentKey)
    }

    fun showPickupLocationPermissions(
        containerPath: String,
        isDismissible: Boolean
    ) {
        // The same string is passed into the contract below. A fresh System.currentTimeMillis()
        // value is also passed, so two calls build contracts that differ in that argument.
        popUntil("pickup location permissions")

        (fragmentRouter as ICMainFragmentRouter).showContract(
            ICPickupPermissionsContract(
                containerPath,
                isDismissible,
                System.currentTimeMillis(),
                "pickup location permissions",
                R.layout.ic__pickup_permissions_screen
            )
        )
    }

    fun showPickupStatus(
        containerPath: String,
        isDismissible: Boolean
    ) {
        popUntil("pickup status")

        (fragmentRouter as ICMainFragmentRouter).showContract(
            ICPickupStatusContract(
                containerPath,
                isDismissible,
                System.currentTimeMillis(),
                "pickup status",
                R.layout.ic__pickup_status_screen
            )
        )
    }

    fun showPickupVehicleInfo(containerPath: String) {
        popUntil("pickup vehicle information")

        (fragmentRouter as ICMainFragmentRouter).showContract(
            ICPickupVehicleInfoContract(containerPath)
        )
    }

    /**
     * Looks the tag up in the activity's support FragmentManager and calls popFragmentsUntil(tag,
     * true) only when a fragment with that tag exists; otherwise the back stack is left untouched.
     */
    fun popUntil(tag: String) {
        val mainActivity = activity as ICMainActivity
        if (mainActivity.supportFragmentManager.findFragmentByTag(tag) != null) {
            mainActivity.fragmentManagerHelper.popFragmentsUntil(tag, true)
        }
    }

    /**
     * Turns the error string into a Status through zzai.zza and hands it to the zztb's zzk, so
     * this needs the zzat/zztb constructor.
     */
    override fun zza(error: String) {
        val status: Status = zzai.zza(error)
        (activity as zztb).zzk(status)
    }

    override fun zzb(result: zzwz) {
        // Builds a zzwg from three fields of the result plus the literal "Bearer", then passes it
        // to zzat.zzG together with the zztb and this instance.
        val token = zzwg(result.zze, result.zzb, result.zzf, "Bearer")
        zzat.zzG(fragmentRouter as zzat, token, null, true, activity as zztb, this)
    }
}
