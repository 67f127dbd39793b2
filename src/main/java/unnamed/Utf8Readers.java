/*
 * Opens buffered readers that decode a byte stream as UTF-8.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class Utf8Readers {

	public static BufferedReader openUtf8Reader(InputStream inStream) {
		// Fixed charset, not the platform default.
		return new BufferedReader(new InputStreamReader(
				inStream, Charset.forName("UTF-8")));
	}
}
