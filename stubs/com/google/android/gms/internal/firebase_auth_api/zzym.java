// Stand-in for the sign-in library's internal byte string, under the name the app's code uses
// (snacks' R.dimen.escapeBytes reads it): an immutable copy of some bytes, read by size and index.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzym {
    private final byte[] bytes;

    public zzym(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int zzc() {
        return bytes.length;
    }

    public byte zza(int index) {
        return bytes[index];
    }
}
