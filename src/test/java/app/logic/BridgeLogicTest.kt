/*
 * Robolectric tests that drive MainActivity's MessageBridge end to end and check the JSON answers
 * and the resulting window, permission and stored state. launch builds the activity through its
 * lifecycle, and call parses the answer after draining the main looper, so answers posted there
 * are caught. Preferences persist across launches within one test, which the StartApp test relies
 * on for its second start.
 */
package app.logic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import bridge.MessageBridge
import jp.co.quarotia.activity.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeLogicTest {

    /**
     * setup() runs create through resume and visible, so onCreate has read the intent before any
     * message is sent.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun MainActivity.call(name: String, parameters: JSONObject? = null): JSONObject {
        // If no callback ever arrives, answer stays null and answer!! fails the test instead of
        // returning an empty result.
        var answer: String? = null
        messageBridge.call(name, parameters, object : MessageBridge.ResultCallback {
            override fun onResult(result: String) { answer = result }
        })
        // Runs tasks already posted to the main looper, so logic that answers through a posted
        // task has answered before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return JSONObject(answer!!)
    }

    @Test
    fun startAppAnswersTheStoredState() {
        val activity = launch()
        // On a fresh install the test expects a non-empty guid, first-run and version-up both
        // true, and version 6.0.1.
        val first = activity.call("StartApp")
        assertTrue(first.getBoolean("result"))
        assertTrue(first.getString("guid").isNotEmpty())
        assertTrue(first.getBoolean("isFirstRun"))
        assertTrue(first.getBoolean("isVersionUp"))
        assertEquals("6.0.1", first.getString("version"))

        // The second launch reads the same preferences, so the test expects the same guid and both
        // flags now false.
        val next = launch().call("StartApp")
        assertEquals(first.getString("guid"), next.getString("guid"))
        assertFalse(next.getBoolean("isFirstRun"))
        assertFalse(next.getBoolean("isVersionUp"))
    }

    @Test
    fun launchValuesAreHandedOnOnce() {
        // The URI carries the query parameter shop=12 and the extra campaign=c9; onCreate turns
        // them into deeplink_params and server_push_message.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("quarotia://open?shop=12")).putExtra("campaign", "c9"))
        val first = activity.call("StartApp")
        assertEquals("12", first.getJSONObject("deeplink_params").getString("shop"))
        // server_push_message arrives as a string holding JSON, whereas deeplink_params arrives as
        // an object.
        assertEquals("c9", JSONObject(first.getString("server_push_message")).getString("campaign"))
        // A second StartApp on the same activity must find neither key, because the launch values
        // are handed on only once.
        val again = activity.call("StartApp")
        assertFalse(again.has("deeplink_params"))
        assertFalse(again.has("server_push_message"))
    }

    @Test
    fun storedAuthInfoIsAnsweredByStartApp() {
        val activity = launch()
        // A complete StoreAuthInfo is expected to be reported back by StartApp, along with
        // loginWhenOnce set to true.
        val stored = activity.call("StoreAuthInfo",
            JSONObject().put("userId", "u1").put("password", "p1").put("mailConfirmed", true))
        assertTrue(stored.getBoolean("result"))
        val start = activity.call("StartApp")
        assertEquals("u1", start.getString("userId"))
        assertEquals("p1", start.getString("password"))
        assertTrue(start.getBoolean("mailConfirmed"))
        assertTrue(start.getBoolean("loginWhenOnce"))
    }

    @Test
    fun storeAuthInfoWithoutUserOrPasswordSavesNothing() {
        val activity = launch()
        // Only a userId, only a password, or no parameters each answer false. After them StartApp
        // reports empty strings and loginWhenOnce false, so nothing partial was stored.
        assertFalse(activity.call("StoreAuthInfo", JSONObject().put("userId", "u1")).getBoolean("result"))
        assertFalse(activity.call("StoreAuthInfo", JSONObject().put("password", "p1")).getBoolean("result"))
        assertFalse(activity.call("StoreAuthInfo").getBoolean("result"))
        val start = activity.call("StartApp")
        assertEquals("", start.getString("userId"))
        assertEquals("", start.getString("password"))
        assertFalse(start.getBoolean("loginWhenOnce"))
    }

    @Test
    fun changeBrightnessRaisesAndRestores() {
        val activity = launch()
        // brightnessUp is sent as the string "1" to raise brightness and "0" to restore the device
        // setting.
        assertTrue(activity.call("ChangeBrightness", JSONObject().put("brightnessUp", "1")).getBoolean("result"))
        assertEquals(1f, activity.window.attributes.screenBrightness)
        assertTrue(activity.call("ChangeBrightness", JSONObject().put("brightnessUp", "0")).getBoolean("result"))
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness)
    }

    @Test
    fun changeBrightnessWithoutParametersAnswersAnError() {
        // With no parameters the answer is an error that carries a non-empty message.
        val answer = launch().call("ChangeBrightness")
        assertFalse(answer.getBoolean("result"))
        assertTrue(answer.getString("message").isNotEmpty())
    }

    @Test
    fun changeSoftInputModeSetsTheWindowMode() {
        val activity = launch()
        // Keeps only the adjust bits, so the soft-input state bits do not affect the comparison.
        fun mode() = activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        assertTrue(activity.call("ChangeSoftInputMode", JSONObject().put("softInputMode", "adjustResize")).getBoolean("result"))
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, mode())
        activity.call("ChangeSoftInputMode", JSONObject().put("softInputMode", "adjustPan"))
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, mode())
    }

    @Test
    fun checkLocAccessPermissionAnswersTheServiceStatus() {
        val activity = launch()
        // A fresh test application has no location permission, so the status is "denied" before
        // anything is granted.
        assertEquals("denied", activity.call("CheckLocAccessPermission").getString("serviceStatus"))
        // Granting only coarse location is enough to pass the permission check.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The shadow LocationManager lets the test switch the location service on and off.
        lm.setLocationEnabled(true)
        assertEquals("enabled", activity.call("CheckLocAccessPermission").getString("serviceStatus"))
        lm.setLocationEnabled(false)
        assertEquals("disabled", activity.call("CheckLocAccessPermission").getString("serviceStatus"))
    }

    @Test
    fun unknownMessageAnswersAnError() {
        // A name with no matching logic class gets result false.
        assertFalse(launch().call("NoSuch").getBoolean("result"))
    }
}
