// Stand-in for the realtime database's token pair, which the app's code uses as a holder of two
// values that its callers cast back.
package com.google.firebase.database.util;

public final class GAuthToken {
    private final Object token;
    private final Object auth;

    public GAuthToken(Object token, Object auth) {
        this.token = token;
        this.auth = auth;
    }

    public Object getToken() {
        return token;
    }

    public Object getAuth() {
        return auth;
    }
}
