/*
 * RxJava mapping function with two behaviours chosen by classId. Two shared instances cover both
 * behaviours, so callers pass a constant instead of constructing a new one.
 */
package com.instacart.client.itemdetail;

import com.instacart.client.api.analytics.ICAnalyticsUserData;
import com.instacart.client.api.v2.items.ICFetchItemResponse;
import com.instacart.client.configuration.ICLoggedInAppConfiguration;

import io.reactivex.rxjava3.functions.Function;

public final class ICItemServiceMapper implements Function {
    // 0 maps a fetch response to its item, anything else maps a logged-in configuration to analytics user data.
    public final int classId;

    public ICItemServiceMapper(int classId) {
        this.classId = classId;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        if (this.classId != 0) {
            ICLoggedInAppConfiguration configuration = (ICLoggedInAppConfiguration) obj;
            // Pairs the current user's id with the whole configuration. The bundle is expected to
            // contain a current user.
            return new ICAnalyticsUserData(configuration.bundle.getCurrentUser().getId(), configuration);
        }
        // For classId 0, the response is unwrapped to its data payload.
        return ((ICFetchItemResponse) obj).getData();
    }

    /**
     * Uses classId 0, so it unwraps fetch responses.
     */
    public static final ICItemServiceMapper INSTANCE = new ICItemServiceMapper(0);
    /**
     * Uses classId 1, so it produces analytics user data.
     */
    public static final ICItemServiceMapper ANALYTICS_USER_DATA = new ICItemServiceMapper(1);
}
