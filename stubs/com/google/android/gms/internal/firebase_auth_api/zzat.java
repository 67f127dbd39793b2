// Stand-in for an internal class of the sign-in library (not served here) that the app's pickup and
// checkout routers take as a collaborator: it holds the service (zza) that follow-up requests go to;
// zzG ends a call with the token as its result. The routes name it zzat (play-services-location's
// class of that name is package-private and unrelated).
package com.google.android.gms.internal.firebase_auth_api;

public class zzat {
    public final Object zza;

    public zzat(Object zza) {
        this.zza = zza;
    }

    public static void zzG(zzat owner, zzwg token, Object user, boolean notify, zztb holder, zzup<?> callback) {
        holder.zzd(token);
    }
}
