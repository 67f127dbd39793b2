// Stand-in for an internal class of the on-device vision library that the app's code names and
// makes with one number; nothing is asked of it.
package com.google.android.gms.internal.firebase_ml;

public final class zzvj {
    private final int zza;

    public zzvj(int zza) {
        this.zza = zza;
    }
}
