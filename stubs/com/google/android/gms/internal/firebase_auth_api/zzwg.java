// Stand-in for an internal token type of the sign-in library (not served here) that the app's
// routes build from a result (two token texts, their lifetime and the token type) and read back.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwg {
    public final String zzb;
    public final String zzc;
    public final Long zzd;
    public final String zze;

    public zzwg(String zzb, String zzc, Long zzd, String zze) {
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
    }
}
