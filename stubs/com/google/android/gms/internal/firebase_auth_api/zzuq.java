// Stand-in for an internal service of the sign-in library (not served here) that the app's checkout
// router sends a follow-up request to, with the callback that receives its outcome.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzuq {
    void zzh(zzvw request, FragmentStore callback);
}
