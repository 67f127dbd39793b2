package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccountIds;
import unnamed.DeviceInfo2;
import unnamed.FeatureLog;
import unnamed.GlesViewAttacher;
import unnamed.KeyNormalizer;
import unnamed.NavigationEvent;
import unnamed.TrackEvent;

/**
 * The collector's entry point for the host app. Each call becomes an event that ForterClient
 * queues and sends; APP_ACTIVE also queues the events of the device data.
 */
public final class ForterSDK implements IForterSDK {
    private static final ForterSDK INSTANCE = new ForterSDK();

    private final AtomicBoolean graphicsAttached = new AtomicBoolean(false);
    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        /**
         * The first resumed activity after init hosts the GL view that reports the graphics
         * driver once.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            if (ForterClient.getInstance().getContext() != null && graphicsAttached.compareAndSet(false, true)) {
                DeviceInfo2.runOnMainThread(new GlesViewAttacher(activity, activity.getWindow(), new WindowManager.LayoutParams(1, 1)));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static ForterSDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Application application, String siteId, String mobileUid) {
        ForterClient.getInstance().init(application, siteId, mobileUid);
    }

    @Override
    public void setDevLogsEnabled(boolean enabled) {
        FeatureLog.debugEnabled = enabled;
    }

    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    @Override
    public void trackAction(TrackType trackType) {
        ForterClient.getInstance().sendEvent(new TrackEvent(trackType));
        if (trackType == TrackType.APP_ACTIVE) {
            ForterClient.getInstance().collectDeviceData();
        }
    }

    @Override
    public void trackAction(TrackType trackType, String trackInfo) {
        ForterClient.getInstance().sendEvent(new TrackEvent(trackType, trackInfo));
    }

    @Override
    public void trackNavigation(NavigationType navigationType, String screenName) {
        trackNavigation(navigationType, screenName, null, null, null);
    }

    /**
     * The event's path is the lower-cased type, e.g. "nav/product".
     */
    @Override
    public void trackNavigation(NavigationType navigationType, String screenName, String itemId, String itemCategory, String otherInfo) {
        NavigationEvent event = new NavigationEvent();
        event.path = KeyNormalizer.normalize(navigationType.toString());
        event.pageTitle = screenName;
        event.pageID = itemId;
        event.pageCategory = itemCategory;
        event.other = otherInfo;
        ForterClient.getInstance().sendEvent(event);
    }

    /**
     * Keeps the id for the later events and reports the ids set so far.
     */
    @Override
    public void setAccountUID(ForterAccountIDType accountIdType, String accountId) {
        synchronized (AccountIds.class) {
            AccountIds.accountIdMap.put(accountIdType, accountId);
        }
        ForterClient.getInstance().sendEvent(new TrackEvent(TrackType.ACCOUNT_ID_ADDED));
    }
}
