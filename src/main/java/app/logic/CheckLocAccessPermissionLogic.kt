/*
 * Returns the location service status from the shared PermissionManager to the Flutter side,
 * marking the response successful whenever the lookup returns.
 */
package app.logic

import android.content.Context
import base.BaseLogic
import base.SyncAction
import common.PermissionManager
import org.json.JSONObject

/**
 * Flutter側呼び出し ネイティブ側ロジック
 * ロケーション権限チェック
 */
class CheckLocAccessPermissionLogic() : BaseLogic(), SyncAction {
	companion object {
		private val tag = "CheckLocAccessPermissionLogic"
	}
	override fun execute(context: Context, parameters: JSONObject?): JSONObject {
		var json = createResponse()
		json.put("serviceStatus", PermissionManager.getInstance().getServiceStatus())
		
		return setSuccess(json)
	}
}
