/*
 * Holds a CRM ID in process memory, set through setCrmId and lost when the process ends.
 */
package service

/**
 * Push登録情報
 */
object PushRegistry {
	/** CRM ID */
	private var crmId: String? = null

	fun setCrmId(crmId: String) {
		this.crmId = crmId
	}
}
