// Stand-in for an internal callback of the sign-in library (not served here) that the app's checkout
// router hands a follow-up request: the callback to notify (zza), the outcome holder (zzb) and the
// token the request came from (zzc). The route names it FragmentStore (androidx's class of that name
// is package-private and unrelated).
package com.google.android.gms.internal.firebase_auth_api;

public class FragmentStore {
    public final zzup<?> zza;
    public final Object zzb;
    public final zzwg zzc;

    public FragmentStore(zzup<?> zza, Object zzb, zzwg zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
