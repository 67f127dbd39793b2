// Stand-in for an internal class of the sign-in library (not served here) that the app's checkout
// router uses as a holder of one value (zza) that it casts back.
package com.google.android.gms.internal.firebase_auth_api;

public class zzra {
    public final Object zza;

    public zzra(Object zza) {
        this.zza = zza;
    }
}
