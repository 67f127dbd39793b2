// Stand-in for an internal result type of the sign-in library (not served here) that the app's web
// URL router passes on unread.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzwr {
}
