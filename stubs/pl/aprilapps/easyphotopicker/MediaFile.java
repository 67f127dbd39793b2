// Stand-in for a picked image: the app's own copy of it.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public final class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
