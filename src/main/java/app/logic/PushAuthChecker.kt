/*
 * Reports whether the user currently lets this app post notifications, by asking the system
 * NotificationManager.
 */
package app.logic

import android.app.NotificationManager
import android.content.Context

/**
 * プッシュ通知権限チェック
 */
object PushAuthChecker {
	fun hasPushPermission(context: Context): Boolean {
		val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		return nm.areNotificationsEnabled()
	}
}
