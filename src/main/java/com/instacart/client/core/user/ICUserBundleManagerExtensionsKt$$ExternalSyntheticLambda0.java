/*
 * Maps a logged-in app configuration to the cache key of its bundle, as a stateless RxJava
 * Function shared through INSTANCE.
 */
package com.instacart.client.core.user;

import com.instacart.client.configuration.ICLoggedInAppConfiguration;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class ICUserBundleManagerExtensionsKt$$ExternalSyntheticLambda0 implements Function {
    public static final /* synthetic */ ICUserBundleManagerExtensionsKt$$ExternalSyntheticLambda0 INSTANCE = new ICUserBundleManagerExtensionsKt$$ExternalSyntheticLambda0();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Casts the input, so a non-configuration item in the stream throws ClassCastException.
        return ((ICLoggedInAppConfiguration) obj).bundle.getCacheKey();
    }
}
