// Stand-in for the image picker helper: picks one image through the platform's intents (the camera's
// capture intent, or the document picker for images) and hands back a copy of it in the app's
// cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {
    static final int REQUEST_CAMERA_IMAGE = 34961;
    static final int REQUEST_DOCUMENTS = 34962;

    private final Context context;
    private final String chooserTitle;
    private final boolean allowMultiple;

    EasyImage(Builder builder) {
        context = builder.context.getApplicationContext();
        chooserTitle = builder.chooserTitle;
        allowMultiple = builder.allowMultiple;
    }

    public void openCameraForImage(Activity activity) {
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA_IMAGE);
    }

    public void openDocuments(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        start(activity, Intent.createChooser(intent, chooserTitle), REQUEST_DOCUMENTS);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app can take the request, so no result comes back.
        }
    }

    /** Results of other requests are left alone. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        MediaSource source;
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            source = MediaSource.CAMERA_IMAGE;
        } else if (requestCode == REQUEST_DOCUMENTS) {
            source = MediaSource.DOCUMENTS;
        } else {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            MediaFile file = source == MediaSource.CAMERA_IMAGE ? fromCamera(data) : fromDocument(data);
            callbacks.onMediaFilesPicked(new MediaFile[] {file}, source);
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    /** Without an output location the camera returns its picture in the result's "data" extra. */
    private MediaFile fromCamera(Intent data) throws IOException {
        Object picture = data == null ? null : data.getParcelableExtra("data");
        if (!(picture instanceof Bitmap)) {
            throw new IOException("The camera returned no picture.");
        }
        File file = newFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new MediaFile(file);
    }

    private MediaFile fromDocument(Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null && data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }
        if (uri == null) {
            throw new IOException("The document picker returned no image.");
        }
        File file = newFile(".img");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return new MediaFile(file);
    }

    private File newFile(String suffix) throws IOException {
        File folder = new File(context.getCacheDir(), "EasyImage");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot make " + folder);
        }
        return File.createTempFile("picked_", suffix, folder);
    }

    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static final class Builder {
        final Context context;
        String chooserTitle = "";
        boolean allowMultiple;
        boolean copyImagesToPublicGalleryFolder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String title) {
            chooserTitle = title;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        /** Picked images stay in the app's cache folder; no copy goes to the public gallery here. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
