/*
 * Contract for bridge logic that answers at once; the bridge passes the returned object's string
 * form to the callback.
 */
package base

import android.content.Context
import org.json.JSONObject

/**
 * Flutter側から呼び出すロジック（同期）
 * 戻り値のJSONがそのまま応答になる
 */
interface SyncAction {
	fun execute(context: Context, parameters: JSONObject?): JSONObject
}
