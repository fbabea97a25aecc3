/*
 * Sets how the main activity's window reacts to the soft keyboard, using the softInputMode
 * parameter. The response is marked successful only when a mode was actually applied.
 */
package app.logic

import android.content.Context
import android.view.WindowManager
import base.BaseLogic
import base.SyncAction
import org.json.JSONObject

/**
 * Flutter側呼び出し ネイティブ側ロジック
 * 入力キーボード表示位置変更
 */
class ChangeSoftInputModeLogic() : BaseLogic(), SyncAction {
	companion object {
		private val tag = "ChangeSoftInputModeLogic"
	}

	override fun execute(context: Context, parameters: JSONObject?): JSONObject {
		var json = createResponse()

		// Null parameters, a missing key or a missing activity skip all changes, and the response
		// is returned unmarked.
		if (parameters?.has("softInputMode") ?: false) {
			val activity = getMainActivity(context)
			if (activity != null) {
				val mode = parameters?.getString("softInputMode")
				// Only adjustResize and adjustPan are recognised. Any other string leaves the
				// window unchanged.
				if (mode == "adjustResize") {
					activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
					setSuccess(json)
				} else if (mode == "adjustPan") {
					activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
					setSuccess(json)
				}
			}
		}
		return json
	}
}
