/*
 * One SharedPreferences file, opened in private mode, holds the app's stored settings, each
 * reached by a key constant or a literal. When a key is absent the string loaders return null or
 * an empty string, flags return false, counts return 0, and isFirstRun returns true. Every write
 * goes through apply. apply updates the in-memory copy at once and writes the file in the
 * background, so a load right after a save sees the new value.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * アプリ設定保存（SharedPreferences）
 */
object PreferenceStore {
	private const val PREFS_NAME = "quarotia_prefs"
	/**
	 * These two keys are public so other classes can read the same entries directly through prefs.
	 */
	const val KEY_GCM_REG_ID = "gcm_reg_id"
	const val KEY_START_COUNT = "start_count"
	private const val KEY_GUID = "guid"
	private const val KEY_LAST_EXEC_VERSION_NAME = "last_exec_version_name"
	private const val KEY_FIRST_RUN = "first_run"
	private const val KEY_USER_ID = "user_id"
	private const val KEY_PASSWORD = "password"
	private const val KEY_MAIL_CONFIRMED = "mail_confirmed"
	private const val KEY_LOGIN_WHEN_ONCE = "login_when_once"

	fun prefs(context: Context): SharedPreferences {
		// Within a process the platform returns the same instance for the same file name, so
		// repeated calls here share one in-memory copy.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
	}

	/**
	 * Turns an absent key into "", so callers of the loaders below need no null check; a stored
	 * empty string reads the same as a missing one.
	 */
	private fun string(context: Context, key: String): String = prefs(context).getString(key, null) ?: ""

	/** 端末識別子（初回に生成して保存） */
	fun loadGuid(context: Context): String {
		// Returns the stored ID when there is one. Otherwise it generates a random UUID and stores
		// it, so later calls, including on later launches, return that same value until the
		// preferences are cleared.
		prefs(context).getString(KEY_GUID, null)?.let { return it }
		val guid = UUID.randomUUID().toString()
		prefs(context).edit().putString(KEY_GUID, guid).apply()
		return guid
	}

	fun loadLastExecVersionName(context: Context): String? = prefs(context).getString(KEY_LAST_EXEC_VERSION_NAME, null)

	fun saveLastExecVersionName(context: Context, versionName: String) {
		prefs(context).edit().putString(KEY_LAST_EXEC_VERSION_NAME, versionName).apply()
	}

	/**
	 * Defaults to true, so a fresh install reads as a first run until saveFirstRun(false) is
	 * written.
	 */
	fun isFirstRun(context: Context): Boolean = prefs(context).getBoolean(KEY_FIRST_RUN, true)

	fun saveFirstRun(context: Context, firstRun: Boolean) {
		prefs(context).edit().putBoolean(KEY_FIRST_RUN, firstRun).apply()
	}

	fun loadUserId(context: Context): String? = prefs(context).getString(KEY_USER_ID, null)

	fun saveUserId(context: Context, userId: String) {
		prefs(context).edit().putString(KEY_USER_ID, userId).apply()
	}

	fun loadPassword(context: Context): String? = prefs(context).getString(KEY_PASSWORD, null)

	fun savePassword(context: Context, password: String) {
		prefs(context).edit().putString(KEY_PASSWORD, password).apply()
	}

	fun loadMailConfirmed(context: Context): Boolean = prefs(context).getBoolean(KEY_MAIL_CONFIRMED, false)

	fun saveMailConfirmed(context: Context, mailConfirmed: Boolean) {
		prefs(context).edit().putBoolean(KEY_MAIL_CONFIRMED, mailConfirmed).apply()
	}

	fun loadLoginWhenOnce(context: Context): Boolean = prefs(context).getBoolean(KEY_LOGIN_WHEN_ONCE, false)

	/** 一度ログインしたことを保存 */
	fun saveLoginWhenOnce(context: Context) {
		// Only ever writes true; nothing in this object sets the flag back to false.
		prefs(context).edit().putBoolean(KEY_LOGIN_WHEN_ONCE, true).apply()
	}

	fun loadGcmRegId(context: Context): String? = prefs(context).getString(KEY_GCM_REG_ID, null)

	/**
	 * From here on the keys are string literals, so any writer must spell them exactly the same
	 * way.
	 */
	fun loadCrmId(context: Context): String? = prefs(context).getString("crm_id", null)

	fun loadLang(context: Context): String = string(context, "lang")

	fun loadLocal(context: Context): String = string(context, "local")

	/**
	 * Counts read 0 when nothing has been stored.
	 */
	fun loadNumberAdultsSaved(context: Context): Int = prefs(context).getInt("number_adults", 0)

	fun loadNumberChildrenSaved(context: Context): Int = prefs(context).getInt("number_children", 0)

	fun isAnnounceReIns(context: Context): Boolean = prefs(context).getBoolean("announce_re_ins", false)

	fun isReviewAsked(context: Context): Boolean = prefs(context).getBoolean("review_asked", false)

	fun loadNumberTicketsCreated(context: Context): Int = prefs(context).getInt("number_tickets_created", 0)

	/**
	 * Each region has its own key; region "jp" reads "last_update_popup_version_jp".
	 */
	fun loadLastUpdatePopupVersion(context: Context, region: String): String = string(context, "last_update_popup_version_$region")

	fun loadMaidoStage(context: Context): String = string(context, "maido_stage")

	fun loadPolicyAgreeDate(context: Context): String = string(context, "policy_agree_date")

	fun loadSelectedArea(context: Context): String = string(context, "selected_area")

	fun loadDobUpdateDlg(context: Context): Boolean = prefs(context).getBoolean("dob_update_dlg", false)
}
