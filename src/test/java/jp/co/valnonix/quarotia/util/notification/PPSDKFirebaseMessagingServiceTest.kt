/*
 * Feeds one data message straight to the messaging service's onMessageReceived and checks the
 * single notification it posts. Its title and text come from the title and body fields, and
 * tapping it opens MainActivity with campaign as a string extra. The service is built through
 * Robolectric, so its onCreate has run first.
 */
package jp.co.valnonix.quarotia.util.notification

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import jp.co.quarotia.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PPSDKFirebaseMessagingServiceTest {

    @Test
    fun receivedMessageIsShownAndOpensTheApp() {
        val service = Robolectric.buildService(PPSDKFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com")
            .addData("title", "Sale").addData("body", "Today only").addData("campaign", "c9").build())

        // single() fails if zero or more than one notification was posted.
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Today only", shown.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent held by the notification's PendingIntent, read through its
        // shadow.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("c9", tap.getStringExtra("campaign"))
    }
}
