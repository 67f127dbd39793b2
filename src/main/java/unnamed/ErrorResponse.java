/*
 * Wraps a POST connection whose request body is written through the held output stream, and
 * finishes the exchange on close by checking the status code. For codes of 300 and above it reads
 * the whole body as UTF-8 lines and throws an HttpStatusException carrying code, message and body.
 * In every case it then disconnects and closes the output stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class ErrorResponse extends HttpClient.HttpResponse {
    @Override
    public final void close() throws IOException {
        try {
            // Reading the code makes the connection take the response, so the request body must be
            // fully written to outputStream before close is called.
            int responseCode = this.connection.getResponseCode();
            if (responseCode >= 300) {
                String responseBody;
                InputStream inputStream = null;
                try {
                    // Falls back to the error stream when getInputStream fails, which is the usual
                    // case for error statuses; the result may be null.
                    inputStream = HttpClient.getBodyStream(this.connection);
                    BufferedReader openUtf8Reader = Utf8Readers.openUtf8Reader(inputStream);
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        // Lines are joined without their separators, so a body "a\nb" becomes
                        // "ab".
                        String readLine = openUtf8Reader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    responseBody = sb.toString();
                } catch (IOException e) {
                    StringBuilder sb2 = new StringBuilder("Could not read response body for rejected message: ");
                    sb2.append(e.toString());
                    responseBody = sb2.toString();
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    throw th;
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException unused2) {
                    }
                }
                // Thrown from close, so callers using try-with-resources receive HTTP error
                // statuses as an IOException.
                throw new HttpClient.HttpStatusException(responseCode, this.connection.getResponseMessage(), responseBody);
            }
        } finally {
            // Runs on success and failure alike; an error while closing the output stream is
            // ignored.
            this.connection.disconnect();
            if (this.outputStream != null) {
                try {
                    this.outputStream.close();
                } catch (IOException unused3) {
                }
            }
        }
    }

    public ErrorResponse(HttpURLConnection httpURLConnection, OutputStream outputStream) {
        super(httpURLConnection, null, outputStream);
    }
}
