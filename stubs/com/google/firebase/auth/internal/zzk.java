// Stand-in for an internal class of the sign-in library that the app's code names and uses as a
// holder of two values that its callers cast back.
package com.google.firebase.auth.internal;

public final class zzk {
    public final Object zza;
    public final Object zzb;

    public zzk(Object zza, Object zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
