// Stand-in for an internal callback holder of the sign-in library (not served here) that the app's
// routes hand a call's outcome to: it keeps the failure status or the result; zza is the listener
// to notify and zzb the logger for a failed notification.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public class zztb {
    public interface Listener {
        void zzi() throws RemoteException;
    }

    public final Listener zza;
    public final Logger zzb;
    public Status status;
    public Object result;

    public zztb(Listener zza, Logger zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }

    public void zzk(Status status) {
        this.status = status;
        this.result = null;
    }

    public void zzd(Object result) {
        this.result = result;
        this.status = Status.RESULT_SUCCESS;
    }
}
