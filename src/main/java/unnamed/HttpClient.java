/*
 * Opens HTTP connections through an injected HttpConnectionFactory and wraps them in Closeable
 * response handles. send opens a connection, applies headers and an optional configurer, and
 * returns a SuccessResponse holding the body stream. createPostHandle does the same for a JSON
 * POST but returns an ErrorResponse holding the request output stream, whose close reads the
 * status and raises HttpStatusException for codes of 300 and above. In both methods headers are
 * applied first and the configurer runs afterwards.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public final class HttpClient {
    @NonNull
    public final HttpConnectionFactory connector;

    /**
     * Base handle owning one connection plus at most the stream its subclass uses; closing is left
     * to subclasses.
     */
    public static abstract class HttpResponse implements Closeable {
        public final HttpURLConnection connection;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public HttpResponse(@NonNull HttpURLConnection httpURLConnection, @Nullable InputStream inputStream2, OutputStream outputStream2) {
            // Rejecting a null connection lets every close call disconnect without a null check.
            if (httpURLConnection != null) {
                this.connection = httpURLConnection;
                this.inputStream = inputStream2;
                this.outputStream = outputStream2;
                return;
            }
            throw new IllegalArgumentException("connection == null");
        }
    }

    public static final class HttpStatusException extends IOException {
        public final int statusCode;
        public final String statusMessage;
        public final String responseBody;

        public HttpStatusException(int statusCode, String statusMessage, @NonNull String responseBody) {
            // The message embeds all three parts, e.g. "HTTP 404: Not Found. Response: {}".
            super("HTTP " + statusCode + ": " + statusMessage + ". Response: " + responseBody);
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            this.responseBody = responseBody;
        }
    }

    public HttpClient(@NonNull HttpConnectionFactory connectionFactory) {
        this.connector = connectionFactory;
    }

    @Nullable
    public static InputStream getBodyStream(@NonNull HttpURLConnection httpURLConnection) {
        try {
            return httpURLConnection.getInputStream();
        } catch (IOException unused) {
            return httpURLConnection.getErrorStream();
        }
    }

    /**
     * Connects for a POST and hands out the request body's stream; the response is read after the
     * body is written.
     */
    @NonNull
    public final HttpResponse createPostHandle(@NonNull String url, @Nullable Map<String, String> headers, @Nullable ConnectionConfigurer connectionConfigurer) throws IOException {
        HttpURLConnection connection = this.connector.openConnection(url);
        HttpConnectionFactory.applyHeaders(connection, headers);
        // Set after applyHeaders and before the configurer, so only the configurer's later changes
        // come after it.
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (connectionConfigurer != null) {
            connectionConfigurer.configure(connection);
        }
        // Output mode and method must be set before getOutputStream, which opens the connection
        // for writing.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // The caller writes the JSON body to the handle's output stream and then calls close,
        // which reads the status.
        return new ErrorResponse(connection, connection.getOutputStream());
    }

    @NonNull
    public final HttpResponse send(@NonNull String url, @Nullable Map<String, String> headers, @Nullable ConnectionConfigurer connectionConfigurer) throws IOException {
        HttpURLConnection connection = this.connector.openConnection(url);
        HttpConnectionFactory.applyHeaders(connection, headers);
        if (connectionConfigurer != null) {
            connectionConfigurer.configure(connection);
        }
        // getBodyStream sends the request here; unless the configurer sets another method,
        // HttpURLConnection's default GET is used.
        return new SuccessResponse(connection, getBodyStream(connection));
    }
}
