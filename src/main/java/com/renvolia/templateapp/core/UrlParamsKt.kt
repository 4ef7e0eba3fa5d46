/*
 * Replaces #TOKEN# placeholders in URL strings with device, app, location, consent, user and area
 * values read from TemplateAppCore and LocationRelay. It also checks whether a service class
 * resolves on the device. The URL overload converts the URL to a string and reuses the string
 * path, and area tokens are applied last.
 */
package com.renvolia.templateapp.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.appinfo.PackageInfos.getVersionName
import app.deviceid.getAndroidID
import app.location.LocationRelay
import java.net.URL

fun String.applyDynamicParameters(): String
{
	var s = this
	// Each replace covers the whole string, so a repeated token is replaced everywhere. Missing
	// values become an empty string, except the coordinates, which fall back to 0.0. Both #USERID#
	// and #ASID# receive the logged-in user ID.
	s = s
			.replace("#PLATFORM#", "android")
			.replace("#DEVICEID#", TemplateAppCore.context?.let { it.getAndroidID() }
				?: "")
			.replace("#UNIXTIMESTAMP#", (System.currentTimeMillis() / 1000L).toString())
			.replace("#APPVERSION#", TemplateAppCore.context?.let { getVersionName(it) }
				?: "")
			.replace("#ADVERTISINGID#", TemplateAppCore.googleAdvertisingId ?: "")
			.replace("#LONG#", LocationRelay.location.value?.longitude?.toString() ?: "0.0")
			.replace("#LAT#", LocationRelay.location.value?.latitude?.toString() ?: "0.0")
			.replace("#CONSENTSTRING#", TemplateAppCore.consentString ?: "")
			.replace("#USERID#", TemplateAppCore.loggedInUserId ?: "")
			.replace("#ASID#", TemplateAppCore.loggedInUserId ?: "")
			.applyCurrentAreaParams()

	return s
}

/**
 * With no current area set, the string comes back unchanged and any area tokens stay in place; a
 * null area field becomes an empty string.
 */
fun String.applyCurrentAreaParams(): String
	= TemplateAppCore.currentArea?.let {
		replace("#AREANAME#", it.name
			?: "")
			.replace("#AREAVALUE#", it.value
				?: "")
			.replace("#AREAVALUE2#", it.value2
				?: "")
	}
		?: this

fun Context.isServiceAvailable(clazz: Class<*>): Boolean
{
	val intent = Intent(this, clazz)

	// Below Android 13 the int-flag query with MATCH_DEFAULT_ONLY is used; from 13 the
	// ResolveInfoFlags overload with no flags. Either way, the result is true only if at least one
	// service matches the intent.
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
		return packageManager.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
	else
		return packageManager.queryIntentServices(intent, PackageManager.ResolveInfoFlags.of(0)).isNotEmpty()
}

fun URL.applyDynamicParameters(): String
	= this.toString().applyDynamicParameters()
