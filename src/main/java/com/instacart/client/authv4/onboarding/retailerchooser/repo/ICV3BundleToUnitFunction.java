/*
 * Maps any ICV3Bundle to Unit.INSTANCE and drops its contents, so an RxJava map can turn bundles
 * into a plain done signal; it keeps no state, so one shared INSTANCE serves every caller.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.repo;

import com.instacart.client.api.user.ICV3Bundle;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

public final class ICV3BundleToUnitFunction implements Function<ICV3Bundle, Unit> {
    public static final ICV3BundleToUnitFunction INSTANCE = new ICV3BundleToUnitFunction();

    @Override
    public final Unit apply(ICV3Bundle bundle) {
        return Unit.INSTANCE;
    }
}
