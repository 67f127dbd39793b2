package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityManager;

import com.forter.mobile.fortersdk.api.ForterClient;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Small helpers of the collector: key names, hashes, ids and emptiness checks.
 */
public final class KeyNormalizer {

    /**
     * Lower-cases an enum name into the form used in JSON and URLs, e.g. "DATA" gives "data".
     */
    public static String normalize(String name) {
        return name.toLowerCase(Locale.US);
    }

    /**
     * Hex digest of the UTF-8 text with the named algorithm ("MD5", "SHA-1", "SHA-256", ...); null
     * when the algorithm is unknown.
     */
    public static String hashWithType(String value, String hashType) {
        try {
            byte[] digest = MessageDigest.getInstance(hashType).digest(value.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String hashDefault(String value) {
        return hashWithType(value, "SHA-256");
    }

    /**
     * Signature sent beside an encoded payload: the SHA-256 digest of the text.
     */
    public static String sign(String text) {
        return hashDefault(text);
    }

    /**
     * The host app's package name, or "" before the client has a context.
     */
    public static String getNativeAppId() {
        Context context = ForterClient.getInstance().getContext();
        return context != null ? context.getPackageName() : "";
    }

    /**
     * A random id made on the first call and kept in the app's preferences; "FAILURE" when the
     * preferences cannot be used.
     */
    public static synchronized String getInstallationId(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("fortersdk", Context.MODE_PRIVATE);
            String id = prefs.getString("installationId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("installationId", id).apply();
            }
            return id;
        } catch (Throwable ignored) {
            return "FAILURE";
        }
    }

    /**
     * Class names of the running services; null when they cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static HashSet<String> getActivePackageNames(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            HashSet<String> names = new HashSet<>();
            for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                names.add(info.service.getClassName());
            }
            return names;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Package names of the enabled accessibility services; empty when they cannot be read.
     */
    public static HashSet<String> getAccessibilityServices(Context context) {
        HashSet<String> packages = new HashSet<>();
        try {
            AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                packages.add(info.getResolveInfo().serviceInfo.packageName);
            }
        } catch (Throwable ignored) {
        }
        return packages;
    }

    /**
     * Dotted form of an IPv4 address held little-endian in an int, as WifiManager and DhcpInfo
     * give it: 0x0100A8C0 gives "192.168.0.1".
     */
    public static String intToIp(int address) {
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "." + ((address >>> 24) & 0xFF);
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(Object[] values) {
        return values == null || values.length == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isNullOrEmpty(JSONArray values) {
        return values == null || values.length() == 0;
    }

    public static boolean isEmpty(CharSequence value) {
        return isNullOrEmpty(value);
    }

    public static boolean isEmpty(Object[] values) {
        return isNullOrEmpty(values);
    }

    public static boolean isEmpty(Collection<?> values) {
        return isNullOrEmpty(values);
    }

    public static boolean isEmpty(JSONArray values) {
        return isNullOrEmpty(values);
    }
}
