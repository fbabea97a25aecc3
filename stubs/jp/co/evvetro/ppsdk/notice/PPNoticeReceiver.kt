// Stands in for the location SDK's class of the same name (newer API; only the members this project calls).
// The SDK that calls a notice receiver can't be had here.
package jp.co.evvetro.ppsdk.notice

import android.content.Context

/** The app's side of the SDK's notices. */
abstract class PPNoticeReceiver {
    abstract fun noticeWillPush(context: Context?, notice: PPNotice, channel: String?): Boolean

    abstract fun noticeDidClick(context: Context?, notice: PPNotice): Boolean
}
