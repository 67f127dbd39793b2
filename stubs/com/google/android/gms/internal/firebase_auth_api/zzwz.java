// Stand-in for an internal result type of the sign-in library (not served here) that the app's
// pickup router reads when a call ends: two token texts (zzb, zze) and their lifetime (zzf).
package com.google.android.gms.internal.firebase_auth_api;

public class zzwz {
    public String zzb;
    public String zze;
    public Long zzf;
}
