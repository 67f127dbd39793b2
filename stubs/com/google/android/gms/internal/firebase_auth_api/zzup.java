// Stand-in for an internal callback type of the sign-in library (not served here) that the app's
// routes implement: a call ends with an error text (zza) or with its result (zzb).
package com.google.android.gms.internal.firebase_auth_api;

public interface zzup<T> {
    void zza(String error);

    void zzb(T result);
}
