/*
 * Turns a finished HTTP exchange into a status code and a body string. The body is read as UTF-8,
 * either from a stream already attached to the response or from the connection's body stream. Read
 * failures do not propagate: they become status -1, with the exception text as the body.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class NetworkResponse {
    public int statusCode;
    public String body;

    public NetworkResponse(HttpClient.HttpResponse response) {
        InputStream bodyStream = null;

        try {
            HttpURLConnection connection = response.connection;
            statusCode = connection.getResponseCode();

            BufferedReader reader;
            InputStream direct = response.inputStream;
            // Only a stream fetched here is tracked for closing, and a stream supplied on the
            // response is left to the response's owner.
            if (direct != null) {
                reader = Utf8Readers.openUtf8Reader(direct);
            } else {
                bodyStream = HttpClient.getBodyStream(connection);
                reader = Utf8Readers.openUtf8Reader(bodyStream);
            }

            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so line breaks in the body are dropped.
                builder.append(line);
            }

            body = builder.toString();
        } catch (IOException ex) {
            statusCode = -1;
            body = "Could not read response body for rejected message: " + ex.toString();
        }
        finally {
            if (bodyStream != null) {
                try {
                    bodyStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public NetworkResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
