package com.forter.mobile.fortersdk.api;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppActiveEvent;
import unnamed.AppLocationEvent;
import unnamed.CacheableAppEvent;
import unnamed.ConfigEntry;
import unnamed.ConfigParser;
import unnamed.DeviceIdentifiers;
import unnamed.DeviceInfo2;
import unnamed.DrmInfoCollector;
import unnamed.EmulatorDetector;
import unnamed.HelpPageOpener;
import unnamed.InstalledAppsCollector;
import unnamed.NetworkEvent;
import unnamed.NetworkJsonUtils;
import unnamed.NetworkTypeResolver;
import unnamed.NetworkWifiEvent;
import unnamed.RtConfigHelper;
import unnamed.SettingsCollector;
import unnamed.SystemPropsCollector;

/**
 * Builds the events that carry the device data when the app becomes active. The sections that the
 * collectors gate on a remote configuration feature are left out while that feature is absent.
 */
final class DeviceDataEvents {

    static List<IForterEvent> collect(Context ctx) {
        List<IForterEvent> events = new ArrayList<>();
        events.add(appActive(ctx));

        AppLocationEvent location = new AppLocationEvent();
        location.collectProperties(new HelpPageOpener(RtConfigHelper.findRtConfig(location.getEventType())), ctx);
        events.add(location);

        CacheableAppEvent display = new CacheableAppEvent(1);
        display.properties = DeviceInfo2.getDisplayNames(ctx);
        events.add(display);

        long now = System.currentTimeMillis();
        ConfigEntry[] networkFields = RtConfigHelper.getRtFields("app/network");
        if (networkFields != null) {
            NetworkEvent network = new NetworkEvent(now);
            JSONObject networks = ConfigParser.getJsonConfig(networkFields, "networks");
            if (networks != null) {
                put(network.eventData, "networks", NetworkJsonUtils.getNetworksJson(ctx, networks));
            }
            JSONObject interfaces = ConfigParser.getJsonConfig(networkFields, "interfaces");
            if (interfaces != null) {
                put(network.eventData, "interfaces", NetworkJsonUtils.getInterfacesJson(interfaces));
            }
            events.add(network);
        }
        ConfigEntry[] wifiFields = RtConfigHelper.getRtFields("app/network2");
        if (wifiFields != null) {
            NetworkWifiEvent wifi = new NetworkWifiEvent(now);
            JSONObject wifiConfig = ConfigParser.getJsonConfig(wifiFields, "wifi");
            if (wifiConfig != null) {
                put(wifi.eventData, "wifi", NetworkJsonUtils.getWifiJson(ctx, wifiConfig));
            }
            put(wifi.eventData, "trafficStats", NetworkJsonUtils.getTrafficStatsJson());
            events.add(wifi);
        }
        return events;
    }

    private static AppActiveEvent appActive(Context ctx) {
        AppActiveEvent event = new AppActiveEvent();
        JSONObject data = event.eventData;
        String dataDir = Environment.getDataDirectory().getPath();
        put(data, "buildInfo", DeviceInfo2.getBuildInfo());
        put(data, "osInfo", DeviceInfo2.getOsInfo());
        put(data, "cpuInfo", DeviceInfo2.getCpuInfo());
        put(data, "cpuCores", DeviceInfo2.getCpuCoreCount());
        put(data, "totalMemory", DeviceInfo2.getTotalMemory(ctx));
        put(data, "totalStorageCapacity", DeviceInfo2.getTotalStorage(dataDir));
        put(data, "isEmulator", EmulatorDetector.detectEmulator());
        put(data, "isRooted", DeviceInfo2.isRooted(ctx));
        put(data, "hookingFrameworks", DeviceInfo2.getHookingFrameworks());
        put(data, "isScreenLockEnabled", DeviceInfo2.isScreenLockEnabled(ctx));
        put(data, "installNonMarketApps", DeviceInfo2.getInstallNonMarketApps(ctx));
        put(data, "userAgent", DeviceInfo2.getHttpAgent());
        put(data, "keyboardLocales", DeviceInfo2.getKeyboardLocales(ctx));
        put(data, "currency", DeviceInfo2.getCurrencyCode2(ctx));
        put(data, "accountTypes", DeviceInfo2.getAccountTypes(ctx));
        put(data, "userInfo", DeviceInfo2.getUserInfo(ctx));
        put(data, "cameras", DeviceInfo2.getCameraInfo(ctx));
        put(data, "sensors", DeviceInfo2.getSensors(ctx));
        put(data, "systemFeatures", DeviceInfo2.getSystemFeatures(ctx));
        put(data, "brandFeature", DeviceInfo2.hasBrandFeature(ctx));
        put(data, "userCertificates", DeviceInfo2.getUserCertificates());
        put(data, "obbPath", DeviceInfo2.getObbPath(ctx));
        put(data, "ringtones", DeviceInfo2.getRingtones(ctx));
        put(data, "wallpaper", DeviceInfo2.getWallpaperInfo(ctx));
        // sections that the remote configuration selects; each is null while its feature is absent
        put(data, "deviceUIDs", DeviceIdentifiers.collectIdentifiers(ctx));
        put(data, "deviceSettings", SettingsCollector.collectSettings(ctx));
        put(data, "systemProps", SystemPropsCollector.collectSystemProps());
        put(data, "sysEnviron", DeviceInfo2.getEnvironmentVars());
        JSONObject drm = DrmInfoCollector.collectAllDrmInfo();
        if (drm != null) {
            put(data, "dri", drm);
            put(data, "drmEngines", DrmInfoCollector.listDrmEngines(ctx));
        }
        ConfigEntry[] appsFields = RtConfigHelper.getRtFields("installedApps");
        if (appsFields != null) {
            put(data, "installedApps", InstalledAppsCollector.buildPayload(ctx, appsFields));
        }
        // short-lived values, which AppActiveEvent.toCacheableJSON leaves out
        long uptime = SystemClock.elapsedRealtime();
        put(data, "networkType", NetworkTypeResolver.getNetworkType(ctx));
        put(data, "deviceUptime", uptime);
        put(data, "deviceSleepTime", uptime - SystemClock.uptimeMillis());
        Date now = new Date(event.getTimestamp());
        put(data, "userFormatLocalTime", DateFormat.getDateTimeInstance().format(now));
        put(data, "normalizedLocalTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(now));
        put(data, "displayResolution", DeviceInfo2.getScreenSize(DeviceInfo2.getRealDisplayMetrics(ctx)));
        put(data, "availableStorageCapacity", DeviceInfo2.getAvailableStorage(dataDir));
        put(data, "availableExtStorageCapacity", DeviceInfo2.getAvailableStorage(Environment.getExternalStorageDirectory().getPath()));
        put(data, "bat", DeviceInfo2.getBatteryInfo(ctx));
        return event;
    }

    /**
     * A null value leaves the key out.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }
}
