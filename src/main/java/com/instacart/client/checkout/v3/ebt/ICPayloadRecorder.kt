/*
 * Called from WebView JavaScript, it turns a JSON array of name/value objects into a map and
 * stores it under a key, replacing any earlier map for that key.
 */
package com.instacart.client.checkout.v3.ebt

import android.webkit.JavascriptInterface
import com.instacart.client.logging.ICLog
import org.json.JSONArray

/*
    Records name/value payloads sent from JavaScript, keyed by upper-cased type and identifier
 */
class ICPayloadRecorder {
    val payloadMap = mutableMapOf<Pair<String, String>, Map<String, Any>>()

    /**
     * A null type becomes an empty string; type card with identifier x gives the key (CARD, x).
     */
    fun buildMapKey(identifier: String, type: String?) = Pair(type?.uppercase() ?: "", identifier)

    @JavascriptInterface
    fun recordPayload(payload: String, identifier: String?, type: String?) {
        try {
            ICLog.d("Recording payload: $type to $identifier: $payload")
            // A null identifier records nothing.
            identifier?.let {
                val payloadData = JSONArray(payload)
                val key = buildMapKey(identifier, type)
                val recorded = mutableMapOf<String, Any>()
                for (i in 0 until payloadData.length()) {
                    // Entries that are not objects are skipped
                    val item = payloadData.optJSONObject(i) ?: continue
                    val name = item.optString("name")
                    val value = item.opt("value")
                    // Entries whose name is missing or empty, or whose value is absent, are
                    // dropped.
                    if (name.isNotEmpty() && value != null) {
                        recorded[name] = value
                    }
                }
                payloadMap[key] = recorded
            }
        } catch (e: Exception) {
            ICLog.e(e, "Exception while calling recordPayload from JavaScript")
        }
    }
}
