/*
 * View and resource helpers, plus a builder for a file-store request. findChildViewById searches
 * only below the root: it asks each direct child, in order, to find the ID in its own subtree and
 * returns the first hit. toColorStateList wraps one color int in a single-color state list.
 * createTokenRequest runs R.id.zza checks on a fixed module name and on the account from zzel.zza.
 * It then builds an android-scheme Uri with the app's package as authority and a path ending in
 * token.pb, and passes it with fixed settings to storeFactory.zza.
 */
package androidx.viewbinding

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import coil.base.R
import com.google.android.gms.internal.recaptcha.zzdk
import com.google.android.gms.internal.recaptcha.zzee
import com.google.android.gms.internal.recaptcha.zzel
import com.google.android.gms.internal.recaptcha.zzfb
import com.google.android.gms.internal.recaptcha.zzfo
import com.google.android.gms.internal.recaptcha.zzfx
import com.google.android.gms.internal.recaptcha.zzgb
import com.google.android.gms.internal.recaptcha.zzge
import com.google.android.gms.internal.recaptcha.zzhg
import com.google.android.gms.internal.recaptcha.zzkj
import java.util.Objects

public object ViewBindings {
    // Finds the first descendant view with the given ID, traversing the tree depth first.
    // If there's no match, null will be returned.
    @JvmStatic
    public fun <T : View?> findChildViewById(rootView: View?, id: Int): T? {
        // A plain View or null returns null even when its own ID matches, because the root itself
        // is never compared.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // findViewById on a child tests the child itself first, then its descendants. The cast
            // to T is unchecked, so a wrong type fails only where the caller uses the result.
            val result = rootView.getChildAt(i).findViewById<T?>(id)
            if (result != null) return result
        }
        return null
    }
}

fun Int.toColorStateList(): ColorStateList {
    val value = ColorStateList.valueOf(this)
    return value
}

fun createTokenRequest(context: Context?, storeFactory: zzgb) : zzfx<zzdk> {
    val modulePattern = zzel.zzc
    val account = zzel.zza
    val fragmentBuilder = zzkj.zzj()
    R.id.zza(context != null, "Context cannot be null")
    val apkPackageName: String = context!!.packageName
    val resourcesModuleId = "recaptcha"

    R.id.zza(
        modulePattern.matcher(resourcesModuleId).matches(),
        "Module must match [a-z]+(_[a-z]+)*: %s",
        resourcesModuleId
    )
    R.id.zza(
      !zzel.zzd.contains(resourcesModuleId),
      "Module name is reserved and cannot be used: %s",
      resourcesModuleId
    )
    // The account type and name are joined into one path segment around a ':'. That is why '/' is
    // refused in both and ':' in the type, which keeps the first ':' as the boundary.
    R.id.zza(account.type.indexOf(':') == -1, "Account type contains ':'.")
    R.id.zza(account.type.indexOf('/') == -1, "Account type contains '/'.")
    R.id.zza(account.name.indexOf('/') == -1, "Account name contains '/'.")

    // The default account is stored under "shared", any other one under "type:name".
    val accountSegment = if (zzee.zza == account) "shared" else "${account.type}:${account.name}"

    val buffer : StringBuilder = StringBuilder()
    // For the default account the path becomes /files/recaptcha/shared/token.pb.
    buffer.append("/")
        .append("files")
        .append("/")
        .append(resourcesModuleId)
        .append("/")
        .append(accountSegment)
        .append("/")
        .append("token.pb")
    val resourcesPath: String = buffer.toString()

    val fragment = zzfb.zza(fragmentBuilder.zze())

    val uri = Uri.Builder()
        .scheme("android")
        .authority(apkPackageName)
        .path(resourcesPath)
        .encodedFragment(fragment)
        .build()
    val storeConfig = zzge.zza
    val handlerConfig = zzhg.zza
    val value = java.lang.Boolean.valueOf(false)
    Objects.requireNonNull(uri, "Null uri")
    val schema = zzdk.zzb()
    Objects.requireNonNull(schema, "Null schema")
    val extraItems = zzkj.zzo()
    if (value != null) {
      return storeFactory.zza(
        zzfo(
          uri, schema, handlerConfig, extraItems, storeConfig, false, false, false
        )
      )
    }

    val missing = StringBuilder()
    if (value == null) {
        missing.append(" useGeneratedExtensionRegistry")
    }
    if (value == null) {
        missing.append(" updateSequencingBugFix")
    }
    if (value == null) {
        missing.append(" enableTracing")
    }
    throw IllegalStateException("Missing required properties:$missing")
}
