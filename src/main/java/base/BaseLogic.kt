/*
 * Helpers shared by bridge logic classes. They build a JSON answer whose "result" flag starts
 * false and flip that flag to true. They also send an error answer and cast a Context to the host
 * activity or to the application.
 */
package base

import android.content.Context
import bridge.MessageBridge
import jp.co.quarotia.QuarotiaFlutterApplication
import jp.co.quarotia.activity.MainActivity
import org.json.JSONObject

/**
 * ネイティブ側ロジック 基底クラス
 */
abstract class BaseLogic {
	/** 応答JSON生成（result: false） */
	fun createResponse(): JSONObject {
		return JSONObject().put("result", false)
	}

	/** 応答JSONを成功にする */
	fun setSuccess(json: JSONObject): JSONObject {
		return json.put("result", true)
	}

	/** エラー応答をコールバックへ返す */
	fun returnError(message: String, callback: MessageBridge.ResultCallback) {
		// The error answer has the same shape as a normal answer: result false plus a "message"
		// string.
		callback.onResult(createResponse().put("message", message).toString())
	}

	fun getMainActivity(context: Context): MainActivity? {
		// Null when the context is not a MainActivity, for example when logic is given some other
		// context.
		return context as? MainActivity
	}

	fun getQuarotiaApplication(context: Context): QuarotiaFlutterApplication? {
		// Looks at the application context, so any context from this process finds the
		// application.
		return context.applicationContext as? QuarotiaFlutterApplication
	}
}
