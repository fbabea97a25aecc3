/*
 * Receives geo-area callbacks from the SDK receiver base class and, for entry and inside events,
 * sends one tag notification per tag of the reported area. onGeoAreaAt and onGeoAreaInside use the
 * same path: they check the result, area and tag list, then pass each tag to notifyTag. notifyTag
 * hands the tag to PPSDKManager.sendTagNotification together with a channel from
 * GeoAreaTagChannel.create. The class holds no state between calls.
 */
package jp.co.valnonix.quarotia.listener;

import android.content.Context;
import android.util.Log;

import jp.evvetro.android.PPGeoAreaResult;
import jp.evvetro.android.PPGeoAreaTag;
import jp.evvetro.android.PPSDKManager;
import jp.evvetro.android.tasks.PPSdkApiReceiver;

/** ジオエリアイベント受取リスナー. */
public class PPSDKGeoAreaListener extends PPSdkApiReceiver {

  /** TAG. */
  private static final String TAG = "EvveTroGeoAreaListener";

  /**
   * tag通知.
   *
   * @param context コンテキスト
   * @param tag tag
   */
  private void notifyTag(Context context, PPGeoAreaTag tag) {
    Log.d(TAG, "ppsdk viewGeoAreaPushNotification  ジオエリア プッシュ　イベント");
    // A null tag or context is only logged and skipped, so one null element in the tag list does
    // not stop the loop from notifying the remaining tags.
    if (tag == null || context == null) {
      Log.d(TAG, "ppsdk Parameters for notification is null");
    } else {
      // The channel is built again on every call, once for each tag that is notified.
      PPSDKManager.sendTagNotification(context, tag, GeoAreaTagChannel.create(context));
    }
  }

  @Override
  public void onGeoAreaAt(Context context, PPGeoAreaResult ppGeoAreaResult) {
    Log.d(TAG, "ppsdk GeoArea ジオエリア侵入");
    // The four checks reject a null result, a null area, a null tag list or an empty list. For
    // example, an area with 3 tags leads to 3 notifyTag calls.
    if (ppGeoAreaResult != null
        && ppGeoAreaResult.getPpGeoArea() != null
        && ppGeoAreaResult.getPpGeoArea().getTags() != null
        && 0 != ppGeoAreaResult.getPpGeoArea().getTags().size()) {
      for (PPGeoAreaTag tag : ppGeoAreaResult.getPpGeoArea().getTags()) {
        notifyTag(context, tag);
      }
    }
  }

  @Override
  public void onGeoAreaInside(Context context, PPGeoAreaResult ppGeoAreaResult) {
    Log.d(TAG, "ppsdk GeoArea  ジオエリア　イベント");
    // This is the same guard as on entry, so an inside event notifies the area's tags exactly as
    // an entry event does.
    if (ppGeoAreaResult != null
        && ppGeoAreaResult.getPpGeoArea() != null
        && ppGeoAreaResult.getPpGeoArea().getTags() != null
        && 0 != ppGeoAreaResult.getPpGeoArea().getTags().size()) {
      for (PPGeoAreaTag tag : ppGeoAreaResult.getPpGeoArea().getTags()) {
        notifyTag(context, tag);
      }
    }
  }

  @Override
  public void onGeoAreaLeft(Context context, PPGeoAreaResult ppGeoAreaResult) {
    Log.d(TAG, "ppsdk GeoArea ジオエリア離脱");
    if (ppGeoAreaResult != null
        && ppGeoAreaResult.getPpGeoArea() != null
        && ppGeoAreaResult.getPpGeoArea().getTags() != null
        && 0 == ppGeoAreaResult.getPpGeoArea().getTags().size()) {
    }
  }

}
