package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zace;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.zzn;

public class zaa extends Binder implements IInterface {

    public zaa(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        boolean handled = false;

        // Codes above 0xFFFFFF fall in the range the system reserves, so Binder handles them;
        // lower codes must carry this interface's descriptor or enforceInterface throws.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        if (handled) {
            return true;
        }

        // The cast assumes this object is always a signin zad; it runs before the switch, so it
        // happens for every code.
        com.google.android.gms.signin.internal.zad receiver = (com.google.android.gms.signin.internal.zad) this;
        switch (code) {
            // Codes 3, 4, 6, 7 and 9 only read their parcelables and discard them, which keeps the
            // parcel aligned.
            case 3:
                zad.zaa(data, ConnectionResult.CREATOR);
                zad.zaa(data, com.google.android.gms.signin.internal.zaa.CREATOR);
                break;
            case 4:
                zad.zaa(data, Status.CREATOR);
                break;
            case 6:
                zad.zaa(data, Status.CREATOR);
                break;
            case 7:
                zad.zaa(data, Status.CREATOR);
                zad.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                // Only code 8 acts: the response is posted to the client's handler, so it is
                // processed on that handler's thread, not the binder thread.
                zak response = zad.zaa(data, zak.CREATOR);
                zace zaceClient = (zace) receiver;
                zzn task = new zzn(zaceClient, response);
                zaceClient.zac.post(task);

                break;
            case 9:
                zad.zaa(data, zai.CREATOR);
                break;
            default:
                // Unknown codes return false without writing a reply.
                return handled;
        }

        reply.writeNoException();
        return true;
    }
}
