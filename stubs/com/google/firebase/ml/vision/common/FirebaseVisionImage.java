// Stand-in for an image given to the on-device recognizer: a camera frame and its rotation.
package com.google.firebase.ml.vision.common;

import android.media.Image;

public class FirebaseVisionImage {
    private final Image image;
    private final int rotation;

    private FirebaseVisionImage(Image image, int rotation) {
        this.image = image;
        this.rotation = rotation;
    }

    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        return new FirebaseVisionImage(image, rotation);
    }
}
