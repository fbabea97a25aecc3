/*
 * Calls the notice receiver's push and click hooks directly with one notice. Both are expected to
 * return true and to log one line each, in call order, under tag PPSDKGeoEvent. The expected text
 * embeds the notice's toString and the channel name passed in.
 */
package jp.co.quarotia.ppsdk

import android.content.Context
import jp.co.evvetro.ppsdk.notice.PPNotice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PPSDKNoticeReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun noticesArePushedAndClicked() {
        val receiver = PPSDKNoticeReceiver()
        val notice = PPNotice("n1", "title", "message")
        assertTrue(receiver.noticeWillPush(context, notice, "channel"))
        assertTrue(receiver.noticeDidClick(context, notice))
        assertEquals(listOf("noticeWillPush 通知受信:$notice, channel:channel", "noticeDidClick 通知受信:$notice"),
            ShadowLog.getLogsForTag("PPSDKGeoEvent").map { it.msg })
    }
}
