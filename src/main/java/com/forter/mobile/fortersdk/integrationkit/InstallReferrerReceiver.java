package com.forter.mobile.fortersdk.integrationkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;

/**
 * Reports the install referrer of the install-referrer broadcast as an INSTALL_REFERRER action;
 * a broadcast without one reports nothing.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            ForterSDK.getInstance().trackAction(TrackType.INSTALL_REFERRER, referrer);
        }
    }
}
