package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for collecting information about installed packages
 */
public final class InstalledAppsCollector {

	/**
	 * Builds one JSON summary of installed packages from the config fields. Each section is added
	 * only when its field is present. Any throwable stops the work and returns whatever was filled
	 * so far, so the result is never null but may be partial.
	 */
	@NonNull
	public static JSONObject buildPayload(@NonNull Context context, @NonNull ConfigEntry[] fields) {
		JSONObject result = new JSONObject();
		try {
			// A missing field comes back null. A null field skips its section, and for perms and
			// servicePerms it also leaves the matching query flag off.
			final JSONArray groups = ConfigParser.getJsonArrayConfig(fields, "groups");
			final JSONObject perms = ConfigParser.getJsonConfig(fields, "perms");
			final JSONObject servicePerms = ConfigParser.getJsonConfig(fields, "servicePerms");
			final JSONArray intents = ConfigParser.getJsonArrayConfig(fields, "intents");
			final JSONArray categories = ConfigParser.getJsonArrayConfig(fields, "categories");
			final JSONArray admins = ConfigParser.getJsonArrayConfig(fields, "admins");
			final JSONArray accessibility = ConfigParser.getJsonArrayConfig(fields, "accessibilityServices");

			// Details are requested only for sections that need them. Perms need
			// requestedPermissions and servicePerms need services; without the flag those arrays
			// are null and every count would be 0.
			int packageFlags = 0;
			if (perms != null) {
				packageFlags |= PackageManager.GET_PERMISSIONS;
			}
			if (servicePerms != null) {
				packageFlags |= PackageManager.GET_SERVICES;
			}

			final PackageManager pkgManager = context.getPackageManager();
			List<PackageInfo> packages;
			try {
				// A failed query is treated as no packages, so "total" becomes 0 and the later
				// sections still run.
				packages = pkgManager.getInstalledPackages(packageFlags);
			} catch (Exception e) {
				packages = Collections.emptyList();
			}

			// Must follow the query. Because of the fallback above, this can be 0 when the query
			// failed.
			result.put("total", packages.size());

			putSystemAndCategories(categories, packages, result);

			if (groups != null) {
				// Keyed by package name for lookups in putGroups. A repeated name keeps the last
				// PackageInfo.
				final HashMap<String, PackageInfo> packageMap = new HashMap<>();
				try {
					for (PackageInfo packageInfo : packages) {
						packageMap.put(packageInfo.packageName, packageInfo);
					}
				} catch (Throwable ignored) { }
				putGroups(groups, packageMap, result);
			}

			if (perms != null) {
				final String selfPackageName = context.getPackageName();
				try {
					if (perms.has("names")) {
						final JSONArray names = perms.getJSONArray("names");
						final boolean installTime = perms.optBoolean("installTime");

						// get filtered permissions
						final JSONObject permsResult = collectPermissionStats(packages, selfPackageName, names, installTime);
						result.put("perms", permsResult);
					}
				} catch (JSONException ignored) { }
			}

			if (servicePerms != null) {
				// May be null. collectServicePerms then leaves out "isRunning".
				final HashSet<String> activePackages = KeyNormalizer.getActivePackageNames(context);
				final String selfPackageName = context.getPackageName();
				try {
					if (servicePerms.has("names")) {
						final JSONArray names = servicePerms.getJSONArray("names");
						final boolean installTime = servicePerms.optBoolean("installTime");

						// Get services permissions
						final JSONObject permsResult = collectServicePerms(packages, selfPackageName, names, activePackages, installTime);
						result.put("servicePerms", permsResult);
					}
				} catch (JSONException ignored) { }
			}

			if (intents != null) {
				putIntents(intents, pkgManager, result);
			}

			if (admins != null) {
				// The admins section is always written when requested, even if empty. If the
				// policy manager is missing or throws, every entry counts as unmatched.
				final HashSet<String> adminsPackages = new HashSet<>();
				try {
					final DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
					if (policyManager != null) {
						final List<ComponentName> activeAdmins = policyManager.getActiveAdmins();
						if (!KeyNormalizer.isNullOrEmpty(activeAdmins)) {
							for (ComponentName adminComponent : activeAdmins) {
								String adminPackageName = adminComponent.getPackageName();
								if (!TextUtils.isEmpty(adminPackageName)) {
									adminsPackages.add(adminPackageName);
								}
							}
						}
					}
				} catch (Throwable ignored) { }

				putPackageCounts(admins, adminsPackages, "admins", result);
			}

			if (accessibility != null) {
				final HashSet<String> applications = KeyNormalizer.getAccessibilityServices(context);
				putPackageCounts(accessibility, applications, "accessibilityServices", result);
			}

			// Order-sensitive rolling hash of versionCode over the package list: hash =
			// versionCode + 31 * hash, starting at 7. Two packages with codes 1 and 2 give (1 +
			// 31*7) = 218, then 2 + 31*218 = 6760. Overflow wraps silently. A different list order
			// gives a different hash.
			long prime = 31;
			long hash = 7;
			for (int i = 0; i < packages.size(); i++) {
				long versionCode = packages.get(i).versionCode;
				hash = versionCode + prime * hash;
			}

			result.put("versionHash", hash);

		} catch (Throwable ignored) { }

		return result;
	}

	/**
	 * Query package for intents
	 *
	 * @param pm          target {@link PackageManager}
	 * @param type        intent type
	 * @param action      intent action to filter
	 * @param data        intent data to filter
	 * @param mimeType    MIME type of the intent data
	 * @param packageName package name in witch to search
	 * @param flags       Additional option flags to modify the data returned
	 * @param installTime search for last install apps date
	 * @return {@link JSONObject} that contains:
	 * count	number	quantity of matched intents
	 * latestInstallTime	number	date of last installed app
	 */
	@NonNull
	public static JSONObject queryIntents(@NonNull PackageManager pm,
	                                      @NonNull String type,
	                                      @Nullable String action,
	                                      @Nullable String data,
	                                      @Nullable String mimeType,
	                                      @Nullable String packageName,
	                                      int flags,
	                                      boolean installTime) {
		// Returns an empty object for an unknown type or a failed query. On success it always has
		// "count", plus "latestInstallTime" when installTime is set.
		final JSONObject result = new JSONObject();
		final Intent intent = new Intent();

		// Empty strings mean "no filter". Callers pass optString results, which are "" when the
		// key is missing.
		if (!TextUtils.isEmpty(action)) {
			intent.setAction(action);
		}
		if (!TextUtils.isEmpty(data)) {
			final Uri dataUri = Uri.parse(data);
			// setData would clear a type set earlier, so data and type are set together. A
			// mimeType without data is ignored.
			if (!TextUtils.isEmpty(mimeType)) {
				intent.setDataAndType(dataUri, mimeType);
			} else {
				intent.setData(dataUri);
			}
		}
		if (!TextUtils.isEmpty(packageName)) {
			intent.setPackage(packageName);
		}

		final List<ResolveInfo> list;
		try {
			switch (type) {
				case "activity":
					list = pm.queryIntentActivities(intent, flags);
					break;
				case "service":
					list = pm.queryIntentServices(intent, flags);
					break;
				case "receiver":
					list = pm.queryBroadcastReceivers(intent, flags);
					break;
				case "contentProviders":
					list = pm.queryIntentContentProviders(intent, flags);
					break;
				default:
					// Unknown types return before any query, leaving the result empty with no
					// "count".
					return result;
			}
		} catch (Throwable ignore) {
			return result;
		}

		final int listSize = list.size();
		long latestInstallTime = 0;
		if (installTime) {
			// Only the matched component's package is checked. latestInstallTime stays 0 when no
			// package can be looked up.
			for (ResolveInfo resolveInfo : list) {
				String packageNameFilter = null;
				if (resolveInfo.activityInfo != null) {
					packageNameFilter = resolveInfo.activityInfo.packageName;
				} else if (resolveInfo.serviceInfo != null) {
					packageNameFilter = resolveInfo.serviceInfo.packageName;
				} else if (resolveInfo.providerInfo != null) {
					packageNameFilter = resolveInfo.providerInfo.packageName;
				}

				if (TextUtils.isEmpty(packageNameFilter)) {
					continue;
				}

				try {
					PackageInfo packageInfo = pm.getPackageInfo(packageNameFilter, 0);
					if (packageInfo != null) {
						latestInstallTime = Math.max(packageInfo.firstInstallTime, latestInstallTime);
					}
				} catch (PackageManager.NameNotFoundException ignored) { }
			}
		}

		try {
			result.put("count", listSize);

			if (installTime) {
				result.put("latestInstallTime", latestInstallTime);
			}
		} catch (JSONException ignored) { }

		return result;
	}

	/**
	 * Count requested entries whose name is in the given set
	 *
	 * @param packageNames names to match against
	 * @param namesArray   requested entries with a name and an optional id
	 * @return {@link JSONObject} that contains:
	 * count	number	quantity of matched entries
	 * [data]	array	ids of the matched entries that have one
	 */
	public static JSONObject countMatchingPackages(@NonNull HashSet<String> packageNames, @NonNull JSONArray namesArray) {
		// Entries that are not objects, or that have an empty name, are skipped. An entry without
		// "id" (or with id -1) counts toward the total but adds no data item.
		int total = 0;
		final JSONArray dataArray = new JSONArray();

		for (int i = 0; i < namesArray.length(); ++i) {
			final JSONObject currentObject = namesArray.optJSONObject(i);
			if (currentObject == null) {
				continue;
			}
			final int id = currentObject.optInt("id", -1);
			final String packageName = currentObject.optString("name");
			if (!TextUtils.isEmpty(packageName) && packageNames.contains(packageName)) {
				++total;

				if (id != -1) {
					try {
						final JSONObject data = new JSONObject();
						data.put("id", id);
						dataArray.put(data);
					} catch (JSONException ignored) { }
				}
			}
		}

		final JSONObject JSON = new JSONObject();
		try {
			JSON.put("count", total);

			// "data" is left out when empty, so readers must treat it as optional.
			if (dataArray.length() > 0) {
				JSON.put("data", dataArray);
			}
		} catch (JSONException ignored) { }

		return JSON;
	}

	/**
	 * Get service permissions with find filters
	 *
	 * @param allPackages         installed packages list
	 * @param selfPackageName     self application package name
	 * @param requestesPermission requested permissions
	 * @param activePackages      names of the running services, may be null
	 * @param installTime         search for last install apps date
	 * @return {@link JSONObject} that contains:
	 * count	number	quantity of matched services
	 * [isRunning]	optional: boolean	whether a matched service is running
	 * [latestInstallTime]	optional: number	installation time of the application that was last installed
	 */
	@NonNull
	public static JSONObject collectServicePerms(@NonNull List<PackageInfo> allPackages,
	                                             @Nullable String selfPackageName,
	                                             @NonNull JSONArray requestesPermission,
	                                             @Nullable HashSet<String> activePackages,
	                                             boolean installTime) {
		// One entry per non-empty requested permission, keyed by that permission. A repeated
		// permission overwrites the earlier entry with the same values.
		final JSONObject JSON = new JSONObject();

		for (int i = 0; i < requestesPermission.length(); ++i) {
			final String permission = requestesPermission.optString(i);
			if (TextUtils.isEmpty(permission)) {
				continue;
			}

			int count = 0;
			long latestInstallTime = 0;
			Boolean isRunning = null;

			for (PackageInfo packageInfo : allPackages) {
				// Packages with a null name and the app's own package are never counted.
				if (packageInfo.packageName == null || packageInfo.packageName.equals(selfPackageName)) {
					// exclude own package
					continue;
				}

				final ServiceInfo[] allServices = packageInfo.services;
				if (allServices == null || allServices.length <= 0) {
					continue;
				}

				// A package counts at most once per permission: the first service that matches
				// ends the scan through the break.
				for (ServiceInfo serviceInfo : allServices) {
					if (!permission.equals(serviceInfo.permission)) {
						continue;
					}

					++count;

					if (installTime) {
						latestInstallTime = Math.max(packageInfo.firstInstallTime, latestInstallTime);
					}

					// isRunning becomes true if any counted package's first matching service is in
					// activePackages. It is false only if every checked service was absent, and
					// null (left out) when none could be checked.
					if (activePackages != null && serviceInfo.name != null) {
						if (activePackages.contains(serviceInfo.name)) {
							isRunning = true;
							break;
						} else if (isRunning == null) {
							isRunning = false;
						}
					}

					break;
				}
			}

			try {
				final JSONObject servicePermissionObj = new JSONObject();
				servicePermissionObj.put("count", count);

				if (isRunning != null) {
					servicePermissionObj.put("isRunning", isRunning.booleanValue());
				}

				if (installTime) {
					servicePermissionObj.put("latestInstallTime", latestInstallTime);
				}

				JSON.put(permission, servicePermissionObj);
			} catch (JSONException ignored) { }
		}

		return JSON;
	}

	/**
	 * Get permissions with find filters
	 *
	 * @param allPackages         installed packages list
	 * @param selfPackageName     self application package name
	 * @param requestesPermission requested permissions
	 * @param installTime         search for last install apps date
	 * @return {@link JSONObject} that contains:
	 * count	number	quantity of matched permissions
	 * [latestInstallTime]	optional: number	installation time of the application that was last installed
	 */
	@NonNull
	public static JSONObject collectPermissionStats(@NonNull List<PackageInfo> allPackages,
	                                                @Nullable String selfPackageName,
	                                                @NonNull JSONArray requestesPermission,
	                                                boolean installTime) {
		// Same rules as collectServicePerms, but matching requestedPermissions. Each package
		// counts at most once per permission.
		final JSONObject JSON = new JSONObject();

		for (int i = 0; i < requestesPermission.length(); ++i) {
			final String permission = requestesPermission.optString(i);
			if (TextUtils.isEmpty(permission)) {
				continue;
			}

			int count = 0;
			long latestInstallTime = 0;

			for (PackageInfo packageInfo : allPackages) {
				if (packageInfo.packageName == null || packageInfo.packageName.equals(selfPackageName)) {
					// exclude own package
					continue;
				}

				final String[] allPermissions = packageInfo.requestedPermissions;
				if (allPermissions == null || allPermissions.length <= 0) {
					continue;
				}

				for (String perm : allPermissions) {
					if (!permission.equals(perm)) {
						continue;
					}

					++count;

					if (installTime) {
						latestInstallTime = Math.max(packageInfo.firstInstallTime, latestInstallTime);
					}

					break;
				}
			}

			try {
				final JSONObject permissionObj = new JSONObject();
				permissionObj.put("count", count);

				if (installTime) {
					permissionObj.put("latestInstallTime", latestInstallTime);
				}

				JSON.put(permission, permissionObj);
			} catch (JSONException ignored) { }
		}

		return JSON;
	}

	/**
	 * @param packageMap  installed packages by package name
	 * @param groupsArray packages IDs JSONArray
	 * @param installTime need to get install time
	 * @return {@link JSONObject} that contains:
	 * count	number	quantity of matched packages
	 * [latestInstallTime]	optional : number
	 * [data]	array	array of named requests that matched
	 * id  : identifier
	 * installTime : number, optional
	 */
	@NonNull
	public static JSONObject collectGroups(@NonNull Map<String, PackageInfo> packageMap,
	                                       @NonNull JSONArray groupsArray,
	                                       boolean installTime) {
		int total = 0;
		long latestInstallTime = 0;
		final JSONArray dataArray = new JSONArray();

		// An element may be an object {name, id} or a plain name string. A plain string still
		// counts toward the total but adds no data item.
		for (int i = 0; i < groupsArray.length(); ++i) {
			JSONObject element = groupsArray.optJSONObject(i);
			@Nullable JSONObject groupNode = element;

			String groupId;
			Integer group = null;

			if (groupNode != null) {
				groupId = groupNode.optString("name");
				// optInt returns 0 for a missing id, so object elements always add a data item,
				// with id 0 when none was given.
				group = groupNode.optInt("id");
			} else {
				groupId = groupsArray.optString(i);
			}

			// A missing name becomes "" and matches nothing unless the map has an empty key.
			if (packageMap.containsKey(groupId)) {
				++total;

				PackageInfo matchedPackage = packageMap.get(groupId);

				if (matchedPackage != null && installTime) {
					latestInstallTime = Math.max(matchedPackage.firstInstallTime, latestInstallTime);
				}

				if (group != null) {
					try {
						final JSONObject data = new JSONObject();
						data.put("id", group);

						if (matchedPackage != null && installTime) {
							data.put("installTime", matchedPackage.firstInstallTime);
						}

						dataArray.put(data);
					} catch (JSONException ignored) { }
				}
			}
		}

		final JSONObject JSON = new JSONObject();
		try {
			JSON.put("count", total);

			if (dataArray.length() > 0) {
				JSON.put("data", dataArray);
			}

			if (installTime) {
				JSON.put("latestInstallTime", latestInstallTime);
			}
		} catch (JSONException ignored) { }

		return JSON;
	}

	/**
	 * Put information about installed apps
	 *
	 * @param intentsArray array of JSONObjects
	 * @param pkgManager   param for queryIntents
	 * @param result       resulted object
	 */
	public static void putIntents(@NonNull JSONArray intentsArray,
	                              @NonNull PackageManager pkgManager,
	                              @NonNull JSONObject result) {
		// A non-object element throws, which drops the whole "intents" section, not just that
		// element.
		try {
			final JSONObject intents = new JSONObject();
			for (int i = 0; i < intentsArray.length(); ++i) {
				final JSONObject intent = intentsArray.getJSONObject(i);
				// An entry needs an id plus at least one of action, data or package. Otherwise the
				// query would have no filter at all.
				if (!intent.has("id") || !(intent.has("action") || intent.has("data") || intent.has("package"))) {
					continue;
				}

				final String intentType = intent.optString("type");
				if (!("activity".equals(intentType)
						|| "service".equals(intentType)
						|| "receiver".equals(intentType)
						|| "contentProviders".equals(intentType))) {
					// incorrect intent type
					continue;
				}

				final JSONObject queriedIntentItem = queryIntents(pkgManager,
						intentType,
						intent.optString("action"),
						intent.optString("data"),
						intent.optString("mimeType"),
						intent.optString("package"),
						intent.optInt("flags"),
						intent.optBoolean("installTime"));

				// A repeated id overwrites the earlier result. A non-numeric id becomes "0".
				final String requestedIntentId = String.valueOf(intent.optInt("id"));

				intents.put(requestedIntentId, queriedIntentItem);
			}

			result.put("intents", intents);
		} catch (JSONException ignored) { }
	}

	/**
	 * Put categories info into result
	 *
	 * @param categories categories that need a count
	 * @param packages   all installed packages to find filters
	 * @param result     put results to {@link JSONObject}
	 */
	public static void putSystemAndCategories(@Nullable JSONArray categories,
	                                          @NonNull List<PackageInfo> packages,
	                                          @NonNull JSONObject result) {
		// Writes "system" for every call. Writes "categories" only on API 26 and above when
		// categories were requested.
		Map<Integer, CategoryCounter> categoriesResult;
		try {
			categoriesResult = new HashMap<>();
			int system = 0;
			for (PackageInfo packageInfo : packages) {
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				if (appInfo == null) {
					continue;
				}
				// Updated system apps count as system apps too.
				boolean isSystemApp = (appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0;
				if (isSystemApp) {
					++system;
				}

				// collect categories
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && categories != null) {
					final int appCategory = appInfo.category;
					if (appCategory != ApplicationInfo.CATEGORY_UNDEFINED) {
						CategoryCounter appEntry = categoriesResult.get(appCategory);
						if (appEntry == null) {
							// The first package seen in a category is counted by the constructor,
							// so the else branch only adds the later ones.
							categoriesResult.put(appCategory, new CategoryCounter(isSystemApp));
						} else {
							if (isSystemApp) {
								++appEntry.systemCount;
							} else {
								++appEntry.dataCount;
							}
						}
					}
				}
			}

			result.put("system", system);

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || categories == null) {
				return;
			}
		} catch (JSONException ignored) {
			return;
		}

		try {
			final JSONObject categoriesObj = new JSONObject();
			for (int i = 0; i < categories.length(); i++) {
				// Non-integer entries are skipped. Requested categories with no installed apps are
				// left out of the output.
				final int categoryId = categories.optInt(i, -1);
				if (categoryId != -1) {
					final CategoryCounter appCategory = categoriesResult.get(categoryId);
					if (appCategory == null) {
						continue;
					}

					final String categoryIdStr = String.valueOf(categoryId);

					JSONObject categoryObject = new JSONObject();

					if (appCategory.systemCount > 0) {
						categoryObject.put("system", appCategory.systemCount);
					}

					if (appCategory.dataCount > 0) {
						categoryObject.put("data", appCategory.dataCount);
					}

					categoriesObj.put(categoryIdStr, categoryObject);
				}
			}

			result.put("categories", categoriesObj);
		} catch (Throwable ignored) { }
	}

	/**
	 * Put package counts in JSON object
	 *
	 * @param objects  objects
	 * @param packages package names to match against
	 * @param key      key for put result at
	 * @param result   result object
	 */
	public static void putPackageCounts(@NonNull JSONArray objects, @NonNull HashSet<String> packages, @NonNull String key, @NonNull JSONObject result) {
		try {
			result.put(key, countMatchingPackages(packages, objects));
		} catch (JSONException ignored) {
			// The formatted string is discarded, so a failure just leaves the key unset.
			String.format("Error filling %s packages result", key);
		}
	}

	/**
	 * Put groups in result
	 *
	 * @param groups  groups array
	 * @param packageMap all installed packages to find filters
	 * @param result  resulted objects
	 */
	public static void putGroups(@NonNull JSONArray groups, @NonNull Map<String, PackageInfo> packageMap, @NonNull JSONObject result) {
		try {
			final JSONObject groupsResult = new JSONObject();

			for (int i = 0; i < groups.length(); ++i) {
				final JSONObject groupObject = groups.getJSONObject(i);
				// A group without "name" is keyed by its array index. Groups without "packages"
				// are left out.
				final String name = groupObject.optString("name", String.valueOf(i));

				if (groupObject.has("packages")) {
					final JSONArray packages = groupObject.getJSONArray("packages");
					final JSONObject groupData = collectGroups(packageMap, packages, groupObject.optBoolean("installTime"));

					groupsResult.put(name, (Object) groupData);
				}
			}

			result.put("groups", (Object) groupsResult);
		} catch (JSONException ignored) { }
	}
}
