/*
 * Gathers device, OS and environment details and returns them as JSON values or short strings,
 * each static method reading one source such as Build fields, /proc and /sys files, system
 * services, the CA key store or environment variables. The class holds no fields, so the methods
 * share no state and can be called in any order. Most methods catch their own failures and return
 * a partial object, an empty container, or a sentinel such as "FAILURE", "UNKNOWN", -2 or null
 * instead of throwing. getCpuInfo and getEnvironmentVars take the keys to collect from runtime
 * configuration fetched through RtConfigHelper. A few helpers are reused inside: checkPermission
 * gates camera and account reads, isUnknownValue guards hasBrandFeature, and getMediaTitle serves
 * getRingtones.
 */
package unnamed;

import android.Manifest.permission;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.display.DisplayManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.system.Os;
import android.system.StructUtsname;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.webkit.WebSettings;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.api.ForterClientProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Currency;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods, so it is used without creating instances.
 */
public abstract class DeviceInfo2 {
    /**
     * Copies Build fields into one flat JSON object keyed by upper-case names; every put sits in
     * one try, so a JSONException skips the remaining keys but still returns what was already
     * added.
     */
    @NonNull
    public static JSONObject getBuildInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", Build.ID);
            try {
                // BASE_OS, PREVIEW_SDK_INT and SECURITY_PATCH exist only from API 23, so they are
                // gated, and a failure here is reported on its own without stopping the later
                // fields.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    json.put("VERSION_BASE_OS", Build.VERSION.BASE_OS);
                    json.put("VERSION_PREVIEW_SDK_INT", Build.VERSION.PREVIEW_SDK_INT);
                    json.put("VERSION_SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);
                }
            } catch (Throwable t) {
                // The failure is reported through the error channel, and the method then goes on
                // with the remaining fields.
                ForterClientProxy.getInstance().sendError("OSUtils => Failed collecting API>22 params: " + t);
            }
            json.put("VERSION_CODENAME", Build.VERSION.CODENAME);
            json.put("VERSION_INCREMENTAL", Build.VERSION.INCREMENTAL);
            json.put("VERSION_RELEASE", Build.VERSION.RELEASE);
            int apiLevel = Build.VERSION.SDK_INT;
            json.put("VERSION_SDK_INT", apiLevel);
            // Reads the API level the device first shipped with from a system property, passing 0
            // as the fallback argument.
            json.put("FIRST_SDK_INT", SystemProperties.getSystemInt("ro.product.first_api_level", 0));
            json.put("BOARD", Build.BOARD);
            json.put("BRAND", Build.BRAND);
            json.put("BOOTLOADER", Build.BOOTLOADER);
            json.put("DEVICE", Build.DEVICE);
            json.put("DISPLAY", Build.DISPLAY);
            json.put("FINGERPRINT", Build.FINGERPRINT);
            json.put("HARDWARE", Build.HARDWARE);
            json.put("MANUFACTURER", Build.MANUFACTURER);
            json.put("MODEL", Build.MODEL);
            json.put("PRODUCT", Build.PRODUCT);
            // SERIAL stays "FAILURE" if reading it throws; from API 26 Build.getSerial() needs
            // phone-state permission and throws SecurityException without it.
            String s = "FAILURE";
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    s = Build.getSerial();
                } else {
                    s = Build.SERIAL;
                }
            } catch (Exception ignored) {
            }
            json.put("SERIAL", s);
            json.put("TAGS", Build.TAGS);
            json.put("TYPE", Build.TYPE);
            json.put("TIME", Build.TIME);
            json.put("USER", Build.USER);
            json.put("HOST", Build.HOST);
            json.put("RADIO", Build.getRadioVersion());
            // Takes the first supported ABI, which is the most preferred one, or an empty string
            // if the array is empty.
            json.put("CPU_ABI", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
            // The manufacturer match is case-sensitive; for those devices ril.sales_code is read
            // with the result of the ro.csc.sales_code lookup, itself given "unknown" as fallback,
            // passed as its fallback argument.
            if ("samsung".equals(Build.MANUFACTURER)) {
                String salesCodeProp = SystemProperties.getSystemString("ril.sales_code", SystemProperties.getSystemString("ro.csc.sales_code", "unknown"));
                json.put("SALES_CODE", salesCodeProp);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Returns null only when no cpuInfo runtime fields exist, an empty object when the config has
     * no struct, and otherwise the chosen /proc/cpuinfo entries keyed by normalized name. The
     * struct's "keys" array picks the entries to copy, and its "getAllKeys" flag adds a
     * comma-joined "keys" value that lists every normalized key seen in the file.
     */
    @Nullable
    public static JSONObject getCpuInfo() {
        JSONObject json = new JSONObject();
        try {
            ConfigEntry[] rtFields = RtConfigHelper.getRtFields("cpuInfo");
            if (rtFields == null) {
                return null;
            }
            JSONObject struct = ConfigParser.getJsonConfig(rtFields, "struct");
            if (struct == null || struct.length() == 0) {
                return json;
            }
            JSONArray keysJson = struct.optJSONArray("keys");
            boolean enumerateAll = struct.optBoolean("getAllKeys");
            // A null keysSet means no keys were asked for; blank entries of the array are dropped
            // while filling the set.
            HashSet<String> keysSet = KeyNormalizer.isEmpty((JSONArray) keysJson) ? null : new HashSet<>();
            if (keysSet != null) {
                for (int i = 0; i < keysJson.length(); ++i) {
                    String k = keysJson.optString(i);
                    if (!TextUtils.isEmpty(k)) {
                        keysSet.add(k);
                    }
                }
            }
            HashSet<String> allExistingKeys = enumerateAll ? new HashSet<>() : null;
            // The file is read only when some key is wanted or all keys must be listed; otherwise
            // the result stays an empty object.
            if (!KeyNormalizer.isEmpty(keysSet) || enumerateAll) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                    String line;
                    // Splits on optional tabs, the colon and any following whitespace, at most
                    // once, so "model name\t: ARMv7" gives "model name" and "ARMv7".
                    Pattern pattern = Pattern.compile("\\t*:\\s*");
                    while ((line = reader.readLine()) != null) {
                        if (line.contains(":")) {
                            String[] parts = pattern.split(line, 2);
                            if (parts.length > 0) {
                                String sKey = parts[0];
                                // Normalizes the key by turning each space into an underscore and
                                // lower-casing the other characters, so "model name" becomes
                                // "model_name" and "CPU part" becomes "cpu_part".
                                StringBuilder normalizedKey = new StringBuilder();
                                int sKeyLength = sKey.length();
                                for (int i = 0; i < sKeyLength; i++) {
                                    char cEntry = sKey.charAt(i);
                                    if (' ' == cEntry) {
                                        normalizedKey.append('_');
                                    } else {
                                        normalizedKey.append(Character.toLowerCase(sKey.charAt(i)));
                                    }
                                }
                                String key = normalizedKey.toString();
                                if (!TextUtils.isEmpty(key)) {
                                    if (allExistingKeys != null) {
                                        allExistingKeys.add(key);
                                    }
                                    // Each wanted key is taken only at its first match and then
                                    // removed from the set, so on multi-core files a repeated key
                                    // such as "processor" keeps the first core's value.
                                    if (keysSet != null && keysSet.contains(key)) {
                                        String value = "N/A";
                                        if (parts.length > 1) {
                                            value = parts[1];
                                        }
                                        try {
                                            json.put(key, value);
                                            keysSet.remove(key);
                                            // Stops reading once every requested key is found,
                                            // unless all keys must be listed, which needs the
                                            // whole file.
                                            if (!enumerateAll && keysSet.size() <= 0) {
                                                break;
                                            }
                                        } catch (JSONException ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException ignored) {
                    }
                } finally {
                    // The reader is closed here whatever happened; an error while reading is
                    // swallowed and the values collected so far are kept.
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
            // The keys come out in HashSet order, so the joined list does not follow the order of
            // the file.
            if (allExistingKeys != null && allExistingKeys.size() > 0) {
                json.put("keys", TextUtils.join(",", allExistingKeys));
            }
        } catch (Throwable ignored) {
        }
        return json;
    }

    /**
     * Reports the kernel machine and release from uname, such as "aarch64" and the kernel version;
     * if uname gives null or either field is empty, both values come from the os.arch and
     * os.version system properties instead, and a null value is stored as an empty string. Any
     * other failure, such as uname throwing, returns an empty object.
     */
    public static JSONObject getOsInfo() {
        JSONObject json = new JSONObject();
        try {
            StructUtsname kernel = Os.uname();
            String nativeArchitecture = "";
            String nativeVersion = "";
            if (kernel == null || TextUtils.isEmpty(kernel.machine) || TextUtils.isEmpty(kernel.release)) {
                try {
                    nativeArchitecture = System.getProperty("os.arch");
                } catch (SecurityException ignored) {
                }
                try {
                    nativeVersion = System.getProperty("os.version");
                } catch (SecurityException ignored) {
                }
            } else {
                nativeArchitecture = kernel.machine;
                nativeVersion = kernel.release;
            }
            try {
                json.put("architecture", nativeArchitecture != null ? nativeArchitecture : "");
                json.put("version", nativeVersion != null ? nativeVersion : "");
            } catch (JSONException ignored) {
            }
        } catch (Throwable ignored) {
        }
        return json;
    }

    /**
     * Returns an array holding "xposed" and/or "cydia" for the hooking frameworks it detects,
     * empty when none is found or on failure. Checks run in turn: the class path, class loading,
     * the current stack trace, then /proc/self/maps; the last two run only while at least one
     * framework is still undetected, and an unexpected error stops all later checks.
     */
    public static JSONArray getHookingFrameworks() {
        JSONArray result = new JSONArray();

        try {
            boolean xposedEnabled = false;
            boolean cydiaSubstrateEnabled = false;
            // set when a check fails unexpectedly; the remaining checks are then skipped
            boolean skipRemainingChecks = false;

            // The system loader may be unavailable; the loadClass checks are then skipped and only
            // Class.forName runs.
            ClassLoader sysClassLoader = null;
            try {
                sysClassLoader = ClassLoader.getSystemClassLoader();
            } catch (Throwable ignore) {
            }

            // first method - use the class path
            try {
                // Looks for the framework's jar as an exact entry of the class path, which is
                // split on the platform path separator.
                StringTokenizer st = new StringTokenizer(System.getProperty("java.class.path"), File.pathSeparator);
                while (st.hasMoreTokens()) {
                    String next = st.nextToken();
                    if ("/system/framework/XposedBridge.jar".equals(next)) {
                        xposedEnabled = true;
                        break;
                    }
                }
            } catch (Throwable ignore) {
            }

            // try loading the Xposed classes
            if (!xposedEnabled) {
                if (sysClassLoader != null) {
                    try {
                        // ClassNotFoundException only means the class is absent; any other error
                        // sets the skip flag, which stops every later check.
                        sysClassLoader.loadClass("de.robv.android.xposed.XposedBridge");
                        xposedEnabled = true;
                    } catch (ClassNotFoundException ignore) {
                    } catch (Throwable ignore) {
                        skipRemainingChecks = true;
                    }
                }
                if (!xposedEnabled && !skipRemainingChecks) {
                    try {
                        // Class.forName with one argument uses this class's own loader, so it can
                        // find classes the system loader did not.
                        Class.forName("de.robv.android.xposed.XposedHelpers");
                        xposedEnabled = true;
                    } catch (Throwable ignore) {
                    }
                }
            }

            // try loading the Cydia Substrate classes
            if (!skipRemainingChecks) {
                if (sysClassLoader != null) {
                    try {
                        sysClassLoader.loadClass("com.saurik.substrate.SubstrateClassLoader");
                        cydiaSubstrateEnabled = true;
                    } catch (ClassNotFoundException ignore) {
                    } catch (Throwable ignore) {
                        skipRemainingChecks = true;
                    }
                }
                if (!cydiaSubstrateEnabled && !skipRemainingChecks) {
                    try {
                        Class.forName("com.saurik.substrate.MS");
                        cydiaSubstrateEnabled = true;
                    } catch (Throwable ignore) {
                    }
                }
            }

            // check the stack trace
            if (!skipRemainingChecks && (!xposedEnabled || !cydiaSubstrateEnabled)) {
                try {
                    try {
                        // force an exception
                        throw new Exception("ftr");
                    } catch (Exception e) {
                        // Walks the frames of a freshly thrown exception: a frame in the bridge
                        // class sets the xposed flag, and a frame in the substrate package or a
                        // second ZygoteInit frame sets the cydia flag. Example: frames ZygoteInit,
                        // X, ZygoteInit raise the count to 2 at the third frame and set the cydia
                        // flag. The loop ends early once both flags are set.
                        int zygoteInitCount = 0;
                        for (StackTraceElement ste : e.getStackTrace()) {
                            String className = ste.getClassName();
                            if ("de.robv.android.xposed.XposedBridge".equals(className)) {
                                xposedEnabled = true;
                                if (cydiaSubstrateEnabled) break;
                            } else if ((className != null && className.startsWith("com.saurik.substrate")) ||
                                    ("com.android.internal.os.ZygoteInit".equals(className) && ++zygoteInitCount == 2)) {
                                cydiaSubstrateEnabled = true;
                                if (xposedEnabled) break;
                            }
                        }
                    }
                } catch (Throwable ignore) {
                    skipRemainingChecks = true;
                }
            }

            // read maps
            if (!skipRemainingChecks && (!xposedEnabled || !cydiaSubstrateEnabled)) {
                BufferedReader reader = null;
                try {
                    // Scans the process memory map for lines ending with known file names of
                    // either framework; the loop breaks as soon as both flags are set.
                    reader = new BufferedReader(new FileReader("/proc/self/maps"));
                    String buffer;
                    while ((buffer = reader.readLine()) != null) {
                        if (buffer.endsWith("app_process32_xposed") || buffer.endsWith("app_process64_xposed") || buffer.endsWith("libxposed_art.so") || buffer.endsWith("libxposed_dalvik.so") || buffer.endsWith("XposedBridge.jar")) {
                            if (cydiaSubstrateEnabled) {
                                xposedEnabled = true;
                                break;
                            } else {
                                xposedEnabled = true;
                            }
                        } else if (buffer.endsWith("libsubstrate.so") || buffer.endsWith("libsubstrate-dvm.so") || buffer.endsWith("libDalvikLoader.cy.so") || buffer.endsWith("libAndroidLoader.so") || buffer.endsWith("libAndroidCydia.cy.so") || buffer.endsWith("libAndroidBootstrap0.so")) {
                            if (xposedEnabled) {
                                cydiaSubstrateEnabled = true;
                                break;
                            } else {
                                cydiaSubstrateEnabled = true;
                            }
                        }
                    }
                } catch (Throwable ignore) {
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
            // The array order is fixed, with "xposed" before "cydia" when both are found.
            if (xposedEnabled) {
                result.put("xposed");
            }
            if (cydiaSubstrateEnabled) {
                result.put("cydia");
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * Builds one object per camera id with the sensor pixel array size, facing, apertures, focal
     * lengths, capability count and calibration transform; a missing value becomes "FAILURE", or
     * -1 for facing. A camera whose characteristics throw is left out, AssertionError from the
     * camera service is reported, and other exceptions are swallowed.
     */
    @NonNull
    public static JSONArray getCameraInfo(@NonNull Context ctx) {
        JSONArray cameraInfo = new JSONArray();
        try {
            CameraManager cameraManager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                return cameraInfo;
            }
            String[] cameraIdList = null;
            // getCameraIdList can throw AssertionError from the camera service; that is reported
            // and then treated as having no cameras.
            try {
                cameraIdList = cameraManager.getCameraIdList();
            } catch (AssertionError ae) {
                ForterClient.getInstance().sendError("Got AssertionErr while getting camera ID list",
                        ae.getMessage());
            }
            if (cameraIdList == null) {
                return cameraInfo;
            }
            for (String cameraId : cameraIdList) {
                JSONObject info;
                try {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Size captureSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    float[] apertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                    // Joins the apertures with commas, so {1.8f, 2.4f} becomes "1.8,2.4"; an empty
                    // or missing array leaves the builder empty, which later maps to "FAILURE".
                    StringBuilder _apt = new StringBuilder();
                    if (apertures != null && apertures.length > 0) {
                        for (int f = 0; f < apertures.length; f++) {
                            _apt.append(apertures[f]);
                            if (f != apertures.length - 1) {
                                _apt.append(",");
                            }
                        }
                    }
                    float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                    StringBuilder _fcl = new StringBuilder();
                    if (focalLengths != null && focalLengths.length > 0) {
                        for (int f = 0; f < focalLengths.length; f++) {
                            _fcl.append(focalLengths[f]);
                            if (f != focalLengths.length - 1) {
                                _fcl.append(",");
                            }
                        }
                    }
                    int[] caps = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    // Only the number of capabilities is kept, not which ones they are.
                    int capsLength = caps != null ? caps.length : 0;
                    ColorSpaceTransform trans = null;
                    // The calibration transform is read only when this process holds the camera
                    // permission; otherwise "transformation" is "FAILURE".
                    if (checkPermission(ctx, permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        trans = characteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1);
                    }
                    info = new JSONObject();
                    info.put("id", cameraId);
                    info.put("caps", capsLength);
                    info.put("lensFacing", lensFacing != null ? lensFacing : -1);
                    info.put("resolution", captureSize != null ? captureSize.toString() : "FAILURE");
                    info.put("aperture", _apt.length() > 0 ? _apt.toString() : "FAILURE");
                    info.put("focal", _fcl.length() > 0 ? _fcl.toString() : "FAILURE");
                    info.put("transformation", trans != null ? trans.toString() : "FAILURE");
                    cameraInfo.put(info);
                } catch (Exception ignored) {
                }
            }
        } catch (AssertionError ae) {
            ForterClient.getInstance().sendError("Got AssertionErr while generating camera info",
                    ae.getMessage());
        } catch (Exception ignored) {
        }
        return cameraInfo;
    }

    /**
     * Maps each non-default display id, as a string, to its name, such as {"1": "HDMI Screen"};
     * the default display and null entries are skipped, so a single-screen device yields an empty
     * object.
     */
    @NonNull
    public static JSONObject getDisplayNames(@NonNull Context ctx) {
        JSONObject result = new JSONObject();
        Display[] display;
        try {
            DisplayManager dm = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
            if (dm != null) {
                display = dm.getDisplays();
            } else {
                display = null;
            }
        } catch (Throwable ignore) {
            display = null;
        }
        try {
            if (display != null && display.length > 0) {
                for (Display d : display) {
                    if (d == null || d.getDisplayId() == Display.DEFAULT_DISPLAY) {
                        continue;
                    }
                    int id = d.getDisplayId();
                    String displayName = d.getName();
                    result.put(String.valueOf(id), displayName);
                }
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Checks the permission for this process's own pid and uid, returning
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkPermission(@NonNull Context ctx, @NonNull String permission) {
        return ctx.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Returns the bytes available to the app on the file system holding path as block size times
     * available blocks, e.g. 4096 * 250000 = 1,024,000,000; -2 when StatFs throws, such as for a
     * path that does not exist.
     */
    public static long getAvailableStorage(@NonNull String path) {
        long storage = -2;
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();

            storage = blockSize * availableBlocks;
        } catch (Exception ignore) {

        }
        return storage;
    }

    /**
     * Queries the title column of the media item at uri and returns the first row's value, or
     * "FAILURE" when there is no row, the value is null or the query throws, so it never returns
     * null.
     */
    @NonNull
    public static String getMediaTitle(@NonNull ContentResolver cr, @NonNull Uri uri) {
        String result = null;
        String[] columns = new String[]{MediaStore.Audio.AudioColumns.TITLE};
        try {
            Cursor cursor = cr.query(uri, columns, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception ignore) {

        }
        return result != null ? result : "FAILURE";
    }

    /**
     * Returns the WebView default user agent; any Throwable, errors included, gives "UNKNOWN".
     */
    @Nullable
    public static String getUserAgent(@NonNull Context ctx) {
        String result;
        try {
            result = WebSettings.getDefaultUserAgent(ctx);
        } catch (Throwable t) {
            result = "UNKNOWN";
        }
        return result;
    }

    /**
     * Formats width and height in pixels as "width,height", e.g. "1080,1920"; null metrics give
     * "FAILURE".
     */
    @NonNull
    public static String getScreenSize(@Nullable DisplayMetrics metrics) {
        return metrics != null ? (metrics.widthPixels + "," + metrics.heightPixels) : "FAILURE";
    }

    /**
     * Runs the task at once when already on the main thread, otherwise posts it to the main looper
     * and returns before it runs, so callers cannot rely on its effects when this returns.
     */
    public static void runOnMainThread(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(mainLooper).post(runnable);
        }
    }


    /**
     * Returns the total size in bytes of the file system holding path as block size times block
     * count; -2 when StatFs throws.
     */
    public static long getTotalStorage(@NonNull String path) {
        long totalSize = -2;
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            long blockCount = statFs.getBlockCountLong();

            totalSize = blockSize * blockCount;
        } catch (Exception ignore) {

        }
        return totalSize;
    }

    /**
     * Reads the http.agent system property; the result is null if the property is unset and
     * "UNKNOWN" only when reading throws.
     */
    @Nullable
    public static String getHttpAgent() {
        String httpAgent;
        try {
            httpAgent = System.getProperty("http.agent");
        } catch (Exception ignored) {
            httpAgent = "UNKNOWN";
        }
        return httpAgent;
    }


    /**
     * Collects the locale of every enabled keyboard-mode subtype of every enabled input method;
     * "FAILURE" when the service is missing or listing throws, and an empty string when no
     * keyboard subtype exists.
     */
    @NonNull
    public static String getKeyboardLocales(@NonNull Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return "FAILURE";
        }

        try {
            List<InputMethodInfo> inputMethods = imm.getEnabledInputMethodList();
            StringBuilder _locales = new StringBuilder();
            for (InputMethodInfo info : inputMethods) {
                List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(info, true);
                InputMethodSubtype subtype;
                for (int i = 0; i < subtypes.size(); i++) {
                    subtype = subtypes.get(i);
                    if (subtype.getMode().equals("keyboard")) {
                        String locale = "";
                        // From API 24 the language tag is preferred, such as "en-US"; when it is
                        // empty the older locale string, such as "en_US", is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            locale = subtype.getLanguageTag();
                        }
                        if (TextUtils.isEmpty(locale)) {
                            locale = subtype.getLocale();
                        }
                        _locales.append(locale);
                        // The separator is decided by the subtype's index within its own input
                        // method, so a semicolon follows an entry unless it is that method's last
                        // subtype.
                        if (i < subtypes.size() - 1) {
                            _locales.append(";");
                        }
                    }
                }
            }
            return _locales.toString();
        } catch (Exception ignore) {
        }
        return "FAILURE";
    }


    /**
     * Counts entries named "cpu" followed by digits under the sysfs cpu directory, so cpu0 to cpu7
     * give 8 while cpufreq or cpuidle do not match; returns 1 when the directory cannot be listed
     * or listing throws.
     */
    public static int getCpuCoreCount() {
        int availableProcessors = 1;
        try {
            File[] cpuDirs = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                Pattern _pat = Pattern.compile("cpu[0-9]+");

                @Override
                public boolean accept(File pathname) {
                    return pathname != null && _pat.matcher(pathname.getName()).matches();
                }
            });
            if (cpuDirs != null) {
                availableProcessors = cpuDirs.length;
            }
        } catch (Throwable ignore) {
        }
        return availableProcessors;
    }

    /**
     * Derives a currency code from the SIM country through the telephony manager; when that path
     * throws it uses the default locale's country instead. Returns "FAILURE" when no telephony
     * manager exists, when the default locale has no country, or when both paths fail.
     */
    @NonNull
    public static String getCurrencyCode2(@NonNull Context ctx) {
        Locale locale;
        String name;
        String currency = "FAILURE";
        try {
            TelephonyManager tm = TelephonyHelper.getTelephonyManager(ctx);
            if (tm == null) {
                return currency;
            }
            name = tm.getSimCountryIso();
            // Passes the upper-cased ISO code to the one-argument Locale constructor; any
            // exception from here on, a null country included, falls to the default-locale path.
            locale = new Locale(name.toUpperCase(Locale.ROOT));
            currency = Currency.getInstance(locale).getCurrencyCode();
            return currency;
        } catch (Exception e) {
            try {
                locale = Locale.getDefault();
                if (TextUtils.isEmpty(locale.getCountry())) {
                    return currency;
                }
                currency = Currency.getInstance(locale).getCurrencyCode();
                return currency;
            } catch (Exception e1) {
                return currency;
            }
        }
    }

    /**
     * Treats null, the empty string and "unknown" in any letter case as no usable value.
     */
    public static boolean isUnknownValue(String s1) {
        return s1 == null || s1.length() <= 0 || "unknown".equalsIgnoreCase(s1);
    }

    /**
     * Returns the first OBB directory on non-emulated storage, else the external storage root if
     * that is not emulated, else null; an exception also gives null.
     */
    @Nullable
    public static String getObbPath(@NonNull Context ctx) {
        String obbPath = null;
        try {
            File[] obbDirs = ctx.getObbDirs();
            if (obbDirs != null) {
                for (File obbDir : obbDirs) {
                    if (obbDir != null && !Environment.isExternalStorageEmulated(obbDir)) {
                        obbPath = obbDir.getPath();
                        break;
                    }
                }
            }
            // The fallback is tried only when no OBB directory qualified.
            if (obbPath == null) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if (externalStorageDirectory != null && !Environment.isExternalStorageEmulated()) {
                    obbPath = externalStorageDirectory.getPath();
                }
            }
        } catch (Exception ignore) {

        }
        return obbPath;
    }

    /**
     * Lists user-installed CA certificates from the Android CA key store, skipping system ones by
     * requiring a certificate entry whose alias starts with "user:". Each becomes an object with
     * issuer, key usages and creation time; any failure ends the scan and returns what was
     * collected.
     */
    public static JSONArray getUserCertificates() {
        JSONArray certs = new JSONArray();
        try {
            KeyStore keystore = KeyStore.getInstance("AndroidCAStore");
            if (keystore != null) {
                // The CA store is loaded with no stream and no password, so both arguments are
                // null.
                keystore.load(null, null);
                Enumeration<String> aliases = keystore.aliases();
                if (aliases != null) {
                    while (aliases.hasMoreElements()) {
                        String alias = aliases.nextElement();
                        if (alias != null) {
                            boolean isUser;
                            try {
                                // An alias whose entry type cannot be read is skipped instead of
                                // ending the scan.
                                isUser = keystore.isCertificateEntry(alias);
                            } catch (KeyStoreException kse) {
                                continue;
                            }
                            if (!isUser || !alias.startsWith("user:")) {
                                continue;
                            }
                            Certificate cert = keystore.getCertificate(alias);
                            JSONObject _cert = new JSONObject();
                            // A certificate of another type is still added, holding only the
                            // creation date when there is one.
                            if (cert instanceof X509Certificate) {
                                String issuer = "n/a";
                                Principal princeple = ((X509Certificate) cert).getIssuerDN();
                                if (princeple != null) {
                                    String pprcpl = princeple.getName();
                                    if (pprcpl != null) {
                                        issuer = pprcpl;
                                    }
                                }
                                _cert.put("issuer", issuer);
                                boolean[] usages = ((X509Certificate) cert).getKeyUsage();
                                JSONArray _usages = new JSONArray();
                                // certificates without a key usage extension have no usages
                                if (usages != null) {
                                    // Index i is the bit position from
                                    // X509Certificate.getKeyUsage, so {true, false, true} gives
                                    // ["digitalSignature", "keyEncipherment"].
                                    for (int i = 0; i < usages.length; i++) {
                                        if (usages[i]) {
                                            String k = null;
                                            switch (i) {
                                                case 0:
                                                    k = "digitalSignature";
                                                    break;
                                                case 1:
                                                    k = "nonRepudiation";
                                                    break;
                                                case 2:
                                                    k = "keyEncipherment";
                                                    break;
                                                case 3:
                                                    k = "dataEncipherment";
                                                    break;
                                                case 4:
                                                    k = "keyAgreement";
                                                    break;
                                                case 5:
                                                    k = "keyCertSign";
                                                    break;
                                                case 6:
                                                    k = "cRLSign";
                                                    break;
                                                case 7:
                                                    k = "encipherOnly";
                                                    break;
                                                case 8:
                                                    k = "decipherOnly";
                                                    break;
                                            }
                                            _usages.put(k);
                                        }
                                    }
                                }
                                _cert.put("usages", _usages);
                            }
                            // creationDate is stored as epoch milliseconds and is omitted when the
                            // store has no date for the alias.
                            Date date = keystore.getCreationDate(alias);
                            if (date != null) {
                                _cert.put("creationDate", date.getTime());
                            }
                            certs.put(_cert);
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return certs;
    }


    /**
     * Returns total RAM in bytes from ActivityManager, or from /proc/meminfo when the service is
     * unavailable; -2 when both paths fail or parsing throws.
     */
    public static long getTotalMemory(Context ctx) {
        long maxMemory = -2;
        try {
            ActivityManager actityManager = (ActivityManager) ctx
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (actityManager != null) {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                actityManager.getMemoryInfo(memInfo);

                maxMemory = memInfo.totalMem;
            } else {
                RandomAccessFile reader;
                String load;
                reader = new RandomAccessFile("/proc/meminfo", "r");
                try {
                    // Parses the first line, "MemTotal: 3801456 kB", into 3801456 * 1024 =
                    // 3,892,690,944 bytes. The 1024L keeps the multiply in long, so it does not
                    // overflow int. The file is closed afterwards.
                    load = reader.readLine().split(" kB")[0];
                    String[] lo = load.split(" ");
                    maxMemory = Integer.parseInt(lo[lo.length - 1]) * 1024L;
                } finally {
                    reader.close();
                }
            }
        } catch (Exception ignore) {

        }
        return maxMemory;
    }


    /**
     * Fills the metrics of the default display as the app sees them, which can leave out system
     * decorations such as the navigation bar; null when there is no window manager or on error.
     */
    @Nullable
    public static DisplayMetrics getDisplayMetrics(@NonNull Context ctx) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                return dm;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Like getDisplayMetrics, but getRealMetrics reports the full physical size including system
     * decorations, and the window manager comes from the application context.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Nullable
    public static DisplayMetrics getRealDisplayMetrics(@NonNull Context ctx) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getRealMetrics(dm);
                return dm;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Lists the type of every account visible to the app, with repeats when several accounts share
     * a type; an empty array without GET_ACCOUNTS permission or on failure.
     */
    @NonNull
    public static JSONArray getAccountTypes(@NonNull Context ctx) {
        JSONArray accTypes = new JSONArray();
        try {
            if (checkPermission(ctx, permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                AccountManager accountManager = AccountManager.get(ctx);
                for (Account acc : accountManager.getAccounts()) {
                    accTypes.put(acc.type);
                }
            }
        } catch (Exception ignore) {
        }
        return accTypes;
    }

    /**
     * Returns null when no sysEnviron runtime fields exist, an empty object when the "keys" config
     * array is empty, and otherwise one entry per non-empty key holding the variable's value, or
     * "" when it is unset.
     */
    public static JSONObject getEnvironmentVars() {
        JSONObject envVars = new JSONObject();
        ConfigEntry[] rtFields = RtConfigHelper.getRtFields("sysEnviron");
        if (rtFields == null) {
            return null;
        }
        JSONArray keysJson = ConfigParser.getJsonArrayConfig(rtFields, "keys");
        if (KeyNormalizer.isEmpty(keysJson)) {
            return envVars;
        }

        // System.getenv may be refused; a null or empty map sends each key through Os.getenv
        // instead.
        Map<String, String> envSet = null;
        try {
            envSet = System.getenv();
        } catch (SecurityException ignored) {
        }

        for (int i = 0; i < keysJson.length(); ++i) {
            String key = keysJson.optString(i, null);
            if (KeyNormalizer.isEmpty(key)) {
                continue;
            }
            String value = "";
            try {
                String envValue;
                if (envSet != null && envSet.size() > 0) {
                    envValue = envSet.get(key);
                    if (envValue != null) {
                        value = envValue;
                    }
                } else {
                    envValue = Os.getenv(key);
                    if (envValue != null) {
                        value = envValue;
                    }
                }
                // A failure on one key skips only that key; the loop goes on with the next.
                envVars.put(key, value);
            } catch (Throwable ignored) {
            }
        }
        return envVars;
    }

    /**
     * Lists system feature names outside the android.hardware and android.software prefixes, so
     * only vendor or other custom features remain; a null entry becomes the string "null".
     */
    @NonNull
    public static JSONArray getSystemFeatures(Context ctx) {
        JSONArray featuresJson = new JSONArray();
        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm == null) {
                return featuresJson;
            }
            FeatureInfo[] systemAvailableFeatures = pm.getSystemAvailableFeatures();
            if (KeyNormalizer.isEmpty(systemAvailableFeatures)) {
                return featuresJson;
            }
            for (FeatureInfo fi : systemAvailableFeatures) {
                String featureName;
                // A nameless entry with reqGlEsVersion 0x30002 becomes "reqGlEsVersion=30002".
                if (fi == null) {
                    featureName = "null";
                } else if (fi.name == null) {
                    // a feature without a name carries the OpenGL ES version
                    featureName = String.format(Locale.ENGLISH, "reqGlEsVersion=%s", Integer.toHexString(fi.reqGlEsVersion));
                } else if (!fi.name.startsWith("android.hardware") && !fi.name.startsWith("android.software")) {
                    featureName = fi.name;
                } else {
                    continue;
                }
                featuresJson.put(featureName);
            }
        } catch (Exception ignore) {
        }
        return featuresJson;
    }

    /**
     * Returns "true" when a custom system feature name has a dot-separated part equal, ignoring
     * case, to the manufacturer or brand; "false" when none does or the list is empty; "FAILURE"
     * when both Build values are unknown or the package manager is unavailable or throws.
     */
    @NonNull
    public static String hasBrandFeature(Context ctx) {
        String brandString;
        String manufacturerName;
        String m = Build.MANUFACTURER;
        String b = Build.BRAND;
        if (isUnknownValue(m)) {
            if (isUnknownValue(b)) {
                return "FAILURE";
            }
            manufacturerName = null;
            brandString = b;
        } else {
            // The brand is compared on its own only when it differs from the manufacturer:
            // manufacturer and brand "samsung" leave brandString null, and a feature
            // "com.samsung.feature.x" then matches through its "samsung" part.
            brandString = m.equalsIgnoreCase(b) ? null : b;
            manufacturerName = m;
        }

        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm == null) {
                return "FAILURE";
            }
            FeatureInfo[] systemAvailableFeatures = pm.getSystemAvailableFeatures();
            if (KeyNormalizer.isEmpty(systemAvailableFeatures)) {
                return Boolean.FALSE.toString();
            }
            for (FeatureInfo fi : systemAvailableFeatures) {
                if (fi.name != null && !fi.name.startsWith("android.hardware") && !fi.name.startsWith("android.software")) {
                    String[] parts = fi.name.split("\\.");
                    for (String p : parts) {
                        if ((manufacturerName != null && manufacturerName.equalsIgnoreCase(p)) ||
                                (brandString != null && brandString.equalsIgnoreCase(p))) {
                            return Boolean.TRUE.toString();
                        }
                    }
                }
            }
        } catch (Exception ignore) {
            return "FAILURE";
        }
        return Boolean.FALSE.toString();
    }


    /**
     * Describes every sensor with name, vendor, version, type, range, resolution, power in mA and
     * minimum delay in microseconds; a failure midway keeps the sensors already added, and a
     * missing service gives an empty array.
     */
    @NonNull
    public static JSONArray getSensors(@NonNull Context ctx) {
        JSONArray result = new JSONArray();
        try {
            SensorManager sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
            for (Sensor s : sensors) {
                JSONObject sObj = new JSONObject();
                sObj.put("name", s.getName());
                sObj.put("vendor", s.getVendor());
                sObj.put("version", s.getVersion());
                sObj.put("type", s.getType());
                sObj.put("maxRange", s.getMaximumRange());
                sObj.put("resolution", s.getResolution());
                sObj.put("power", s.getPower());
                sObj.put("minDelay", s.getMinDelay());

                result.put(sObj);
            }
        } catch (Exception ignore) {

        }
        return result;
    }

    /**
     * Before API 26 returns the secure setting for installing apps from unknown sources as stored;
     * from API 26 on, or on error, "FAILURE".
     */
    @NonNull
    public static String getInstallNonMarketApps(@NonNull Context ctx) {
        String value;
        try {
            ContentResolver cr = ctx.getContentResolver();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                value = Settings.Secure.getString(cr, Settings.Secure.INSTALL_NON_MARKET_APPS);

                return value;
            }
        } catch (Exception ignore) {

        }
        return "FAILURE";
    }

    /**
     * Maps "default", "notification" and "alarm" to the titles of the current ringtone,
     * notification and alarm sounds; each title is "FAILURE" when getMediaTitle cannot resolve it,
     * and an exception stops the remaining keys.
     */
    @NonNull
    public static JSONObject getRingtones(@NonNull Context ctx) {
        JSONObject result = new JSONObject();
        try {
            ContentResolver cr = ctx.getContentResolver();
            Uri defUri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_RINGTONE);
            result.put("default",
                    getMediaTitle(cr, defUri));

            Uri notUri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
            result.put("notification",
                    getMediaTitle(cr, notUri));

            Uri alUri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_ALARM);
            result.put("alarm",
                    getMediaTitle(cr, alUri));
        } catch (Exception ignore) {

        }
        return result;
    }

    /**
     * From API 24 adds the ids of the home and lock screen wallpapers; isLive is true when a live
     * wallpaper component is set, because getWallpaperInfo returns null for a static image.
     */
    @NonNull
    public static JSONObject getWallpaperInfo(@NonNull Context ctx) {
        JSONObject result = new JSONObject();
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(ctx);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int sysId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
                int lockId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_LOCK);

                result.put("sysId", sysId);
                result.put("lockId", lockId);
            }
            boolean isLive = wallpaperManager.getWallpaperInfo() != null;
            result.put("isLive", isLive);
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * Reports whether a test monkey drives the UI, the demo and system user flags as strings
     * ("FAILURE" below their API level), and each profile of the current user with creation time
     * (-1 below API 23) and quiet mode state.
     */
    @NonNull
    public static JSONObject getUserInfo(@NonNull Context ctx) {
        JSONObject result = new JSONObject();
        try {
            int apiVersion = Build.VERSION.SDK_INT;
            UserManager um = (UserManager) ctx.getSystemService(Context.USER_SERVICE);
            result.put("isAMonkey", ActivityManager.isUserAMonkey());
            if (um != null) {
                result.put("isDemoUser", apiVersion >= Build.VERSION_CODES.N_MR1 ? String.valueOf(um.isDemoUser()) : "FAILURE");
                result.put("isSystemUser", apiVersion >= Build.VERSION_CODES.M ? String.valueOf(um.isSystemUser()) : "FAILURE");

                JSONArray profiles = new JSONArray();
                List<UserHandle> userProfiles = um.getUserProfiles();
                for (UserHandle uh : userProfiles) {
                    JSONObject uhObj = new JSONObject();
                    uhObj.put("creationTime", (apiVersion >= Build.VERSION_CODES.M) ? um.getUserCreationTime(uh) : -1L);
                    uhObj.put("quiteMode", (apiVersion >= Build.VERSION_CODES.N) ? String.valueOf(um.isQuietModeEnabled(uh)) : "FAILURE");
                    profiles.put(uhObj);
                }
                result.put("profiles", profiles);
                // userCount is the number of profiles of the current user, taken from a second
                // query rather than the list above.
                result.put("userCount", um.getUserProfiles().size());
            }
        } catch (Exception ignore) {

        }
        return result;
    }

    /**
     * Calls a static isRooted(Context) method on a class loaded by name through reflection and
     * returns its Boolean; null when the class or method is absent or the call or cast fails, so
     * callers must handle null.
     */
    public static Boolean isRooted(@NonNull Context ctx) {
        try {
            Class<?> cClass = Class.forName("io.fabric.sdk.android.services.common.CommonUtils");
            Method cMethod = cClass.getMethod("isRooted", Context.class);
            Object _r = cMethod.invoke(null, ctx);
            return (Boolean) _r;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * From API 23 asks whether the device is secured by a PIN, pattern or password through
     * isDeviceSecure; older versions use isKeyguardSecure. Returns false when the service is
     * missing or throws.
     */
    public static boolean isScreenLockEnabled(@NonNull Context ctx) {
        try {
            KeyguardManager km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && km != null) {
                return km.isDeviceSecure();
            } else if (km != null) {
                return km.isKeyguardSecure();
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    public static JSONObject getBatteryInfo(@NonNull Context ctx) {
        JSONObject info = new JSONObject();
        try {
            // Registering a null receiver only returns the last sticky battery intent; nothing
            // stays registered, so nothing needs unregistering.
            Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // level is a percentage truncated to int, e.g. level 3 on scale 4 gives 75; it is
                // omitted when either extra is missing.
                if (level != -1 && scale != 0) {
                    info.put("level", (int) (((double) level / scale) * 100));
                }
                if (health != -1) {
                    info.put("health", health);
                }
                if (plugged != -1) {
                    // EXTRA_PLUGGED is 0 on battery and a power-source flag otherwise, so any
                    // non-zero value counts as charging.
                    info.put("isCharging", (plugged != 0));
                }
            }
        } catch (Throwable ignore) {
        }
        return info;
    }
}
