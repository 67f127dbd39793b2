// Stand-in for an internal class of the sign-in library that the app's code names and uses as a
// holder of one value that its callers cast back.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzap {
    public final Object zza;

    public zzap(Object zza) {
        this.zza = zza;
    }
}
