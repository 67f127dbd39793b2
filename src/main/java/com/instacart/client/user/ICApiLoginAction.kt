package com.instacart.client.user

import android.database.Cursor
import android.net.Uri
import android.util.Pair
import androidx.compose.foundation.text.KeyboardActions
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zztb
import com.google.android.gms.internal.firebase_auth_api.zzup
import com.google.android.gms.internal.firebase_auth_api.zzwg
import com.google.android.gms.internal.firebase_auth_api.zzwz
import com.google.android.gms.internal.measurement.zzgu
import com.google.android.gms.internal.measurement.zzgv
import com.google.android.gms.internal.measurement.zzhd
import com.google.android.gms.internal.measurement.zzhh
import com.google.android.gms.location.zzat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.zzai
import com.google.firebase.iid.RequestDeduplicator
import com.instacart.client.api.ICApi
import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.loggedout.bundle.ICLoggedOutBundleParams
import com.instacart.client.loggedout.bundle.ICLoggedOutUserBundleRepository
import com.instacart.client.network.ICApiStore
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Intrinsics

/**
 * One class serves several roles; which constructor ran decides what accessTokenStore and api
 * hold, and each method casts them to the types it expects.
 */
class ICApiLoginAction : zzup<Any?>, zzhd<Any?>, Continuation<Any?, Task<Any?>> {
    @JvmField
    var accessTokenStore: Any? = null

    @JvmField
    var api: Any? = null

    constructor(accessTokenStore: zzhh?, api: String?) {
        this.accessTokenStore = accessTokenStore
        this.api = api
    }

    fun fetchLoggedOutBundle(params: ICLoggedOutBundleParams): Observable<UCT<ICLoggedOutUserBundleResponse>> {
        // Only valid when built with the single-argument repository constructor; other
        // constructors make this cast fail.
        return (accessTokenStore as ICLoggedOutUserBundleRepository).fetchLoggedOutBundle(params)
            .doOnNext { event ->
                // Keep the latest result together with the params it was fetched for
                api = params to event
            }
    }

    fun getKeyboardActions(): KeyboardActions {
        val keyboardActions = accessTokenStore as KeyboardActions?
        if (keyboardActions == null) {
            // Reports an unset keyboardActions; the following throw exists only so the compiler
            // sees this branch never returns.
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions")
            throw NullPointerException()
        }
        return keyboardActions
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> {
        // Expects the RequestDeduplicator and Pair constructor.
        val deduplicator = accessTokenStore as RequestDeduplicator
        val key = api as Pair<String, String>
        // The lock is the deduplicator itself, so the removal cannot interleave with other code
        // that locks on it.
        synchronized(deduplicator) {
            deduplicator.getTokenRequests.remove(key)
            return task
        }
    }

    override fun zza(): Any? {
        val configStore = accessTokenStore as zzhh
        val key = api as String
        val contentResolver = configStore.zzb.contentResolver
        val uri: Uri = zzgv.zza
        var lock: Any? = null
        var value: String? = null
        // State on zzgv is shared by every instance, so setup, reset and the cache read all happen
        // under the class lock.
        synchronized(zzgv::class.java) {
            if (zzgv.zze == null) {
                zzgv.zzk.set(false)
                zzgv.zze = HashMap()
                zzgv.zzl = Any()
                // The observer is registered only on first use, when zze is still null.
                contentResolver.registerContentObserver(zzgv.zza, true, zzgu())
            } else if (zzgv.zzk.getAndSet(false)) {
                zzgv.zze.clear()
                zzgv.zzf.clear()
                zzgv.zzg.clear()
                zzgv.zzh.clear()
                zzgv.zzi.clear()
                zzgv.zzl = Any()
            }
            // The lock object is captured before the query, then passed to zzc with the result.
            lock = zzgv.zzl
            // containsKey is checked rather than the value, so a cached null still counts as a hit
            // and skips the query.
            if (zzgv.zze.containsKey(key)) {
                val cached = zzgv.zze[key]
                if (cached != null) {
                    value = cached
                }
                return value
            }
            val length = zzgv.zzj.size
        }
        // The query runs outside the lock, so other threads are not blocked on the content
        // resolver.
        val cursor: Cursor? = contentResolver.query(zzgv.zza, null, null, arrayOf(key), null)
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    // An empty result is recorded as null, so a missing key is not queried again.
                    zzgv.zzc(lock, key, null)
                } else {
                    var string: String? = cursor.getString(1)
                    if (string != null && string.equals(null)) {
                        string = null
                    }
                    zzgv.zzc(lock, key, string)
                    if (string != null) {
                        value = string
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even if reading or caching throws.
                cursor.close()
            }
        }
        return value
    }

    override fun zzb(o: Any?) {
        val response = o as zzwz
        val token = zzwg(response.zze, response.zzb, response.zzf, "Bearer")
        // Expects the zzat and zztb constructor; the response fields are wrapped with token type
        // "Bearer".
        zzat.zzG(api as zzat, token, null, true, accessTokenStore as zztb, this)
    }

    constructor(api: zzat?, accessTokenStore: zztb?) {
        this.api = api
        this.accessTokenStore = accessTokenStore
    }

    constructor(accessTokenStore: RequestDeduplicator?, api: Pair<*, *>?) {
        this.accessTokenStore = accessTokenStore
        this.api = api
    }

    constructor(accessTokenStore: ICApiStore, api: ICApi?) {
        this.accessTokenStore = accessTokenStore
        this.api = api
    }

    constructor(accessTokenStore: ICLoggedOutUserBundleRepository?) {
        this.accessTokenStore = accessTokenStore
    }

    constructor()

    override fun zza(error: String?) {
        // Expects a zztb in accessTokenStore; the error string is turned into a Status before it
        // is passed on.
        val status: Status = zzai.zza(error)
        (accessTokenStore as zztb).zzk(status)
    }
}
