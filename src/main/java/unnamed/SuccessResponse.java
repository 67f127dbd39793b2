/*
 * Response handle returned by send: holds the connection's body stream and, on close, disconnects
 * and then closes that stream if present, ignoring close errors; it raises nothing for error
 * statuses.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class SuccessResponse extends HttpClient.HttpResponse {
    @Override
    public final void close() throws IOException {
        this.connection.disconnect();
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    public SuccessResponse(HttpURLConnection httpURLConnection, InputStream inputStream) {
        super(httpURLConnection, inputStream, null);
    }
}
