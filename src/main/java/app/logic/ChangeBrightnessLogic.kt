/*
 * Handles a Flutter-side request to raise or lower screen brightness. It reads an up/down flag
 * from the parameters, then asks MainActivity to change brightness on the main thread. It reports
 * success through a callback that is kept on this instance until the coroutine runs. Missing
 * parameters, a missing activity or an exception thrown during setup go through returnError
 * instead.
 */
package app.logic

import android.content.Context
import base.AsyncAction
import base.BaseLogic
import bridge.MessageBridge
import jp.co.quarotia.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Flutter側呼び出し ネイティブ側ロジック
 * 輝度変更
 */
class ChangeBrightnessLogic() : BaseLogic(), AsyncAction {
	override fun execute(context: Context, parameters: JSONObject?, callback: MessageBridge.ResultCallback) {
		createResponse()
		var isBrightnessUp :Boolean
		try {
			val activity: MainActivity? = getMainActivity(context)
			if (activity != null) {
				// パラメータ取得
				if (parameters != null) {
					// The flag is true only when brightnessUp is present and its string value is
					// exactly "1". A missing key, "0" or any other value lowers brightness.
					isBrightnessUp = parameters.has("brightnessUp") && parameters.getString("brightnessUp") == "1"

				} else {
					returnError("輝度設定時パラメータ取得不可", callback)
					return
				}
				// コールバックと自インスタンスを保持
				this.callback = callback
				// The companion reference keeps this object reachable until the launched block
				// finishes and clears it.
				ChangeBrightnessLogic.instance = this
				GlobalScope.launch(Dispatchers.Main) {
					activity.changeBrightness(isBrightnessUp)
					
						// The success reply is built from a fresh response, not from any earlier
						// one.
						val json = setSuccess(createResponse())
						getCallback()?.onResult(json.toString())
						ChangeBrightnessLogic.instance = null
				}
			} else {
				returnError("輝度設定時Activity取得不可" , callback)
			}
		}catch (t: Throwable){
			returnError("輝度設定時例外発生:" + t,  callback)
		}

	}
	companion object {
		private val tag = "ChangeBrightnessLogic"
		var instance: ChangeBrightnessLogic? = null
	}

	private var callback : MessageBridge.ResultCallback? = null
	fun getCallback() : MessageBridge.ResultCallback?{
		return callback
	}

}
