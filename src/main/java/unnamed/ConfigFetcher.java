/*
 * Downloads the remote configuration over HTTP and turns it into a RemoteConfig. fetchConfig fills
 * a URL template, sends it through the given HttpClient, decodes the body with PayloadCodec and
 * parses it. A non-success status, empty decoded text or thrown error makes it recurse with one
 * retry fewer. The static minute formatter is shared by all instances and gets its rounding mode
 * from the constructor.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.UUID;

public final class ConfigFetcher {

    public static final DecimalFormat minuteFormat = new DecimalFormat("#");

    /**
     * System property with the configuration's address; "#SID#" in it stands for the site id.
     */
    public static final String CONFIG_URL_PROPERTY = "fortersdk.config.url";

    public ConfigFetcher() {
        ConfigFetcher.minuteFormat.setRoundingMode(RoundingMode.UP);
    }

    // Every failed attempt retries with one attempt fewer; an empty config is returned once none are left.
    public final RemoteConfig fetchConfig(final String siteId, final String mobileUid,
                                          final HttpClient httpClient, final int retries) {
        // With retries = 3, at most three requests are sent, and the fourth call sees 0.
        if (retries <= 0) {
            return new RemoteConfig();
        }

        HttpClient.HttpResponse response = null;
        try {
            // The time parameter counts whole minutes since the epoch: 120,059,999 ms / 60000
            // floors to 2000 in long division, so attempts within the same minute carry the same
            // value.
            String currentTimeBearer = ConfigFetcher.minuteFormat
                    .format(System.currentTimeMillis() / 60000L);
            // A new random UUID per attempt makes each attempt's URL different.
            String seed              = UUID.randomUUID().toString();

            // The address comes from a setting, so that runs and tests can point it elsewhere.
            String theUrl = System.getProperty(CONFIG_URL_PROPERTY, "https://#SID#.cdn4.forter.com/mob/v3/#SID#/prop.json") + "?"
                    + "t=#TS#&s=#BS#&u=#UID#&r=#RT#"
                    + "&seed=#SEED#"
                    + "&bn=#BNUMBER#";

            theUrl = theUrl
                    .replace("#SID#", siteId)
                    .replace("#UID#", mobileUid)
                    .replace("#TS#", currentTimeBearer)
                    .replace("#RT#", String.valueOf(retries))
                    .replace("#BS#", "a17a0fb090b4f752fcf0a0640993b6e7")
                    .replace("#BNUMBER#", "74")
                    .replace("#BNAME#", "2.4.11")
                    .replace("#SEED#", seed);

            "Fetching conf from URL: ".concat(String.valueOf(theUrl));
            response = httpClient.send(theUrl, null, null);

            NetworkResponse parsedResponse = new NetworkResponse(response);

            // Only statuses below 300 count as success, and -1 is excluded explicitly: 200 and 204
            // succeed, while 304, 500 or -1 lead to a retry.
            boolean success = parsedResponse.statusCode < 300 && parsedResponse.statusCode != -1;

            if (!success) {
                return fetchConfig(siteId, mobileUid, httpClient, retries - 1);
            } else {
                try {
                    String responseAsStr = PayloadCodec.decode(parsedResponse.body);
                    if (responseAsStr != null && responseAsStr.length() > 0) {
                        return new RemoteConfig(responseAsStr);
                    } else {
                        return fetchConfig(siteId, mobileUid, httpClient, retries - 1);
                    }
                } catch (Throwable e) {
                    return fetchConfig(siteId, mobileUid, httpClient, retries - 1);
                }
            }
        } catch (final Throwable e) {
            // The failed response is released before retrying.
            NetworkSender.closeQuietly(response);
            // Clearing the reference keeps the finally block from closing the same response a
            // second time.
            response = null;
            return (fetchConfig(siteId, mobileUid, httpClient, retries - 1));
        } finally {
            NetworkSender.closeQuietly(response);
        }
    }
}
