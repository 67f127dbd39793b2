/*
 * Serves three roles, picked by constructor: its two Any fields keep whatever that constructor
 * received, and each method casts them back to the types its role needs. So each method works only
 * on instances from its matching constructor, and a field of the wrong type makes the cast throw
 * ClassCastException. The BitmapPool constructor backs encode and getEncodeStrategy, the zzra one
 * backs startCheckout, and the zzat one backs zza and zzb.
 */
package com.instacart.client.routes

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.google.android.gms.internal.firebase_auth_api.FragmentStore
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zzra
import com.google.android.gms.internal.firebase_auth_api.zztb
import com.google.android.gms.internal.firebase_auth_api.zzup
import com.google.android.gms.internal.firebase_auth_api.zzuq
import com.google.android.gms.internal.firebase_auth_api.zzvw
import com.google.android.gms.internal.firebase_auth_api.zzwg
import com.google.android.gms.internal.firebase_auth_api.zzat
import com.google.firebase.auth.internal.zzai
import com.instacart.client.checkout.v2.ICStartCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutContract
import com.instacart.client.checkout.v3.ICCheckoutFinishedStore
import java.io.File

// Depending on the constructor used, this class also acts as a BitmapDrawable encoder
// delegating to a Bitmap encoder, or as a callback for an auth request.
open class ICCheckoutRouter : ResourceEncoder<BitmapDrawable>, zzup<zzwg> {
    val startCheckoutUseCase: Any
    val fragmentRouter: Any

    constructor(fragmentRouter: zzat, startCheckoutUseCase: zztb) {
        this.fragmentRouter = fragmentRouter
        this.startCheckoutUseCase = startCheckoutUseCase
    }

    constructor(startCheckoutUseCase: zzra, fragmentRouter: ICMainFragmentRouter) {
        this.startCheckoutUseCase = startCheckoutUseCase
        this.fragmentRouter = fragmentRouter
    }

    constructor(startCheckoutUseCase: BitmapPool, fragmentRouter: ResourceEncoder<Bitmap>) {
        this.startCheckoutUseCase = startCheckoutUseCase
        this.fragmentRouter = fragmentRouter
    }

    @Suppress("UNCHECKED_CAST")
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        // Wraps the drawable's bitmap in a BitmapResource tied to the pool and returns the
        // delegate encoder's result.
        return (fragmentRouter as ResourceEncoder<Bitmap>).encode(
            BitmapResource(data.get().bitmap, startCheckoutUseCase as BitmapPool),
            file,
            options
        )
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // Taken from the same delegate, so the strategy matches the encoder that does the writing.
        return (fragmentRouter as ResourceEncoder<*>).getEncodeStrategy(options)
    }

    fun startCheckout(intent: ICStartCheckoutIntent) {
        // clear the stored checkout-finished state
        val preferences = ((startCheckoutUseCase as zzra).zza as ICCheckoutFinishedStore).preferences
        // Every key is removed before the contract is shown; apply changes memory at once and
        // writes to disk in the background.
        preferences.edit().clear().apply()
        // start checkout flow
        val path = intent.container?.path ?: "checkout"
        // A null container, or a null path on it, falls back to "checkout".
        val contract = ICCheckoutContract(path)
        (fragmentRouter as ICMainFragmentRouter).showContract(contract)
    }

    override fun zza(statusText: String) {
        // The Status built from the text is handed to the zztb from the first constructor.
        val status: Status = zzai.zza(statusText)
        (startCheckoutUseCase as zztb).zzk(status)
    }

    override fun zzb(response: zzwg) {
        val responseValue = response.zzc
        val request = zzvw(responseValue)
        ((fragmentRouter as zzat).zza as zzuq).zzh(request, FragmentStore(this, this, response))
    }
}
