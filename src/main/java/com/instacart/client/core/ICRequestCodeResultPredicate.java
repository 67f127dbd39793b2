/*
 * RxJava filter that passes only activity results carrying the stored request code together with
 * RESULT_OK.
 */
package com.instacart.client.core;

import android.app.Activity;

import com.instacart.formula.android.events.ActivityResult;

import io.reactivex.rxjava3.functions.Predicate;

public final class ICRequestCodeResultPredicate implements Predicate<ActivityResult> {
    public final int requestCode;

    public ICRequestCodeResultPredicate(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public final boolean test(ActivityResult activityResult) {
        // Both checks must hold; for instance, a cancelled result with a matching request code is
        // rejected.
        return activityResult.getRequestCode() == requestCode && activityResult.getResultCode() == Activity.RESULT_OK;
    }
}
