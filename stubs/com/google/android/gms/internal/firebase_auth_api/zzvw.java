// Stand-in for an internal request type of the sign-in library (not served here) that the app's
// checkout router builds around a token text before handing it on.
package com.google.android.gms.internal.firebase_auth_api;

public class zzvw {
    public final String zza;

    public zzvw(String zza) {
        this.zza = zza;
    }
}
