/*
 * Two notice kinds, each paired with a lowercase string key.
 */
package common

/**
 * お知らせ種別
 */
enum class MessageCategory(val key: String) {
	Announcement("announcement"),
	Campaign("campaign")
}
