/*
 * Exposes the preference key under which the push registration ID is stored.
 */
package jp.co.quarotia.push

import prefs.PreferenceStore

/**
 * Push登録情報
 */
object PushReceiver {
	/** Push登録IDの保存キー */
	fun getRegistrationKey(): String {
		return PreferenceStore.KEY_GCM_REG_ID
	}
}
