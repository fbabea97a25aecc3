/*
 * Application subclass that calls PermissionManager.init as the process starts, so later code can
 * use getInstance. Its companion reads strings from the shared app preferences and keeps a launch
 * counter there.
 */
package jp.co.quarotia

import android.app.Application
import android.content.Context
import common.PermissionManager
import prefs.PreferenceStore

/**
 * アプリケーション
 */
class QuarotiaFlutterApplication : Application() {
	/** 初期化済みか（StartApp完了） */
	private var initialized = false

	override fun onCreate() {
		super.onCreate()
		PermissionManager.init(this)
	}

	fun setInitialized(initialized: Boolean) {
		this.initialized = initialized
	}

	companion object {
		/** アプリ設定から文字列を読む */
		fun loadValue(context: Context, key: String): String? {
			return PreferenceStore.prefs(context).getString(key, null)
		}

		/** 起動回数を数える */
		fun onStartApp(context: Context) {
			val prefs = PreferenceStore.prefs(context)
			// The counter is read, incremented and written back. With no stored count it starts
			// from 0, so the first call stores 1.
			prefs.edit().putInt(PreferenceStore.KEY_START_COUNT, prefs.getInt(PreferenceStore.KEY_START_COUNT, 0) + 1).apply()
		}
	}
}
