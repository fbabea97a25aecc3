/*
 * Compares dotted version strings segment by segment as integers, and ranks a null or empty name
 * below every other version.
 */
package app.logic

/**
 * アプリバージョン（"6.0.1" 形式）
 * null・空のバージョンは最も古いものとして扱う
 */
class AppVersion(name: String?) {
	/**
	 * Segments that are not integers count as 0, so "6.x" compares equal to "6.0".
	 */
	private val parts: List<Int>? = if (name.isNullOrEmpty()) null else name.split(".").map { it.toIntOrNull() ?: 0 }

	/** 比較: 新しければ正、同じなら0、古ければ負 */
	fun compareWith(other: AppVersion): Int {
		val mine = parts ?: return if (other.parts == null) 0 else -1
		val theirs = other.parts ?: return 1
		// The shorter list is padded with zeros. For "6.0" against "6.0.1", index 2 compares 0
		// with 1 and the result is negative.
		for (i in 0 until maxOf(mine.size, theirs.size)) {
			val diff = mine.getOrElse(i) { 0 }.compareTo(theirs.getOrElse(i) { 0 })
			if (diff != 0) {
				return diff
			}
		}
		return 0
	}
}
