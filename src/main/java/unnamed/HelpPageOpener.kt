/*
 * Keeps two untyped fields whose runtime types depend on the constructor used, and each method
 * casts them back, so only methods matching that constructor work and the others throw
 * ClassCastException. One mode opens a help web page through a router. Another forwards zzup
 * callbacks and notifies a callback stored as a query's sql. A third sorts config keys into two
 * lists for membership checks.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.internal.firebase_auth_api.zztb
import com.google.android.gms.internal.firebase_auth_api.zzup
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.network.ICWebPageRouter
import java.util.ArrayList
import java.util.Objects

class HelpPageOpener : zzup<Any?> {
    // Holds a different type depending on which constructor was used
    @JvmField
    var webPageRouter: Any

    // Holds a different type depending on which constructor was used
    @JvmField
    var urlSource: Any

    /**
     * Callback mode: zza forwards to urlSource and zzb reads the query.
     */
    constructor(query: SimpleSQLiteQuery, urlSource: zzup<*>) {
        this.webPageRouter = query
        this.urlSource = urlSource
    }

    /**
     * Web mode: only openHelpWebPage works with this constructor.
     */
    constructor(urlSource: ICApiUrlInterface, webPageRouter: ICWebPageRouter) {
        this.webPageRouter = webPageRouter
        this.urlSource = urlSource
    }

    /**
     * Requires the config constructor; returns true both for keys that failed the isAtLeast500
     * check and for keys never seen.
     */
    fun isNotListed(key: String): Boolean {
        val list = urlSource as ArrayList<String>
        return !list.contains(key)
    }

    fun isListed(key: String): Boolean {
        val list = webPageRouter as ArrayList<String>
        return list.contains(key)
    }

    /**
     * The flag only chooses whether the path adds the ujet parameter; the host comes from
     * getFullUrl.
     */
    fun openHelpWebPage(requiresInternet: Boolean) {
        val path = if (requiresInternet) {
            "/help?mobile_app=true&ujet=android&contact_methods_page=android"
        } else {
            "/help?mobile_app=true&contact_methods_page=android"
        }

        val urlSource = this.urlSource as ICApiUrlInterface
        val url = urlSource.getFullUrl(path)
        (this.webPageRouter as ICWebPageRouter).open(url)
    }

    override fun zza(url: String?) {
        (urlSource as zzup<*>).zza(url)
    }

    /**
     * The result is not used; only the callback stored as the query's sql is notified.
     */
    override fun zzb(result: Any?) {
        result as Void?
        val query = this.webPageRouter as SimpleSQLiteQuery
        val callback = query.sql as zztb

        // Throws if the query's sql is null, before any callback call.
        Objects.requireNonNull(callback)
        try {
            callback.zza.zzi()
        } catch (e: RemoteException) {
            val logger: Logger = callback.zzb
            logger.e("RemoteException when sending delete account response.", e)
        }
    }

    constructor(config: FeatureConfig?) {
        val v1 = ArrayList<String>()
        val v2 = ArrayList<String>()
        this.urlSource = v2
        this.webPageRouter = v1

        // For a null config or any type other than event (case ignored), both lists stay empty:
        // isListed is then false and isNotListed true for every key.
        if (config != null && (config.featureType as String?).equals("event", ignoreCase = true)) {
            val keysOverride = config.keysOverride as Array<ConfigEntry>

            for (entry in keysOverride) {
                // An entry that passes isAtLeast500 goes into webPageRouter, so isListed returns
                // true for its key.
                if (ConfigParser.isAtLeast500(entry.value)) {
                    v1.add(entry.key)
                } else {
                    v2.add(entry.key)
                }
            }
        }
    }
}
