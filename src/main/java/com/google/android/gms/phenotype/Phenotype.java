package com.google.android.gms.phenotype;

import android.net.Uri;

public final class Phenotype {

	public static Uri getContentProviderUri(String packageName) {
		// The package name is URI-encoded so that reserved characters stay inside one path
		// segment.
		String encodedUri = String.valueOf(Uri.encode(packageName));
		// An empty encoded name gives the bare authority URI with its trailing slash.
		return Uri.parse(encodedUri.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encodedUri) : new String("content://com.google.android.gms.phenotype/"));
	}
}
