package com.forter.mobile.fortersdk.models;

import unnamed.AccountIds;
import unnamed.ConfigKey;
import unnamed.ConfigStore;

/**
 * The collector's settings: the site and mobile ids given at init, and the network and encoding
 * settings, whose defaults the remote configuration may override by ConfigKey name.
 */
public class ForterSDKConfiguration {
    public final ConfigStore store;
    private final String siteId;
    private final String mobileUid;
    private final String defaultUserAgent;

    public ForterSDKConfiguration(String siteId, String mobileUid, String defaultUserAgent) {
        this.siteId = siteId;
        this.mobileUid = mobileUid;
        this.defaultUserAgent = defaultUserAgent;
        store = new ConfigStore();
        store.setInt(ConfigKey.NETWORK_MAX_RETRIES, 3);
        store.setInt(ConfigKey.NETWORK_INITIAL_SOCKET_TIMEOUT, 15000);
        store.values.put(ConfigKey.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER, "0.5");
        store.setInt(ConfigKey.NETWORK_EXECUTOR_THREAD_POOL_SIZE, 1);
        store.setBoolean(ConfigKey.COMPRESS_EVENTS, true);
        store.setBoolean(ConfigKey.FORCE_GET_REQUESTS, false);
    }

    public ForterSDKConfiguration(ForterSDKConfiguration other) {
        siteId = other.siteId;
        mobileUid = other.mobileUid;
        defaultUserAgent = other.defaultUserAgent;
        store = new ConfigStore(other.store);
    }

    /**
     * Stores the text as given; the typed getters parse it when read.
     */
    public void setConfigurationValue(ConfigKey key, String value) {
        store.values.put(key, value);
    }

    public String getSiteId() {
        return siteId;
    }

    public String getMobileUid() {
        return mobileUid;
    }

    public String getDefaultUserAgent() {
        return defaultUserAgent;
    }

    /**
     * The merchant account id last set through the SDK, or null.
     */
    public String getCurrentAccountId() {
        synchronized (AccountIds.class) {
            return AccountIds.accountIdMap.get(ForterAccountIDType.MERCHANT_ACCOUNT_ID);
        }
    }

    public int getNetworkMaxRetries() {
        return store.getInt(ConfigKey.NETWORK_MAX_RETRIES);
    }

    public int getNetworkInitialSocketTimeout() {
        return store.getInt(ConfigKey.NETWORK_INITIAL_SOCKET_TIMEOUT);
    }

    public float getNetworkTimeoutBackoffMultiplier() {
        return Float.parseFloat(store.values.get(ConfigKey.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER));
    }

    public int getNetworkExecutorThreadPoolSize() {
        return store.getInt(ConfigKey.NETWORK_EXECUTOR_THREAD_POOL_SIZE);
    }

    public boolean shouldCompressEvents() {
        return store.getBoolean(ConfigKey.COMPRESS_EVENTS);
    }

    public boolean shouldForceGETRequests() {
        return store.getBoolean(ConfigKey.FORCE_GET_REQUESTS);
    }
}
