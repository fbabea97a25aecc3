/*
 * Runs app start-up for the Flutter side. It clears notifications and collects stored settings,
 * login data, version details and launch-source details into one JSON response. It then starts
 * push handling and marks the application initialized. Version detection and saving the current
 * version happen before a main-thread coroutine starts; the remaining fields are gathered inside
 * that coroutine, and the callback fires only at its end. Without an activity it reports an error
 * instead.
 */
package app.logic

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import base.AsyncAction
import base.BaseLogic
import bridge.MessageBridge
import common.MessageCategory
import common.PermissionManager
import jp.co.quarotia.QuarotiaFlutterApplication
import jp.co.quarotia.activity.MainActivity
import jp.co.quarotia.push.PushReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.PreferenceStore
import service.PushRegistry
import service.PushService

/**
 * Flutter側呼び出し ネイティブ側ロジック
 * App初期化
 */
class StartAppLogic() : BaseLogic(), AsyncAction {
	companion object {
		val tag = "StartAppLogic"
	}

	override fun execute(context: Context, parameters: JSONObject?, callback: MessageBridge.ResultCallback) {
		val json = createResponse()
		val activity: MainActivity? = getMainActivity(context)
		val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// Shown notifications are cleared on entry and again once push start-up has run.
		nm.cancelAll()
		if (activity != null) {
			json.put("guid", PreferenceStore.loadGuid(activity.applicationContext))

			// 位置情報権限チェック結果
			val hasLocAccessPermission = (PermissionManager.getInstance().hasLocationPermission())
			json.put("hasLocationAuth", hasLocAccessPermission)

			// プッシュ通知権限チェック結果
			val hasPushPermission = (PushAuthChecker.hasPushPermission(context))
			json.put("hasReceiveSrvPushAuth", hasPushPermission)

			// These values are fixed in the code rather than read from the package.
			json.put("flavor", "ja_prd")
			json.put("version", "6.0.1")
			json.put("defaultRegion", "ja")

			// 電話番号
			json.put("countryCode", "081")

			// ver.up判定
			var pm = context.getPackageManager()
			var pInfo = pm.getPackageInfo(context.getPackageName(), 0)
			// Version comparison uses this fixed name, not pInfo.versionName; pInfo only supplies
			// versionCode.
			val release_version = "6.0.1"
			var newAppVersion = AppVersion(release_version)
			val oldVerName = PreferenceStore.loadLastExecVersionName(activity.applicationContext)
			var oldAppVersion = AppVersion(oldVerName)
			// longVersionCode exists from API 28 (P) onward. Older devices fall back to the int
			// versionCode.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				json.put("versionCode", pInfo.longVersionCode)
			} else {
				json.put("versionCode", pInfo.versionCode)
			}
			// 判定
			var updateVerFlag = (newAppVersion.compareWith(oldAppVersion) > 0)
			json.put("isVersionUp", updateVerFlag)
			Log.d(tag, "@@@ debug version_name : " + release_version + ", old : " + PreferenceStore.loadLastExecVersionName(activity.applicationContext))
			Log.d(tag, "@@@ debug version_name : " + (newAppVersion.compareWith(oldAppVersion) > 0))
			// App状態保存
			PreferenceStore.saveLastExecVersionName(activity.applicationContext, release_version)
			Log.d(tag, "@@@ pInfo.productFlavors:" + pInfo)

			// Everything in this block runs later on the main thread, so execute returns before
			// the callback is called.
			GlobalScope.launch(Dispatchers.Main) {
				json.put("isInitialized", true)
				// customerId and userId start empty and are overwritten further down only when
				// stored values are non-empty.
				var customerId = ""
				json.put("customerId", customerId)
				var userId = ""
				json.put("lang", PreferenceStore.loadLang(activity.applicationContext))
				json.put("local", PreferenceStore.loadLocal(activity.applicationContext))
				var gcm_encName = QuarotiaFlutterApplication.loadValue(context, PushReceiver.getRegistrationKey())
				Log.d(tag, "@@@ json debug " + gcm_encName)

				json.put("adults", PreferenceStore.loadNumberAdultsSaved(activity.applicationContext))
				json.put("children", PreferenceStore.loadNumberChildrenSaved(activity.applicationContext))

				// gcm設定
				var gcm_id = PreferenceStore.loadGcmRegId(activity.applicationContext)
				// A null registration ID is sent as an empty string so the key is always present.
				if (gcm_id != null) {
					json.put("gcmregid", gcm_id)
				} else {
					json.put("gcmregid", "")
				}
				var crmId = PreferenceStore.loadCrmId(activity.applicationContext) ?: ""
				json.put("crmId", crmId)
				var mailConfirmed = PreferenceStore.loadMailConfirmed(activity.applicationContext)
				json.put("mailConfirmed", mailConfirmed)
				
				// The CRM ID reaches the push components only when mail is confirmed and the ID is
				// non-empty.
				if (mailConfirmed && crmId.count() > 0) {
					PushRegistry.setCrmId(crmId)
					PushService.setCrmId(crmId)
				}

				userId = PreferenceStore.loadUserId(activity.applicationContext) ?: ""
				json.put("userId", userId)

				var password = PreferenceStore.loadPassword(activity.applicationContext) ?: ""
				json.put("password", password)
				json.put("isFirstRun", PreferenceStore.isFirstRun(activity.applicationContext))
				json.put("isReInsAnnDlg", PreferenceStore.isAnnounceReIns(activity.applicationContext))
				json.put("loginWhenOnce", PreferenceStore.loadLoginWhenOnce(activity.applicationContext))

				json.put("isReviewAsked", PreferenceStore.isReviewAsked(context))

				json.put("reservedCnt", PreferenceStore.loadNumberTicketsCreated(context))

				json.put("lastUpdatePopupVersion", PreferenceStore.loadLastUpdatePopupVersion(context, "ja"))

				json.put("maidoStage", PreferenceStore.loadMaidoStage(context))
				Log.d(tag, "@@@ json maido rank " + PreferenceStore.loadMaidoStage(context))

				json.put("policyAgreeDate", PreferenceStore.loadPolicyAgreeDate(context))
				json.put("selectedArea", PreferenceStore.loadSelectedArea(context))

				json.put("dobUpdateDlg", PreferenceStore.loadDobUpdateDlg(context))

				// サーバーPush通知起動検知
				val spm = activity.getServerPushMessage()
				// The server_push_message and deeplink_params keys are added only when the
				// activity holds a value, so otherwise they are absent from the response.
				if (spm != null) {
					Log.d(tag, "@@@ サーバーPUSH通知起動検知")
					json.put("server_push_message", spm.toString())
				} else {
					Log.d(tag, "@@@ サーバーPUSH通知起動ではない")
				}

				// DEEPLINK起動検知
				val dlp = activity.getDeeplinkParams()
				if (dlp != null) {
					Log.d(tag, "@@@ DEEPLINK起動検知")
					json.put("deeplink_params", dlp)
				} else {
					Log.d(tag, "@@@ DEEPLINK起動ではない")
				}

				// 値がある場合書き換え
				var customer_id : String? = PreferenceStore.loadCrmId(activity.applicationContext)
				if (customer_id != null) {
					if (customer_id.length > 0) json.put("customerId", customer_id)
				}
				var user_id : String? = PreferenceStore.loadUserId(activity.applicationContext)
				if (user_id != null) {
					if (user_id.length > 0) json.put("userId", user_id)
				}
				try {
					var enc_password : String? = PreferenceStore.loadPassword(activity.applicationContext)
					if (enc_password != null) {
						if (enc_password.length > 0) json.put("password",
							enc_password
						)
					}
				} catch (t: Throwable) {
					Log.e(tag, "error occured,", t)
				}

				// First run is cleared after isFirstRun was written above, so this response
				// carries the value from before this start.
				PreferenceStore.saveFirstRun(context, false)

				QuarotiaFlutterApplication.onStartApp(context)

				activity.afterStartApp()

				// PushService開始
				PushService.start(activity.application)

				val app = getQuarotiaApplication(context)
				nm.cancelAll()
				// The initialized flag is set only when the application object can be obtained.
				if (app != null){
					app.setInitialized(true)
					Log.d(tag, ">>> アプリケーション初期化処理完了")
				}

				// setSuccess runs after every field is in place, just before the single callback.
				setSuccess(json)
				Log.d(tag, "@@@ completed StartApp")
				callback.onResult(json.toString())
			}
		} else {
			json.put("guid", "")
			json.put("customerId", "")
			json.put("userId", "")
			json.put("password", "")
			json.put("isFirstRun", "")
			json.put("lang", "")
			json.put("local", "")
			json.put("readIdList." + MessageCategory.Announcement.key, "[]")
			json.put("readIdList." + MessageCategory.Campaign.key, "[]")
			json.put("maidoStage", "")
			returnError("App初期化時Activity取得不可" , callback)
		}
	}
}
