/*
 * Registers the notification channel for geo-area tag notifications, named after the app's label
 * with default importance, and returns its fixed ID.
 */
package jp.co.valnonix.quarotia.listener;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** ジオエリアtag通知のチャンネル. */
final class GeoAreaTagChannel {

  /** チャンネルID. */
  private static final String CHANNEL_ID = "ppsdk_geoarea_tag";

  private GeoAreaTagChannel() {}

  /**
   * チャンネルを作成してIDを返す.
   *
   * @param context コンテキスト
   * @return チャンネルID
   */
  static String create(Context context) {
    // Creating a channel whose ID already exists updates its name instead of adding a second
    // channel, so repeated calls keep a single channel.
    NotificationManager nm = context.getSystemService(NotificationManager.class);
    nm.createNotificationChannel(
        new NotificationChannel(
            CHANNEL_ID,
            context.getApplicationInfo().loadLabel(context.getPackageManager()),
            NotificationManager.IMPORTANCE_DEFAULT));
    return CHANNEL_ID;
  }
}
