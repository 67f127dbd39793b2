// Stand-in for the document database's choice whether metadata-only changes reach a listener.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
