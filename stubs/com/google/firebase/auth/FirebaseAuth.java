// Stand-in for the sign-in service: one instance per app, that takes a custom token from the app's
// own backend as the signed-in user and forgets it on sign-out; no remote service is asked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final String DEFAULT_APP = "[DEFAULT]";
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private String signedInToken;

    public static FirebaseAuth getInstance() {
        return forName(DEFAULT_APP);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return forName(app.getName());
    }

    private static synchronized FirebaseAuth forName(String name) {
        FirebaseAuth auth = INSTANCES.get(name);
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(name, auth);
        }
        return auth;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseNoSignedInUserException("No custom token given."));
        }
        synchronized (this) {
            signedInToken = token;
        }
        return Tasks.forResult(new AuthResult() {
        });
    }

    public synchronized void signOut() {
        signedInToken = null;
    }
}
