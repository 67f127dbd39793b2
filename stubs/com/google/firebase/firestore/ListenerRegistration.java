// Stand-in for the document database's handle that stops a listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
