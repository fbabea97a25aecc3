/*
 * Contract for bridge logic that answers later through the callback instead of returning a value.
 */
package base

import android.content.Context
import bridge.MessageBridge
import org.json.JSONObject

/**
 * Flutter側から呼び出すロジック（非同期）
 * 応答はコールバックで返す
 */
interface AsyncAction {
	fun execute(context: Context, parameters: JSONObject?, callback: MessageBridge.ResultCallback)
}
