/*
 * Stores login credentials and mail-confirmation state from the Flutter side in PreferenceStore.
 * The response is marked successful only when both user ID and password are non-empty; every other
 * path returns the unmarked response.
 */
package app.logic

import android.content.Context
import android.util.Log
import base.BaseLogic
import base.SyncAction
import org.json.JSONObject
import prefs.PreferenceStore

/**
 * Flutter側呼び出し ネイティブ側ロジック
 * ログインユーザーID保存
 */
class StoreAuthInfoLogic() : BaseLogic(), SyncAction {
	companion object {
		private val tag = "StoreAuthInfoLogic"
	}
	override fun execute(context: Context, parameters: JSONObject?): JSONObject {
		val json = createResponse()
		try {
			if (parameters != null) {
				val userId = if (parameters.has ("userId")) parameters.getString ("userId") else ("")
				val password = if (parameters.has ("password")) parameters.getString ("password") else ("")
				// A missing mailConfirmed counts as false. A missing userId or password becomes an
				// empty string and so blocks the save.
				val isMailConfirmed = if (parameters.has ("mailConfirmed")) parameters.getBoolean("mailConfirmed") else (false)

				if (password.count() > 0 && userId.count() > 0) {
					Log.i(tag, "@@@ ログインユーザーID保存, ${tag}...")
					PreferenceStore.saveUserId(context, userId)
					PreferenceStore.savePassword(context, password)
					PreferenceStore.saveMailConfirmed(context, isMailConfirmed)
					PreferenceStore.saveLoginWhenOnce(context);
					setSuccess(json)
					return json
				} else {
					Log.e(tag, "@@@ no parameter founds usr or pwd, ${tag}...")
				}
			} else {
				Log.e(tag, "no parameters exists, ${tag}...")
				return json
			}
		}catch (t: Throwable){
			Log.e(tag, "error occured,", t)
		}
		return json
	}
}
