// Stand-in for an internal helper of the sign-in library (not served here) that turns a failed
// call's error text into a Status carrying that text.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class zzai {
    private zzai() {}

    public static Status zza(String error) {
        return new Status(CommonStatusCodes.ERROR, error);
    }
}
