package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback interface through which the remote service hands back its binder once initialization
 * ends.
 */
public interface IGmsCallbacks extends IInterface {
    void onPostInitComplete(int statusCode, @RecentlyNonNull IBinder binder, @RecentlyNonNull Bundle bundle) throws RemoteException;
    
    public abstract static class zza extends com.google.android.gms.internal.common.zza implements IGmsCallbacks
    {
        public zza() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }
        
        @Override
        public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default: {
                    return false;
                }
                // Transaction 1 unmarshals status code, binder and Bundle in exactly the order the
                // caller wrote them.
                case 1: {
                    this.onPostInitComplete(data.readInt(), data.readStrongBinder(), com.google.android.gms.internal.common.zzd.zza(data, Bundle.CREATOR));
                    break;
                }
                case 3: {
                    int statusCode = data.readInt();
                    final IBinder strongBinder = data.readStrongBinder();
                    final zzc connectionInfo = com.google.android.gms.internal.common.zzd.zza(data, zzc.CREATOR);
                    // This cast assumes the stub is always a BaseGmsClient.zze; any other subclass
                    // fails here with ClassCastException.
                    BaseGmsClient client = ((BaseGmsClient.zze) this).zza;
                    // A null client throws with this message, so a second call of this transaction
                    // for one connection is rejected.
                    Preconditions.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
                    java.util.Objects.requireNonNull(connectionInfo, "null reference");
                    // The connection info is stored on the client before telemetry handling and
                    // before onPostInitComplete runs.
                    client.zzad = connectionInfo;
                    if (client.usesClientTelemetry()) {
                        ConnectionTelemetryConfiguration telemetryConfiguration = connectionInfo.zzc;
                        RootTelemetryConfigManager instance = RootTelemetryConfigManager.getInstance();
                        RootTelemetryConfiguration rootConfiguration = null;
                        if (telemetryConfiguration != null) {
                            rootConfiguration = telemetryConfiguration.zza;
                        }
                        synchronized (instance) {
                            // With no root configuration in the connection info, the manager is
                            // reset to its zzb value.
                            if (rootConfiguration == null) {
                                instance.zzc = RootTelemetryConfigManager.zzb;
                            } else {
                                final RootTelemetryConfiguration currentConfiguration = instance.zzc;
                                // The new configuration replaces the current one only when its zza
                                // is strictly greater, so an equal value keeps the current one.
                                if (currentConfiguration == null || currentConfiguration.zza < rootConfiguration.zza) {
                                    instance.zzc = rootConfiguration;
                                }
                            }
                        }
                    }
                    // The Bundle passed on comes from the connection info, not from a separate
                    // Bundle in the parcel.
                    this.onPostInitComplete(statusCode, strongBinder, connectionInfo.zza);
                    break;
                }
                case 2: {
                    // The status code and Bundle are still read and thrown away so the parcel is
                    // fully consumed.
                    data.readInt();
                    com.google.android.gms.internal.common.zzd.zza(data, Bundle.CREATOR);
                    Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", (Throwable)new Exception());
                    break;
                }
            }
            // Every handled code writes an empty exception header; unknown codes return false
            // without a reply.
            reply.writeNoException();
            return true;
        }
    }
}
