/*
 * Keeps a CRM ID in memory and, in start, passes the Application to PPSDKManager.onTokenRefresh.
 */
package service

import android.app.Application
import jp.evvetro.android.PPSDKManager

/**
 * Push通知サービス
 */
object PushService {
	/** CRM ID */
	private var crmId: String? = null

	fun setCrmId(crmId: String) {
		this.crmId = crmId
	}

	/** Push登録をPPSDKへ渡す */
	fun start(application: Application) {
		PPSDKManager.onTokenRefresh(application)
	}
}
