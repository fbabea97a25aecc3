/*
 * Process-wide holder of the Application that answers location permission and location service
 * questions. init must run before getInstance, which otherwise throws through the null assertion;
 * the application's onCreate calls init. getServiceStatus checks permission first, so a device
 * with location switched on still reports "denied" until fine or coarse permission is granted.
 */
package common

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

/**
 * 権限管理（アプリケーションに紐づく）
 */
class PermissionManager private constructor(private val application: Application) {
	companion object {
		private var instance: PermissionManager? = null

		fun init(application: Application) {
			// Calling init again replaces the held instance.
			instance = PermissionManager(application)
		}

		fun getInstance(): PermissionManager {
			return instance!!
		}
	}

	/** 位置情報権限（詳細または概略）があるか */
	fun hasLocationPermission(): Boolean {
		// Either grant is enough; a coarse-only grant counts as having permission.
		return application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
			application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
	}

	/** 位置情報サービス状態: "denied" / "enabled" / "disabled" */
	fun getServiceStatus(): String {
		if (!hasLocationPermission()) {
			return "denied"
		}
		val lm = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		return if (lm.isLocationEnabled) "enabled" else "disabled"
	}
}
