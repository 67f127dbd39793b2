// Stand-in for the document database's snapshot version, a type that the app's code names; the
// in-memory store keeps no versions, so nothing makes one.
package com.google.firebase.firestore.model;

public final class SnapshotVersion {
    private SnapshotVersion() {
    }
}
