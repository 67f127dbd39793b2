/*
 * Turns the shared map of account-ID types to IDs into a JSON array of one-key objects, under a
 * class-level lock, for use in event payloads such as TrackEvent's "unique_ids" field.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountIds {
    /**
     * Keyed by ID type, so it holds at most one ID per type; getAllIds iterates it while holding
     * the AccountIds class lock.
     */
    public static final HashMap<ForterAccountIDType, String> accountIdMap = new HashMap<>();

    public static synchronized JSONArray getAllIds() {
        JSONArray jSONArray = new JSONArray();
        try {
            for (Map.Entry<ForterAccountIDType, String> entry : accountIdMap.entrySet()) {
                JSONObject json = new JSONObject();
                try {
                    ForterAccountIDType forterAccountIDType = entry.getKey();
                    String accountId = entry.getValue();
                    // Each entry becomes its own object, e.g. {normalizedType: id}; an entry whose
                    // put fails is skipped and the remaining entries are still added.
                    json.put(KeyNormalizer.normalize(forterAccountIDType.toString()), accountId);
                    jSONArray.put(json);
                } catch (Exception unused) {
                }
            }
        } catch (Exception e) {
            // A failure outside a single entry is reported through the client's error channel, and
            // whatever was built so far is still returned.
            ForterClient.getInstance().sendError("AccountIDs::getAllIDs() -> got exception: " + e.getMessage());
        }
        return jSONArray;
    }
}
