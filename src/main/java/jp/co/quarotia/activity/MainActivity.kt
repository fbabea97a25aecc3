/*
 * Activity that owns the MessageBridge and records what it was launched with: the intent extras as
 * one JSON object and the data URI's query parameters as another. Both stay readable through the
 * getters until afterStartApp clears them, so each is handed on once. changeBrightness switches
 * the window between full brightness and the system setting.
 */
package jp.co.quarotia.activity

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import bridge.MessageBridge
import org.json.JSONObject

/**
 * メイン画面（Flutter画面のホスト）
 */
class MainActivity : Activity() {
	lateinit var messageBridge: MessageBridge
		private set

	/** サーバーPush通知起動時のextras */
	private var serverPushMessage: JSONObject? = null

	/** DEEPLINK起動時のクエリパラメータ */
	private var deeplinkParams: JSONObject? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The bridge is created first, so messages can be sent as soon as onCreate returns.
		messageBridge = MessageBridge(this)
		val extras = intent.extras
		// With no extras, or an empty bundle, serverPushMessage stays null.
		if (extras != null && !extras.isEmpty) {
			serverPushMessage = JSONObject().apply {
				// wrap returns null for values JSON cannot hold, and put with a null value removes
				// the key, so such extras are left out.
				extras.keySet().forEach { put(it, JSONObject.wrap(extras.get(it))) }
			}
		}
		intent.data?.let { uri ->
			deeplinkParams = JSONObject().apply {
				// For a repeated parameter only the first value is kept, because getQueryParameter
				// returns the first match.
				uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it)) }
			}
		}
	}

	fun getServerPushMessage(): JSONObject? = serverPushMessage

	fun getDeeplinkParams(): JSONObject? = deeplinkParams

	/** StartAppで引き渡したので起動情報を消す */
	fun afterStartApp() {
		serverPushMessage = null
		deeplinkParams = null
	}

	/** 輝度変更: upなら最大、それ以外は端末設定に戻す */
	fun changeBrightness(up: Boolean) {
		val attributes = window.attributes
		// BRIGHTNESS_OVERRIDE_NONE hands brightness back to the device setting; 1f is the maximum.
		attributes.screenBrightness = if (up) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
		// Assigning the attributes back is what makes the window apply the new brightness.
		window.attributes = attributes
	}
}
