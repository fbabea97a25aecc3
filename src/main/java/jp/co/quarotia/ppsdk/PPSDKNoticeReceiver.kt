/*
 * Logs push notices at two points the SDK calls: when a notice is clicked, and just before it is
 * pushed, where a notification builder is also set up on the given channel with the app's push
 * icon.
 */
package jp.co.quarotia.ppsdk

import android.app.Notification
import android.content.Context

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import jp.co.akindo_quarotia.sushiroapp.R
import jp.co.evvetro.ppsdk.notice.PPNotice
import jp.co.evvetro.ppsdk.notice.PPNoticeReceiver

/**
 * PUSH通知を受け取るReceiver
 */
class PPSDKNoticeReceiver : PPNoticeReceiver() {

    override fun noticeDidClick(context: Context?, notice: PPNotice): Boolean {
        LogInstrumentation.d(TAG, "noticeDidClick 通知受信:$notice")
        return true
    }


    override fun noticeWillPush(context: Context?, notice: PPNotice, channel: String?): Boolean {
        LogInstrumentation.d(TAG, "noticeWillPush 通知受信:$notice, channel:$channel")
        val builder = Notification.Builder(context, channel)
        builder.setSmallIcon(R.drawable.push_ico)
        builder.build()
        return true
    }

    companion object {
        /**
         * This is the same tag string as the geo receiver's, so logs from both receivers appear
         * under one tag.
         */
        private val TAG = "PPSDKGeoEvent"
    }
}
