/*
 * Builds the lists of selectable REST servers and GraphQL endpoints and resolves the active base
 * URLs from names kept in ICApiStore. The constructor builds both lists with defaultServerUrls,
 * which differ only in the staging host and the custom entry, then writes a default server name,
 * and a default graph endpoint name, to the store when none is saved. Each URL getter looks up the
 * stored name case-insensitively in its list. It lets a non-blank selected-country base URL take
 * priority, then passes the result through ICApiUtils.sanitizeBaseUrl.
 */
package com.instacart.client.core.apiurl

import android.webkit.URLUtil
import com.instacart.client.api.utils.ICApiUtils
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.network.ICApiStore
import com.instacart.client.persistence.Preference
import com.instacart.library.util.containsAnyOf
import java.util.regex.Pattern

/**
 * Implements ICApiUrlInterface, and the store is read on every getter call, so changing the stored
 * server name takes effect without rebuilding this object.
 */
class ICApiUrlService(private val store: ICApiStore) : ICApiUrlInterface {

    /**
     * REST server choices, matched by name in server(); the list order matters because firstOrNull
     * returns the earliest match.
     */
    private val serverUrls: List<ICServer>
    /**
     * Graph endpoint choices; same names as serverUrls but templated on the API host and ending in
     * the custom graph entry.
     */
    private val graphEndpoints: List<ICServer>
    private val graphEndpointName: Preference<String>
    private val customGraphEndpointPref: Preference<String>

    init {
        graphEndpointName = store.graphEndpointName()
        customGraphEndpointPref = store.customGraphEndpoint()

        val username = ""
        // A blank LOCAL_IP falls back to loopback; otherwise the IP is substituted into the
        // LOCALHOST_URL template, keeping its port 3000 and trailing slash.
        val localhostUrl = when {
            LOCAL_IP.isBlank() -> "http://127.0.0.1"
            else -> LOCALHOST_URL.replace("ip_placeholder", LOCAL_IP)
        }

        val local = ICServer("Localhost", localhostUrl, false)
        // The stored custom URL is used only if URLUtil.isValidUrl accepts it, so a malformed or
        // missing value falls back to the default host rather than producing an unusable entry.
        val custom = ICServer("Custom", store.customServerUrl?.takeIf { URLUtil.isValidUrl(it) } ?: "https://delivery.shopfront.example", false)
        val graphCustom = ICServer("Custom", customGraphEndpointPref.get()?.takeIf { URLUtil.isValidUrl(it) } ?: "https://delivery.shopfront.example", false)

        val api = "api-customers-backend-customers-stg.grocer.example"
        val web = "web-customers-stg.grocer.example"

        // Prefix handling: an empty prefix yields the bare web host, while a prefix such as qa
        // becomes the label "qa-" placed before it; the host is interpolated first, then format
        // fills the %s.
        serverUrls = defaultServerUrls(local, custom) { name ->
            "https://%s$web".format(if (name.isEmpty()) "" else "$name-")
        }

        graphEndpoints = defaultServerUrls(local, graphCustom) { name ->
            "https://%s$api".format(if (name.isEmpty()) "" else "$name-")
        }

        // Since the fallback is used only when no name is stored, the branch below runs only on
        // first launch or after the name was cleared; it saves STARMARKET and drops any selected
        // country.
        val defaultServerName = store.serverName ?: "STARMARKET"
        // serverName has changed, clear selected country info
        if (store.serverName != defaultServerName) {
            store.serverName = defaultServerName
            store.clearSelectedCountry()
        }

        if (username.isNotEmpty()) {
            // Use the Custom graph endpoint
            if (customGraphEndpointPref.get() != "") {
                customGraphEndpointPref.update("")
                graphEndpointName.update("Custom")
            }
        } else {
            // A stored graph name is kept; only a missing one is replaced with STARMARKET, which
            // must exist in graphEndpoints for graphBaseUrl to resolve.
            val defaultGraphName = graphEndpointName.get() ?: "STARMARKET"
            val previousGraphName = graphEndpointName.get()
            if (previousGraphName != defaultGraphName) {
                graphEndpointName.update(defaultGraphName)
                // graph endpoint has changed and it previously had a value. clear out any previously selected country info
                if (previousGraphName.orEmpty().isNotEmpty()) {
                    store.clearSelectedCountry()
                }
            }
        }
    }

    fun server(): ICServer {
        val serverName = store.serverName
        // The match ignores case; if the stored name matches no entry, the !! throws a
        // NullPointerException, so every name saved to the store must come from serverUrls.
        return serverUrls.firstOrNull { it.name.equals(serverName, true) }!!
    }

    override val baseUrl: String get() {
        val defaultUrl = server().baseUrl
        // A null or blank country URL counts as absent, so the server's own URL is used instead.
        val nonBlankSelectedCountryUrl = store.selectedCountryInfo?.baseUrl.takeUnless { it.isNullOrBlank() }
        val url = (nonBlankSelectedCountryUrl ?: defaultUrl)
        return ICApiUtils.sanitizeBaseUrl(url)
    }

    /**
     * Unlike baseUrl, this ignores any selected country and always reflects the chosen server.
     */
    override val defaultBaseUrl: String get() {
        return ICApiUtils.sanitizeBaseUrl(server().baseUrl)
    }

    override fun getFullUrl(relativeUrl: String): String {
        // Plain concatenation, so relativeUrl is appended exactly as given to whatever
        // sanitizeBaseUrl returned.
        return "$baseUrl$relativeUrl"
    }

    override val graphBaseUrl: ICGraphQLEndpoint get() {
        val graphName = graphEndpointName.get()
        val server = graphEndpoints.firstOrNull { it.name.equals(graphName, true) }!!
        // The override reads the same selectedCountryInfo.baseUrl as the REST baseUrl, so a
        // selected country redirects both.
        val nonBlankSelectedCountryGraphUrl = store.selectedCountryInfo?.baseUrl.takeUnless { it.isNullOrBlank() }
        val url = (nonBlankSelectedCountryGraphUrl ?: server.baseUrl)
        val sanitizedUrl = ICApiUtils.sanitizeBaseUrl(url)
        // The second argument is set by calling containsAnyOf on the sanitized URL with the listed
        // staging and edge hosts.
        return ICGraphQLEndpoint(
            sanitizedUrl,
            sanitizedUrl.containsAnyOf(
                listOf(
                    "api-customers-backend-customers-stg.grocer.example",
                    "edge.grocer.example",
                    "edge2.grocer.example",
                    "edge3.grocer.example",
                )
            )
        )
    }

    override fun getTransformedLocalhostLink(link: String): String {
        // Escape the dots of the local IP
        val replacement = LOCAL_IP.replace(Regex("\\."), "\\.")

        // Pattern.quote makes the prefix match literally, scheme and port included, and every
        // occurrence is replaced.
        return link.replace(Regex(LOCALHOST_URL_HOST), replacement)
    }

    override fun isProductionServerUrl(): Boolean {
        // Reflects the REST server only; the graph endpoint's own flag is not consulted.
        return server().isProduction
    }

    /**
     * The same table serves both lists; only createUrl and the custom entry vary between callers.
     */
    private fun defaultServerUrls(
        local: ICServer,
        custom: ICServer,
        createUrl: (prefix: String) -> String
    ): MutableList<ICServer> {
        val urls = mutableListOf(
            ICServer("Edge", "https://edge.grocer.example", true),
            ICServer("Edge2", "https://edge2.grocer.example", true),
            ICServer("Edge3", "https://edge3.grocer.example", true),
            ICServer("Beta", "https://beta.grocer.example", true),
            ICServer("Customers Staging", createUrl(""), false),
            ICServer("QA", createUrl("qa"), false),
            ICServer("QA Canada", createUrl("qa-ca-api"), false),
            ICServer("QA API (Applause)", createUrl("qa-api"), false),
            ICServer("Dev", "https://customers.dev.grocer-tools.example", false),
            ICServer("LQA", createUrl("lqa-api"), false),
            ICServer("Australia", "https://www.grocer-au.example", true),
            ICServer("Australia Staging", createUrl("australia"), false),
            custom,
            local,
            ICServer("Arlo Fenwick", createUrl("arlofenwick"), false),
            ICServer("Briony", createUrl("brionyq"), false),
            ICServer("Caspian", createUrl("caspiantesta"), false),
            ICServer("Delphine", createUrl("delphine"), false),
            ICServer("Emrys", createUrl("emrysapi"), false),
            ICServer("Fenn", createUrl("fenn"), false),
            ICServer("Galen", createUrl("galenmorrow"), false),
            ICServer("Hale Ruen", createUrl("haleruen"), false),
            ICServer("Idris", createUrl("idristron"), false),
            ICServer("Jory", createUrl("jory"), false),
            ICServer("Kestrel", createUrl("kestrelvane"), false),
            ICServer("Lark", createUrl("lark"), false),
            ICServer("Merrit", createUrl("merrit"), false),
            ICServer("Oswin", createUrl("oswin"), false),
            ICServer("Perrin Vale", createUrl("perrinvale"), false),
            ICServer("Quincy", createUrl("quincyw"), false),
            ICServer("Rowan Ellery", createUrl("rellery"), false),
            ICServer("Soren", createUrl("sorenmarsh"), false),
            ICServer("Tamsin K", createUrl("tamsin"), false),
            ICServer("Ulric", createUrl("ulricoake"), false),
            ICServer("Vesper", createUrl("vesper"), false),
            ICServer("Wren", createUrl("wren"), false),
            ICServer("Xanthe", createUrl("xnt"), false),
            ICServer("Yorick", createUrl("yholloway"), false),
            ICServer("Zephyr K", createUrl("zk"), false),
            ICServer("Ansel P", createUrl("anselp"), false),
            ICServer("Ansel", createUrl("ansel"), false),
            ICServer("Bram", createUrl("bram"), false),
            ICServer("BramSecond", createUrl("bramsecond"), false),
            ICServer("Bram MS", createUrl("ms-bram"), false),
            ICServer("Cyrus J", createUrl("cyrusjarvey"), false),
            ICServer("Cyrus W", createUrl("cbwhit"), false),
            ICServer("Dario P", createUrl("dario"), false),
            ICServer("Everett", createUrl("jkeverett"), false),
            ICServer("Fiora", createUrl("fwestbrook"), false),
            ICServer("Gideon", createUrl("gideonhart"), false),
            ICServer("Hollis", createUrl("hollis"), false),
            ICServer("Ingram", createUrl("ingramcaldwell"), false),
            ICServer("Juno", createUrl("junoreyes"), false),
            ICServer("Kit", createUrl("kbrannon"), false),
            ICServer("Lysander", createUrl("lysander"), false),
            ICServer("Milo", createUrl("milotorrance"), false),
            ICServer("Nerys Holt", createUrl("nerysholt"), false),
            ICServer("Odell Pryce", createUrl("odellpryce"), false),
            ICServer("Piers Lowell", createUrl("piersl"), false)
        )

        // Inserting at index 0 puts STARMARKET first, and the none check prevents a duplicate
        // entry.
        if (MASTER_BASE_URL.isNotBlank() && urls.none { it.name == "STARMARKET" }) {
            urls.add(0, ICServer("STARMARKET", MASTER_BASE_URL, true))
        }

        return urls
    }

    companion object {
        private const val LOCAL_IP = ""
        private const val LOCALHOST_URL = "http://ip_placeholder:3000/"
        private const val MASTER_BASE_URL = "https://delivery.shopfront.example"
        /**
         * Public so callers can match the same literal prefix that getTransformedLocalhostLink
         * rewrites.
         */
        val LOCALHOST_URL_HOST = Pattern.quote("http://localdev.example:3000/")
    }
}
