/*
 * Routes a message name to the class app.logic.<name>Logic, created by reflection through its
 * no-argument constructor. Synchronous logic has its returned JSON stringified into the callback,
 * and asynchronous logic answers the callback itself. Any other object, and any class that cannot
 * be found or built, gets an error answer.
 */
package bridge

import android.content.Context
import base.AsyncAction
import base.BaseLogic
import base.SyncAction
import org.json.JSONObject

/**
 * Flutter側とのメッセージブリッジ
 * メッセージ名 "Xxx" で app.logic.XxxLogic を実行する
 */
class MessageBridge(private val context: Context) {
	interface ResultCallback {
		fun onResult(result: String)
	}

	fun call(name: String, parameters: JSONObject?, callback: ResultCallback) {
		// A new logic object is built for every message, so no instance is reused between calls.
		val logic = try {
			Class.forName("app.logic.${name}Logic").getDeclaredConstructor().newInstance()
		} catch (e: ReflectiveOperationException) {
			// Any reflective failure leaves logic null, which falls into the else branch below.
			null
		}
		when (logic) {
			is SyncAction -> callback.onResult(logic.execute(context, parameters).toString())
			is AsyncAction -> logic.execute(context, parameters, callback)
			else -> object : BaseLogic() {}.returnError("未対応のメッセージ: $name", callback)
		}
	}
}
