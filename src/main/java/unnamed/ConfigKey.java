package unnamed;

/**
 * Settings of the collector's configuration. The remote configuration's "globalConfiguration"
 * overrides them by these names.
 */
public enum ConfigKey {
    NETWORK_MAX_RETRIES,
    NETWORK_INITIAL_SOCKET_TIMEOUT,
    NETWORK_TIMEOUT_BACKOFF_MULTIPLIER,
    NETWORK_EXECUTOR_THREAD_POOL_SIZE,
    COMPRESS_EVENTS,
    FORCE_GET_REQUESTS
}
