package com.forter.mobile.fortersdk.api;

import android.content.Context;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ConfigFetcher;
import unnamed.ConfigParser;
import unnamed.HttpConnectionFactory;
import unnamed.DeviceInfo2;
import unnamed.ErrorEvent;
import unnamed.EventSender;
import unnamed.FeatureLog;
import unnamed.HttpClient;
import unnamed.RemoteConfig;

/**
 * The collector's engine. It holds the configuration (the defaults of init, and the remote
 * configuration applied over them), queues events and sends them through EventSender. All work
 * runs in order on one worker thread, so events queued before the remote configuration has been
 * fetched wait for it.
 */
public final class ForterClient {
    /**
     * System property with the address that events are sent to; EventSender appends "/data".
     * Without it nothing is sent.
     */
    public static final String EVENTS_URL_PROPERTY = "fortersdk.events.url";

    private static final ForterClient INSTANCE = new ForterClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fortersdk");
        thread.setDaemon(true);
        return thread;
    });
    private final ConcurrentLinkedQueue<IForterEvent> queue = new ConcurrentLinkedQueue<>();
    private volatile Context context;
    private volatile ForterSDKConfiguration configuration;
    private volatile RemoteConfig rtConfiguration;
    private EventSender eventSender;

    public static ForterClient getInstance() {
        return INSTANCE;
    }

    /**
     * Starts over with the given ids: the defaults apply at once, and the remote configuration is
     * fetched on the worker before any queued event is sent.
     */
    public synchronized void init(Context context, String siteId, String mobileUid) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final ForterSDKConfiguration base = new ForterSDKConfiguration(siteId, mobileUid, DeviceInfo2.getHttpAgent());
        configuration = base;
        rtConfiguration = null;
        EventSender.endpointUrl = System.getProperty(EVENTS_URL_PROPERTY, "");
        worker.execute(() -> loadConfiguration(base));
    }

    private void loadConfiguration(ForterSDKConfiguration base) {
        RemoteConfig remote = new ConfigFetcher().fetchConfig(base.getSiteId(), base.getMobileUid(),
                new HttpClient(new HttpConnectionFactory()), base.getNetworkMaxRetries());
        remote.fallbackConfiguration = base;
        remote.configuration = remote.configArray != null ? ConfigParser.applyConfigOverrides(base, remote.configArray) : base;
        remote.initialized = true;
        if (base != configuration) {
            // init was called again meanwhile; its own fetch follows on this worker
            return;
        }
        rtConfiguration = remote;
        eventSender = new EventSender();
        FeatureLog.logInfo("Client", "Remote configuration state " + remote.state);
        flush();
    }

    public void sendEvent(IForterEvent event) {
        queue.add(event);
        worker.execute(this::flush);
    }

    /**
     * Queues the events of the device data (see DeviceDataEvents), collected on the worker once
     * the remote configuration that selects them is there.
     */
    public void collectDeviceData() {
        worker.execute(() -> {
            Context ctx = context;
            if (ctx == null) {
                return;
            }
            queue.addAll(DeviceDataEvents.collect(ctx));
            flush();
        });
    }

    /**
     * Runs on the worker. Before the remote configuration is there the events stay queued; when
     * the configuration turns the collector off, or no events address is set, they are dropped.
     */
    private void flush() {
        if (rtConfiguration == null || eventSender == null) {
            return;
        }
        if (!hasValidState() || EventSender.endpointUrl.isEmpty()) {
            queue.clear();
            return;
        }
        IForterEvent event;
        while ((event = queue.poll()) != null) {
            eventSender.sendRequest(event.getEventType(), EventSender.buildEndpoint(EventSender.RequestType.DATA), eventSender.decorateEvent(event));
        }
    }

    public void sendError(String message) {
        sendError(message, null);
    }

    public void sendError(String message, String data) {
        FeatureLog.logInfo("Error", message);
        sendEvent(new ErrorEvent(message, data));
    }

    /**
     * The remote configuration's settings once fetched, else the defaults of init; null before
     * init.
     */
    public ForterSDKConfiguration getCurrentConfiguration() {
        RemoteConfig remote = rtConfiguration;
        return remote != null && remote.configuration != null ? remote.configuration : configuration;
    }

    /**
     * Null until the fetch of the remote configuration has ended, with or without success.
     */
    public RemoteConfig getCurrentRTConfiguration() {
        return rtConfiguration;
    }

    /**
     * True once initialized and the remote configuration is fetched, unless its
     * "globalConfiguration" turns the collector off.
     */
    public boolean hasValidState() {
        RemoteConfig remote = rtConfiguration;
        return context != null && remote != null && remote.state != RemoteConfig.ConfigState.INACTIVE;
    }

    public Context getContext() {
        return context;
    }
}
