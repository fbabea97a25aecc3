/*
 * Runnable example of a first start. The launch intent comes from the package manager for this
 * package, as the manifest declares it, and MainActivity is built with that intent. One StartApp
 * message is sent with no parameters and the answer is printed. Draining the main looper lets an
 * answer posted there print before the test ends.
 */
package example

import android.os.Looper
import bridge.MessageBridge
import jp.co.quarotia.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The README's start: the app from its manifest, its launcher activity, one StartApp message. */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The null assertion fails here if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        activity.messageBridge.call("StartApp", null, object : MessageBridge.ResultCallback {
            override fun onResult(result: String) {
                println("StartApp -> $result")
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
