/*
 * Builds JSON reports of MediaDrm properties and metrics for three DRM schemes, each driven by a
 * JSON config section fetched through RtConfigHelper under "dri". collectAllDrmInfo looks up the
 * "wV", "cK" and "pR" sections and passes each one, with its scheme UUID and minimum SDK, to
 * collectDrmInfo. collectDrmInfo opens a MediaDrm and hands it to collectDrmSection, which uses
 * readDrmProperties to read each configured entry and JsonValues.putFilteredValue to store it. For
 * the Widevine UUID with a securityLevels list, one MediaDrm is opened per level and values are
 * nested under the level name; otherwise a single pass stores flat values, and closeDrm releases
 * each instance.
 */
package unnamed;

import android.content.Context;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.os.Build;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DrmInfoCollector {

    /**
     * Scheme UUIDs built from their most and least significant 64-bit halves; widevineUuid is the
     * only one that gets the per-security-level pass in collectDrmInfo.
     */
    public static final UUID uuidForCk = new UUID(-2129748144642739255L, 8654423357094679310L);
    public static final UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
    public static final UUID uuidForPr = new UUID(-7348484286925749626L, -6083546864340672619L);

    /**
     * Never returns null. When the SDK is below minSdk or the device lacks the scheme, the result
     * is {"error": "not supported"}, and a failure elsewhere records the Throwable's text under
     * "error". A Throwable escaping the outer block keeps whatever was gathered before it. Nothing
     * is read unless the config has a non-empty "props" or "metrics" array.
     */
    @NonNull
    public static JSONObject collectDrmInfo(@NonNull JSONObject config, @NonNull UUID uuid, int minSdk) {
        JSONObject json = new JSONObject();
        String error = null;
        MediaDrm mediaDrm = null;
        try {
            if (Build.VERSION.SDK_INT < minSdk || !MediaDrm.isCryptoSchemeSupported(uuid)) {
                error = "not supported";
            } else {
                JSONArray props = config.optJSONArray("props");
                JSONArray metrics = config.optJSONArray("metrics");
                JSONArray securityLevels = config.optJSONArray("securityLevels");
                if (!KeyNormalizer.isNullOrEmpty(props) || !KeyNormalizer.isNullOrEmpty(metrics)) {
                    if (widevineUuid.equals(uuid) && !KeyNormalizer.isNullOrEmpty(securityLevels)) {
                        // Each level gets its own MediaDrm instance, closed in the finally block.
                        // A Throwable in one level records its text as the error and stops the
                        // loop, which also skips the flat pass below.
                        for (int i = 0, count = securityLevels.length(); i < count; i++) {
                            try {
                                String securityLevel = securityLevels.optString(i);
                                if (KeyNormalizer.isNullOrEmpty((CharSequence) securityLevel)) {
                                    continue;
                                }
                                boolean securityLevelSupport = false;
                                mediaDrm = new MediaDrm(uuid);
                                try {
                                    // A null current level is treated as the device lacking the
                                    // property, so the level is skipped. When the current level
                                    // differs from the requested one, the setter's success decides
                                    // whether the level is read, so a level the device refuses is
                                    // left out of the report.
                                    String currentSecurityLevel = mediaDrm.getPropertyString("securityLevel");
                                    securityLevelSupport = currentSecurityLevel != null;
                                    if (securityLevelSupport) {
                                        if (!securityLevel.equals(currentSecurityLevel)) {
                                            try {
                                                mediaDrm.setPropertyString("securityLevel", securityLevel);
                                                securityLevelSupport =  true;
                                            } catch (Throwable ignore) {
                                                securityLevelSupport = false;
                                            }
                                        }
                                    }
                                } catch (Throwable ignore) {}
                                if (securityLevelSupport) {
                                    // Passing the level makes putValue nest each value by level,
                                    // for example {"someProp": {"L1": "x", "L3": "y"}}.
                                    collectDrmSection(mediaDrm, props, metrics, json, securityLevel);
                                }
                            } catch (Throwable e) {
                                error = e.toString();
                                break;
                            } finally {
                                closeDrm(mediaDrm);
                            }
                        }
                        // An empty result, meaning no level produced a value, falls through to the
                        // single flat pass below, unless an error was recorded.
                        if (json.length() != 0) {
                            if (config.optBoolean("cleanProps")) {
                                // Collapse a per-security-level object into a single value when all levels agree
                                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                                    String key = it.next();
                                    // "metrics" is skipped because its inner keys are metric
                                    // names, each holding its own per-level object, not levels.
                                    if ("metrics".equals(key)) {
                                        continue;
                                    }
                                    JSONObject prop = json.optJSONObject(key);
                                    Object value = null;
                                    if (prop != null) {
                                        for (Iterator<String> it2 = prop.keys(); it2.hasNext(); ) {
                                            Object only = prop.opt(it2.next());
                                            // Example: {"L1":"a","L3":"a"} collapses to "a", while
                                            // {"L1":"a","L3":"b"} resets value to null and leaves
                                            // the nested object as it is.
                                            if (value == null || value.equals(only)) {
                                                value = only;
                                            } else {
                                                value = null;
                                                break;
                                            }
                                        }
                                    }
                                    if (value != null) {
                                        try {
                                            json.put(key, value);
                                        } catch (JSONException ignore) {}
                                    }
                                }
                            }
                            return json;
                        }
                    }
                    if (error == null) {
                        try {
                            // A single pass with a null level, so each value is stored flat under
                            // its key.
                            mediaDrm = new MediaDrm(uuid);
                            collectDrmSection(mediaDrm, props, metrics, json, null);
                        } catch (Throwable e) {
                            error = e.toString();
                        } finally {
                            closeDrm(mediaDrm);
                            // Cleared so the shared variable no longer refers to a closed
                            // instance.
                            mediaDrm = null;
                        }
                    }
                }
            }
            if (error != null) {
                try {
                    json.put("error", error);
                } catch (JSONException ignore) {}
            }
        } catch (Throwable ignore) {}
        return json;
    }

    /**
     * Fills cfg from one MediaDrm. String and byte-array properties go straight into cfg. Metrics,
     * read only from Android P, go into a nested "metrics" object; it is fetched first so values
     * from earlier security levels are kept, then put back. Errors while reading metrics are
     * swallowed.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void collectDrmSection(@NonNull MediaDrm mediaDrm, @Nullable JSONArray props,
                                         @Nullable JSONArray metrics, @NonNull JSONObject cfg,
                                         @Nullable String level) {
        if (!KeyNormalizer.isNullOrEmpty(props)) {
            readDrmProperties(mediaDrm, props, cfg, level);
        }
        if (!KeyNormalizer.isNullOrEmpty(metrics)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    PersistableBundle persistableBundle = mediaDrm.getMetrics();
                    if (persistableBundle != null) {
                        JSONObject metricsCfgJson = cfg.optJSONObject("metrics");
                        if (metricsCfgJson == null) {
                            metricsCfgJson = new JSONObject();
                        }
                        readDrmProperties(persistableBundle, metrics, metricsCfgJson, level);
                        cfg.put("metrics", metricsCfgJson);
                    }
                } catch (Throwable ignore) {}
            }
        }
    }

    /**
     * Skips an entry when it has no name, when its type does not fit the source, or when
     * matchesDevice rejects it. MediaDrm takes "str" and "bArr"; a PersistableBundle on P or later
     * takes "long" and "lArr". A null read value stores nothing.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void readDrmProperties(@NonNull Object fromObj, @NonNull JSONArray props,
                                         @NonNull JSONObject destCfg, @Nullable String securityLevel) {
        for (int i = 0, count = props.length(); i < count; i++) {
            JSONObject prop = props.optJSONObject(i);
            if (prop != null) {
                String name = prop.optString("name");
                String type = prop.optString("type");
                if (!TextUtils.isEmpty(name)) {
                    if (fromObj instanceof MediaDrm) {
                        if (!"str".equals(type) && !"bArr".equals(type)) {
                            continue;
                        }
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(fromObj instanceof PersistableBundle)) {
                        continue;
                    } else if (!"long".equals(type) && !"lArr".equals(type)) {
                        continue;
                    }
                    if (!JsonValues.matchesDevice(prop)) {
                        continue;
                    }
                    Object value = null;
                    if (fromObj instanceof MediaDrm) {
                        value = readDrmProperty((MediaDrm) fromObj, name, type);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && fromObj instanceof PersistableBundle) {
                        PersistableBundle persistableBundle = (PersistableBundle) fromObj;
                        try {
                            if ("long".equals(type)) {
                                // A missing long metric reads as -1 and is still stored unless the
                                // entry's equals or notEquals rule filters it out.
                                value = persistableBundle.getLong(name, -1);
                            } else if ("lArr".equals(type)) {
                                long[] lArr = persistableBundle.getLongArray(name);
                                // A missing array becomes an empty JSON array rather than being
                                // dropped.
                                value = lArr != null ? new JSONArray(lArr) : new JSONArray();
                            }
                        } catch (Throwable ignore) {}
                    }
                    if (value != null) {
                        JsonValues.putFilteredValue(name, value, type, securityLevel, prop, destCfg);
                    }
                }
            }
        }
    }

    /**
     * Returns a string property as it is, and a byte-array property as single-line Base64, with ""
     * for a null array. Any other type, or a thrown error, gives null. An empty string is later
     * dropped by putFilteredValue.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Nullable
    public static String readDrmProperty(@NonNull MediaDrm mediaDrm, @NonNull String name, @NonNull String type) {
        try {
            if ("str".equals(type)) {
                return mediaDrm.getPropertyString(name);
            } else if ("bArr".equals(type)) {
                byte[] bArr = mediaDrm.getPropertyByteArray(name);
                return bArr != null ? Base64.encodeToString(bArr, Base64.NO_WRAP) : "";
            }
        } catch (Throwable ignore) {}
        return null;
    }

    /**
     * Uses close() from P and release() before it; a null argument is ignored.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void closeDrm(@Nullable MediaDrm mediaDrm) {
        if (mediaDrm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm.close();
            } else {
                mediaDrm.release();
            }
        }
    }

    /**
     * Returns the non-empty engine names reported by DrmManagerClient, or an empty array on any
     * failure. The client is shut down in finally, with close() from N and release() before it.
     */
    @NonNull
    public static JSONArray listDrmEngines(@NonNull Context ctx) {
        JSONArray jsonArray = new JSONArray();
        DrmManagerClient drmManagerClient = null;
        try {
            drmManagerClient = new DrmManagerClient(ctx);
            String[] engines = drmManagerClient.getAvailableDrmEngines();
            if (!KeyNormalizer.isNullOrEmpty((Object[]) engines)) {
                for (String eng : engines) {
                    if (!TextUtils.isEmpty(eng)) {
                        jsonArray.put(eng);
                    }
                }
            }
        } catch (Throwable ignore) {
        } finally {
            if (drmManagerClient != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    drmManagerClient.close();
                } else {
                    drmManagerClient.release();
                }
            }
        }
        return jsonArray;
    }

    /**
     * Returns null only when no "dri" config exists. A missing scheme section leaves its key out
     * of the result. Schemes are queried one after another, and each opens and closes its own
     * MediaDrm instances.
     */
    @Nullable
    public static JSONObject collectAllDrmInfo() {
        JSONObject mainObj = new JSONObject();
        try {
            ConfigEntry[] drmCfg = RtConfigHelper.getRtFields("dri");
            if (drmCfg != null) {
                JSONObject wV = ConfigParser.getJsonConfig(drmCfg, "wV");
                JSONObject cK = ConfigParser.getJsonConfig(drmCfg, "cK");
                JSONObject pR = ConfigParser.getJsonConfig(drmCfg, "pR");
                JSONObject wVObj = null;
                if (wV != null) {
                    wVObj = collectDrmInfo(wV, widevineUuid, Build.VERSION_CODES.JELLY_BEAN_MR2);
                }
                JSONObject cKObj = null;
                if (cK != null) {
                    // This scheme requires LOLLIPOP, while the other two accept JELLY_BEAN_MR2.
                    cKObj = collectDrmInfo(cK, uuidForCk, Build.VERSION_CODES.LOLLIPOP);
                }
                JSONObject prObj = null;
                if (pR != null) {
                    prObj = collectDrmInfo(pR, uuidForPr, Build.VERSION_CODES.JELLY_BEAN_MR2);
                }
                try {
                    if (wVObj != null) {
                        mainObj.put("wV", wVObj);
                    }
                    if (cKObj != null) {
                        mainObj.put("cK", cKObj);
                    }
                    if (prObj != null) {
                        mainObj.put("pR", prObj);
                    }
                } catch (JSONException ignore) {}
            } else {
                return null;
            }
        } catch (Throwable ignore) {}
        return mainObj;
    }
}
