package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.TrafficStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkJsonUtils
{
	/**
	 * Builds one JSON object per network known to ConnectivityManager. Optional fields are
	 * controlled by jsonConfig flags. Any exception ends the scan and returns whatever was
	 * collected up to that point.
	 */
	@NonNull
	public static JSONArray getNetworksJson(@NonNull Context context, @NonNull JSONObject jsonConfig)
	{
		JSONArray networks = new JSONArray();

		try
		{
			ConnectivityManager conMan = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (null == conMan)
				return networks;

			@SuppressWarnings("deprecation") NetworkInfo activeNwInfo = conMan.getActiveNetworkInfo();
			Network[] nws = conMan.getAllNetworks();
			if (nws.length > 0)
			{
				for (Network nw : nws)
				{
					JSONObject network = new JSONObject();

					LinkProperties linkProperties = conMan.getLinkProperties(nw);
					if (null != linkProperties)
					{
						// The name of the interface used by this network
						network.put("iface", linkProperties.getInterfaceName());

						// The addresses for this network
						List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
						if (!KeyNormalizer.isEmpty(linkAddresses))
						{
							JSONArray addrs = new JSONArray();
							for (LinkAddress linkAddress : linkAddresses)
							{
								if (null == linkAddress)
									continue;

								InetAddress inetAddress = linkAddress.getAddress();
								if (null == inetAddress)
									continue;

								JSONObject addr = new JSONObject();

								// Get IP as string
								String ip = inetAddress.getHostAddress();

								// Get hostname of IP
								String hostname = inetAddress.getCanonicalHostName();
								// If the hostname differs from the IP
								if (!TextUtils.equals(hostname, ip))
									// Save hostname for this address
									addr.put("hostname", hostname);

								// Save IP of hostname
								addr.put("addr", ip);

								// If user explicitly requested prefix length
								if (jsonConfig.optBoolean("prefixLen"))
									// Save prefix length
									addr.put("prefixLen", linkAddress.getPrefixLength());

								addrs.put(addr);
							}

							// Network address information
							network.put("addrs", addrs);

							// If we're on API level 30 or above and the DHCP server field is supported
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
							{
								// If the DHCP server IP was requested
								if (jsonConfig.optBoolean("dhcpServer"))
								{
									// Get the DHCP server address
									Inet4Address inet4Address = linkProperties.getDhcpServerAddress();
									if (null != inet4Address)
									{
										String ip = inet4Address.getHostAddress();
										String hostname = inet4Address.getCanonicalHostName();

										// Add the DHCP address as a separate section
										JSONObject addr = new JSONObject();
										if (!TextUtils.equals(hostname, ip))
											addr.put("hostname", hostname);
										addr.put("addr", ip);
										network.put("dhcp", addr);
									}
								}
							}
						}

						// Get proxy info
						ProxyInfo proxyInfo = linkProperties.getHttpProxy();
						if (null != proxyInfo)
							// Save proxy
							network.put("proxy", proxyToJson(proxyInfo));
						// If no proxy found, check if user explicitly required proxy reference
						else
						{
							JSONObject proxyConfig = jsonConfig.optJSONObject("proxy");
							if (null != proxyConfig && proxyConfig.optBoolean("useRef"))
								// Try to get proxy from network
								try
								{
									// Reflective lookup, consulted only when the link has no proxy
									// and the caller set proxy.useRef; any failure just leaves
									// "proxy" out.
									Object proxy = ConnectivityManager.class.getMethod("getProxyForNetwork", Network.class).invoke(conMan, nw);
									if (proxy instanceof ProxyInfo)
										network.put("proxy", proxyToJson((ProxyInfo) proxy));
								}
								catch (Throwable e)
								{
									// Fail gracefully
								}
						}

						// Get all DNS servers from this network
						List<InetAddress> dnsList = linkProperties.getDnsServers();
						if (!KeyNormalizer.isEmpty(dnsList))
							// Iterate over all DNS
							for (int i = 0; i < dnsList.size(); i++)
							{
								InetAddress dns = dnsList.get(i);
								if (null == dns)
									continue;

								// Create node for DNS
								JSONObject dnsJObj = new JSONObject();

								// Get DNS address as string
								String ip = dns.getHostAddress();

								// Get hostname of DNS IP address
								String hostname = dns.getCanonicalHostName();

								// If the hostname differs from the IP
								if (!TextUtils.equals(hostname, ip))
									// Add hostname
									dnsJObj.put("hostname", hostname);

								// Add DNS IP
								dnsJObj.put("addr", ip);

								// Add DNS server info to network
								network.put(String.format(Locale.ENGLISH, "dns%d", i + 1), dnsJObj);
							}

						// If we're on API level 28 or above, try to get private DNS configuration
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
						{
							// If using private DNS, record it
							if (linkProperties.isPrivateDnsActive())
								network.put("privateDnsActive", true);

							// Add the name of the private DNS server
							String privateDnsName = linkProperties.getPrivateDnsServerName();
							if (!TextUtils.isEmpty(privateDnsName))
								network.put("privateDnsName", privateDnsName);
						}

						// Add the domain names of the network
						String domain = linkProperties.getDomains();
						if (!TextUtils.isEmpty(domain))
							network.put("domains", domain);
					}

					NetworkCapabilities networkCapabilities = conMan.getNetworkCapabilities(nw);
					// Describe the capabilities of this network
					if (null != networkCapabilities)
					{
						// If network transports were requested
						JSONArray orgTrans = jsonConfig.optJSONArray("trans");
						if (null != orgTrans)
						{
							// Add the transports this network operates in
							JSONArray trans = new JSONArray();
							for (int i = 0; i < orgTrans.length(); i++)
							{
								// Try to parse transport number
								int tran = orgTrans.optInt(i, -1);

								// If transport is a known transport and this network uses it
								if ((-1 != tran) && networkCapabilities.hasTransport(tran))
									// Add transport
									trans.put(tran);
							}

							// Add transports
							network.put("trans", trans);
						}

						// If network capabilities were requested
						JSONArray orgCaps = jsonConfig.optJSONArray("caps");
						if (null != orgCaps)
						{
							// Add the capabilities of this network
							JSONArray caps = new JSONArray();

							// Add network metered status
							Boolean metered = null;

							for (int i = 0; i < orgCaps.length(); i++)
							{
								// Try to parse capability type
								int cap = orgCaps.optInt(i, -1);

								// If we reached metered
								if (NetworkCapabilities.NET_CAPABILITY_NOT_METERED == cap)
									// Add the status
									metered = !networkCapabilities.hasCapability(cap);

								if ((-1 != cap) && networkCapabilities.hasCapability(cap))
									caps.put(cap);
							}

							// Add the capabilities
							network.put("caps", caps);

							// If we were able to decipher metered status
							if (null != metered)
								// Add it
								network.put("metered", metered);
						}
					}

					// Try to get whether this network is active
					Boolean active = null;
					if ((null != networkCapabilities) && (null != activeNwInfo))
					{
						int activeNwType = activeNwInfo.getType();

						// A VPN network also carries its underlying transport, so it is tested
						// first; otherwise a VPN over Wi-Fi would match TYPE_WIFI and be reported
						// active.
						if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
							active = (ConnectivityManager.TYPE_VPN == activeNwType);

						else
							active = (
								((ConnectivityManager.TYPE_MOBILE == activeNwType) && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
									|| ((ConnectivityManager.TYPE_WIFI == activeNwType) && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
									|| ((ConnectivityManager.TYPE_ETHERNET == activeNwType) && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
									|| ((ConnectivityManager.TYPE_BLUETOOTH == activeNwType) && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
							);
					}

					// If we could determine that this network is active
					if ((active != null) && active)
						// Add it
						network.put("active", true);

					// Networks for which nothing was learned are left out, so the array can be
					// shorter than getAllNetworks().
					if (network.length() > 0)
						networks.put(network);
				}
			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
		}

		return networks;
	}

	/**
	 * Returns the input unchanged when it is null or has no '%', and also when '%' is the first
	 * character, since only a positive index is cut. "fe80::1%wlan0" becomes "fe80::1".
	 */
	public static String stripScopeId(String ip)
	{
		int percentage = (null != ip) ? ip.indexOf("%") : 0;
		return (percentage > 0) ? ip.substring(0, percentage) : ip;
	}

	/**
	 * Converts saved Wi-Fi configurations in order; a failure on one entry stops the loop and
	 * returns the entries converted so far.
	 */
	@NonNull
	public static JSONArray wifiConfigsToJson(@NonNull List<WifiConfiguration> wifiConfigs, @NonNull JSONObject confNetsConfig)
	{
		JSONArray jsonResult = new JSONArray();

		try
		{
			for (WifiConfiguration wifiConfig : wifiConfigs)
			{
				JSONObject wifiJson = new JSONObject();

				// Add SSID
				wifiJson.put("ssid", unquote(wifiConfig.SSID));

				// If this is a hidden network, mark it
				if (wifiConfig.hiddenSSID)
					wifiJson.put("hidden", true);

				// Record whether this is an enterprise network
				int sdk = Build.VERSION.SDK_INT;
				WifiEnterpriseConfig wifiEnterpriseConfig = wifiConfig.enterpriseConfig;
				// Open and PSK networks carry Eap.NONE or no enterprise config, so they report
				// false.
				wifiJson.put("enterprise", (null != wifiEnterpriseConfig && wifiEnterpriseConfig.getEapMethod() != WifiEnterpriseConfig.Eap.NONE));

				if (sdk >= Build.VERSION_CODES.O)
				{
					// If API level is 26 or above, get proxy
					ProxyInfo proxyInfo = wifiConfig.getHttpProxy();
					if (null != proxyInfo)
						// Add proxy
						wifiJson.put("proxy", proxyToJson(proxyInfo));
				}

				JSONArray security = new JSONArray();
				// Bit i of allowedKeyManagement corresponds to KeyMgmt.strings[i], so the names
				// are read in bit order.
				for (int i = 0; i < WifiConfiguration.KeyMgmt.strings.length; i++)
					if (wifiConfig.allowedKeyManagement.get(i))
						security.put(WifiConfiguration.KeyMgmt.strings[i]);

				wifiJson.put("security", security);

				// Unlike the other flags, "useRef" defaults to true. Each reflective field sits in
				// its own try, so a field missing on this platform skips only that key.
				if (confNetsConfig.optBoolean("useRef", true))
				{
					try
					{
						@SuppressWarnings("ConstantConditions") Field creatorNameField = WifiConfiguration.class.getField("creatorName");
						String creatorName = (String) creatorNameField.get(wifiConfig);

						// System-created entries and the literal "null" are filtered out so that
						// only real creators are reported.
						if (!TextUtils.isEmpty(creatorName) && !"android.uid.system:1000".equals(creatorName) && !"null".equals(creatorName))
							wifiJson.put("creator", creatorName);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}

					try
					{
						@SuppressWarnings("ConstantConditions") Field lastUpdateNameField = WifiConfiguration.class.getField("lastUpdateName");
						String lastUpdateName = (String) lastUpdateNameField.get(wifiConfig);

						if (!TextUtils.isEmpty(lastUpdateName) && !"android.uid.system:1000".equals(lastUpdateName) && !"null".equals(lastUpdateName))
							wifiJson.put("modifier", lastUpdateName);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}

					try
					{
						@SuppressWarnings("ConstantConditions") Field trustedlField = WifiConfiguration.class.getField("trusted");
						boolean trusted = trustedlField.getBoolean(wifiConfig);
						wifiJson.put("trusted", trusted);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}

					try
					{
						@SuppressWarnings("ConstantConditions") Field validatedInternetAccessField = WifiConfiguration.class.getField("validatedInternetAccess");
						boolean validatedInternetAccess = validatedInternetAccessField.getBoolean(wifiConfig);
						wifiJson.put("validated", validatedInternetAccess);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}

					try
					{
						@SuppressWarnings("ConstantConditions") Field dhcpServerField = WifiConfiguration.class.getField("dhcpServer");
						String dhcpServer = (String) dhcpServerField.get(wifiConfig);

						if (!TextUtils.isEmpty(dhcpServer))
							wifiJson.put("dhcpServer", dhcpServer);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}

					try
					{
						@SuppressWarnings("ConstantConditions") Field numAssociationField = WifiConfiguration.class.getField("numAssociation");
						int numAssociation = numAssociationField.getInt(wifiConfig);

						wifiJson.put("assocs", numAssociation);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}

					try
					{
						@SuppressWarnings("ConstantConditions") Field meteredHintField = WifiConfiguration.class.getField("meteredHint");
						boolean meteredHint = meteredHintField.getBoolean(wifiConfig);
						wifiJson.put("metered", meteredHint);
					}
					catch (Throwable e)
					{
						// Fail gracefully
					}
				}

				jsonResult.put(wifiJson);
			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
		}

		return jsonResult;
	}

	/**
	 * Counters are stored as returned; TrafficStats reports UNSUPPORTED (-1) when a counter is
	 * unavailable.
	 */
	public static JSONObject getTrafficStatsJson()
	{
		JSONObject trafficJson = new JSONObject();
		long mobileTx = TrafficStats.getMobileTxBytes();
		long mobileRx = TrafficStats.getMobileRxBytes();
		long totalTx = TrafficStats.getTotalTxBytes();
		long totalRx = TrafficStats.getTotalRxBytes();

		try
		{
			trafficJson.put("mobileTx", mobileTx);
			trafficJson.put("mobileRx", mobileRx);
			trafficJson.put("totalTx", totalTx);
			trafficJson.put("totalRx", totalRx);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return trafficJson;
	}

	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	@NonNull
	public static JSONObject proxyToJson(@NonNull ProxyInfo proxyInfo)
		throws JSONException
	{
		JSONObject proxy = new JSONObject();

		// Add proxy details
		proxy.put("host", proxyInfo.getHost());
		proxy.put("port", proxyInfo.getPort());

		// If there's an exclusion list
		String[] exclusionList = proxyInfo.getExclusionList();
		// Blank entries are dropped, and the key is omitted when no entries remain.
		if (null != exclusionList && exclusionList.length > 0)
		{
			JSONArray list = new JSONArray();

			// Add all exclusion list entries
			for (String excludedAddress : exclusionList)
				if (!TextUtils.isEmpty(excludedAddress))
					list.put(excludedAddress);

			// If we managed to gather any addresses, add them
			if (list.length() > 0)
				proxy.put("exclusionList", list);
		}

		return proxy;
	}

	/**
	 * Keys interfaces by display name, so two interfaces with the same name overwrite each other.
	 * Interfaces left with only loopback or null addresses are omitted.
	 */
	@NonNull
	public static JSONObject getInterfacesJson(@NonNull JSONObject confNetsConfig)
	{
		JSONObject result = new JSONObject();

		try
		{
			Enumeration<NetworkInterface> nwInterfaces = NetworkInterface.getNetworkInterfaces();

			// If there are no network interfaces
			if (!nwInterfaces.hasMoreElements())
				return result;

			while (nwInterfaces.hasMoreElements())
			{
				NetworkInterface iface = nwInterfaces.nextElement();

				List<InterfaceAddress> ifaceAddresses = iface.getInterfaceAddresses();

				// If this interface does not have an address attached to it
				if (KeyNormalizer.isEmpty(ifaceAddresses))
					// Skip it
					continue;

				JSONObject jsonIface = new JSONObject();

				// Place interface by its display name (eth, usb, wlan, etc, not by IP or other ID)
				String ifaceName = iface.getDisplayName();

				// As a safeguard against display names being empty/null
				if (TextUtils.isEmpty(ifaceName))
					// Place interface by index
					ifaceName = String.valueOf(result.length());

				// Array of address this interface has
				JSONArray addrsArray = new JSONArray();

				for (InterfaceAddress addr : ifaceAddresses)
				{
					InetAddress ipAddr = addr.getAddress();

					// If we were unable to get the IP for this address
					if (null == ipAddr)
						continue;

					// Always ignore local addresses
					if (ipAddr.isLoopbackAddress())
						continue;

					// Create JSON object for address
					JSONObject address = new JSONObject();

					// Get IP as string
					String ip = ipAddr.getHostAddress();

					// Attempt to get hostname
					String hostname = ipAddr.getCanonicalHostName();
					if (!TextUtils.equals(hostname, ip))
						// Add hostname if it differs from the IP
						address.put("hostname", hostname);

					// If address is IPV6
					if (ipAddr instanceof Inet6Address)
						// Strip scope ID from string
						ip = stripScopeId(ip);

					// Add IP address
					address.put("addr", ip);

					// If user asked for prefix length
					if (confNetsConfig.optBoolean("prefixLen"))
						// Add prefix length
						address.put("prefixLen", addr.getNetworkPrefixLength());

					// Add address
					addrsArray.put(address);
				}

				if (addrsArray.length() > 0)
				{
					// Append addresses to interface
					jsonIface.put("addrs", addrsArray);

					// Append interface to result
					result.put(ifaceName, jsonIface);
				}
			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
		}

		return result;
	}

	/**
	 * Throws on null. A lone '"' both starts and ends the string, so it becomes the empty string.
	 */
	public static String unquote(String text)
	{
		if ((text.startsWith("\"")) && (text.endsWith("\"")))
		{
			text = text.substring(1, text.length() - 1);
		}
		return text;
	}

	@NonNull
	public static JSONObject getWifiJson(@NonNull Context context, @NonNull JSONObject wifiConfig)
	{
		JSONObject wifi = new JSONObject();

		try
		{
			WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (null == wifiMgr)
				return wifi;

			WifiInfo connection = wifiMgr.getConnectionInfo();

			// If we were able to get SSID of connected network and SSID is not a possible error
			String ssid = connection.getSSID();
			// "<unknown ssid>" is the placeholder returned when the SSID is hidden or location
			// access is missing.
			if ((!"<unknown ssid>".equals(ssid)) && (!TextUtils.isEmpty(ssid)))
				// Add SSID
				wifi.put("ssid", unquote(ssid));

			// If we were able to get the (IPV4) address of the current network
			int addr = connection.getIpAddress();
			// The address is a packed int whose top bit may be set, so only 0 is skipped.
			if (addr != 0)
				// Add the IP of the device on the current network
				wifi.put("ipAddr", KeyNormalizer.intToIp(addr));

			// If user asked for connection frequency
			if (wifiConfig.optBoolean("frequency"))
			{
				@SuppressLint("MissingPermission") int freq = connection.getFrequency();
				// If the current network has a set frequency
				if (freq > 0)
					// Add the connection frequency
					wifi.put("freq", freq + "MHz");
			}

			// If user asked for link speed
			if (wifiConfig.optBoolean("linkSpeed"))
			{
				// If we were able to get the connection speed
				int linkSpeed = connection.getLinkSpeed();
				if (linkSpeed > 0)
					// Add it
					wifi.put("linkSpeed", linkSpeed + "Mbps");
			}

			// If user asked for signal level
			if (wifiConfig.optBoolean("signalLevel"))
			{
				// If we were able to get signal level
				int rssi = connection.getRssi();
				// -127 is treated as the "no reading" floor; calculateSignalLevel maps the RSSI
				// onto 0..99 because 100 levels are requested.
				if (rssi > -127)
					// Add it
					wifi.put("signalLevel", wifiMgr.calculateSignalLevel(rssi, 100));
			}

			// If DHCP details were requested (default)
			if (wifiConfig.optBoolean("dhcpInfo", true))
			{
				// Get DHCP data
				DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
				JSONObject dhcp = new JSONObject();

				// IP of this device
				dhcp.put("ipAddr", KeyNormalizer.intToIp(dhcpInfo.ipAddress));
				// IP of the gateway (router) in the network
				dhcp.put("gw", KeyNormalizer.intToIp(dhcpInfo.gateway));
				// Subnet mask of the network
				dhcp.put("nm", KeyNormalizer.intToIp(dhcpInfo.netmask));
				// IP of the first DNS server
				dhcp.put("dns1", KeyNormalizer.intToIp(dhcpInfo.dns1));
				// IP of second DNS server
				dhcp.put("dns2", KeyNormalizer.intToIp(dhcpInfo.dns2));
				// The IP address of the DHCP server
				dhcp.put("dhcpAddr", KeyNormalizer.intToIp(dhcpInfo.serverAddress));
				// The lease duration granted by the DHCP server
				dhcp.put("leaseDur", dhcpInfo.leaseDuration);

				// Add DHCP data
				wifi.put("dhcp", dhcp);
			}

			// If user asked for scan results
			if (wifiConfig.optBoolean("scanResults")) {
				int sdkVer = Build.VERSION.SDK_INT;
				// Scan results require location access that depends on the API level: none below
				// 23, coarse or fine up to 28, and fine from 29 on. ACCESS_WIFI_STATE is
				// required at every level.
				boolean sendScanResults = // If we're below API level 23
					(sdkVer < Build.VERSION_CODES.M)
						// Or we're on API level 23 to 28 and have any of the location permissions
						|| (sdkVer <= Build.VERSION_CODES.P && (DeviceInfo2.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED|| DeviceInfo2.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED))
						// Or we're on API level 29 or above and have the fine location permission
						|| (sdkVer >= Build.VERSION_CODES.Q && (DeviceInfo2.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED));
						// And we have permission to access ACCESS_WIFI_STATE
				if (sendScanResults && (DeviceInfo2.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED))
				{
					// Get all scan results
					List<ScanResult> scanResults = wifiMgr.getScanResults();

					// Create array for scan results
					JSONArray results = new JSONArray();

					// Iterate over all networks found
					for (ScanResult scanResult : scanResults)
					{
						// Create result node
						JSONObject result = new JSONObject();
						// Add network SSID
						result.put("ssid", scanResult.SSID);

						// If user specifically asked for frequency
						if (wifiConfig.optBoolean("frequency"))
							// Add frequency
							result.put("freq", scanResult.frequency);

						// Save capabilities of network
						result.put("caps", scanResult.capabilities);

						// If API level is high enough
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
							// Save channelWidth of network
							if (wifiConfig.optBoolean("channelWidth"))
							{
								String[] channelWidths =
									{"20MHz", "40MHz", "80MHz", "160MHz", "80+80MHz"};

								// channelWidth indexes the table directly; a value outside 0..4
								// is left out of the result.
								if (scanResult.channelWidth >= 0 && scanResult.channelWidth < channelWidths.length)
								{
									String channelWidth = channelWidths[scanResult.channelWidth];
									result.put("channelWidth", channelWidth);
								}
							}

						// If API level is high enough
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
						{
							// If wifi network has a venue
							CharSequence venueName = scanResult.venueName;
							if (!TextUtils.isEmpty(venueName))
								// Save it
								result.put("venueName", venueName);
						}

						// If user explicitly asked for signal level
						if (wifiConfig.optBoolean("signalLevel"))
							// Save signal level of network
							result.put("signalLevel", wifiMgr.calculateSignalLevel(scanResult.level, 100));

						// Add this network info to array
						results.put(result);
					}

					// Add scan results
					wifi.put("scanResults", results);
				}
			}

			// Check if the user has explicitly asked for information about configured networks
			JSONObject confNetsConfig = wifiConfig.optJSONObject("confNets");
			if (null != confNetsConfig)
			{
				// Get configured networks
				List<WifiConfiguration> wifiConfigs = wifiMgr.getConfiguredNetworks();

				if (!KeyNormalizer.isEmpty(wifiConfigs))
				{
					JSONArray result = wifiConfigsToJson(wifiConfigs, confNetsConfig);
					if (result.length() > 0)
						wifi.put("confNets", result);
				}

			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
		}

		return wifi;
	}
}
