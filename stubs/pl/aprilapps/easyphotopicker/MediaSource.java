// Stand-in for the image picker's sources.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE,
    DOCUMENTS
}
