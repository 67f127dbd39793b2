package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Wire encoding of the encoded event payloads ("type": "enc") and of the remote configuration:
 * UTF-8 text, deflated (zlib), in Base64 without line breaks.
 */
public final class PayloadCodec {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        Deflater deflater = new Deflater();
        deflater.setInput(text.getBytes(UTF8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Throws on text that is not Base64 of zlib data, so a plain or damaged body counts as a failed
     * fetch.
     */
    public static String decode(String encoded) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(Base64.decode(encoded, Base64.NO_WRAP));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("Truncated payload");
                }
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), UTF8);
        } catch (DataFormatException | IllegalArgumentException e) {
            throw new IOException("Malformed payload", e);
        } finally {
            inflater.end();
        }
    }
}
