package com.forter.mobile.fortersdk.interfaces;

import android.app.Application;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

/**
 * What the host app calls on the collector.
 */
public interface IForterSDK {
    void init(Application application, String siteId, String mobileUid);

    void setDevLogsEnabled(boolean enabled);

    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();

    void trackAction(TrackType trackType);

    void trackAction(TrackType trackType, String trackInfo);

    void trackNavigation(NavigationType navigationType, String screenName);

    void trackNavigation(NavigationType navigationType, String screenName, String itemId, String itemCategory, String otherInfo);

    void setAccountUID(ForterAccountIDType accountIdType, String accountId);
}
