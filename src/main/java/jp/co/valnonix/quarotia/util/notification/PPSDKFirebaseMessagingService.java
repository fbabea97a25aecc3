/*
 * Forwards each Firebase Cloud Messaging service callback to the matching static PPSDKManager
 * method, so the SDK handles deleted messages, incoming pushes, upstream send results and token
 * changes. Where a callback calls super, it does so before the SDK call. The service keeps no
 * state of its own.
 */
package jp.co.valnonix.quarotia.util.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import jp.evvetro.android.PPSDKManager;

/**
 *  FireBase Messaging Service
 *
 */
public class PPSDKFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

        // ～ FireBaseから削除された場合や、古いメッセージが削除された場合に呼び出される。 ～
        PPSDKManager.onDeletedMessages();
    }

    /**
     * super is not called here. The message and the application context go straight to the SDK,
     * which decides what action to take.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // ～ プッシュメッセージを受信した際に呼び出される。 ～
        // 引数. *remoteMessage :
        //    受信したRemoteMessage情報。PPSDKManagerに情報を渡す。
        // 備考. PPSDKManagerへ情報を渡し、必要なアクションはPPSDKにより実行される。

        PPSDKManager.onMessageReceived(getApplicationContext(), remoteMessage);
    }

    /**
     * The upstream message id string is passed through unchanged after the base class has handled
     * it.
     */
    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);

        // ～ アップストリームメッセージがFireBaseサーバーにより受信された際に呼び出される。 ～
        PPSDKManager.onMessageSent(s);
    }

    @Override
    public void onNewToken(String fcmRegistrationToken) {
        super.onNewToken(fcmRegistrationToken);
        // ～ Firebase の　registration Tokenが与えられた際、または更新された場合に呼び出される。 ～
        // 引数. *fcmRegistrationToken :
        //    アプリのFCM登録Tokenを保持。
        // 備考. PPSDKManagerへ情報を渡し、onTokenRefresh実行。

        Log.d("PPSDK Sample", "############# onNewToken");
        // Only the application context is passed, not the new token string, so the SDK refresh
        // works without the value received here.
        PPSDKManager.onTokenRefresh(getApplicationContext());
    }

    /**
     * Both the message id and the exception reach the SDK unchanged, after the base class has
     * handled them.
     */
    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);

        // ～ アップストリームメッセージが送れない場合に呼び出される。 ～
        PPSDKManager.onSendError(s, e);
    }
}
