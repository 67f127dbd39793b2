/*
 * Reports the current connection as a short text label. On API 23+ with network-state permission
 * it reads the active network's capabilities and joins each transport present with "_", e.g.
 * cellular plus VPN gives "Mobile_VPN". Otherwise it maps the legacy active NetworkInfo type to a
 * single label. No active network gives "Offline"; a missing connectivity service or an exception
 * gives "FAILURE".
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Determine Network type
 */

public final class NetworkTypeResolver {

	public static String getNetworkType(@NonNull Context context) {
		String networkType;

		String inString;
		try {
			ConnectivityManager networkInfo = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (networkInfo != null) {
				// Without the permission, even API 23+ falls back to the legacy branch.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DeviceInfo2.checkPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
					Network currentNetwork = networkInfo.getActiveNetwork();
					if (currentNetwork != null) {
						NetworkCapabilities networkCapabilities = networkInfo.getNetworkCapabilities(currentNetwork);
						if (networkCapabilities != null) {
							ArrayList<String> networksTypesList = new ArrayList<>();
							if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
								networksTypesList.add("Mobile");
							}
							if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
								networksTypesList.add("WiFi");
							}
							if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
								networksTypesList.add("Bluetooth");
							}
							if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
								networksTypesList.add("Ethernet");
							}
							if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
								networksTypesList.add("VPN");
							}
							// WiFi Aware transport exists from API 26, LoWPAN from API 27.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
									networksTypesList.add("WiFiAware");
								}
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
								if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
									networksTypesList.add("LoWPAN");
								}
							}

							// Order follows the checks above; a network with none of these
							// transports yields an empty string.
							inString = TextUtils.join("_", networksTypesList);
						} else {
							inString = "Offline";
						}
					} else {
						inString = "Offline";
					}
				} else {
					NetworkInfo activeNetInfo = networkInfo.getActiveNetworkInfo();

					// Only a connected network counts; a connecting one, or an unlisted type,
					// reports "Offline".
					if (activeNetInfo != null && activeNetInfo.isConnected()) {
						if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							inString = "Mobile";
						} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							// The legacy branch spells this "Wifi", unlike "WiFi" above.
							inString = "Wifi";
						} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
							inString = "Bluetooth";
						} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
							inString = "Ethernet";
						} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_VPN) {
							inString = "VPN";
						} else {
							inString = "Offline";
						}
					} else {
						inString = "Offline";
					}
				}
			} else {
				inString = "FAILURE";
			}

			networkType = inString;
		} catch (Exception e) {
			inString = "FAILURE";
			networkType = inString;
		}

		return networkType;
	}
}
