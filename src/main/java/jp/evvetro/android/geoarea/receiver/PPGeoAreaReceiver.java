package jp.evvetro.android.geoarea.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import jp.evvetro.android.c.e_2;
import jp.evvetro.android.j.a.f_2;
import jp.evvetro.android.j.a.i_2;
import jp.evvetro.android.j.b;
import jp.evvetro.android.j.l_2;
import jp.evvetro.android.tasks.m;
import jp.evvetro.android.tasks.n;
import jp.evvetro.android.tasks.q;
import jp.evvetro.android.tasks.r;

/**
 * onReceive only queues a task; the stop and limit checks and all geofence handling run later
 * inside that task.
 */
public final class PPGeoAreaReceiver extends BroadcastReceiver {

    private void geofenceEnter(final Context context, GeofencingEvent geofencingEvent) {
        // Get the geofences that were triggered. A single event can trigger
        // multiple geofences.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        // An event with no triggering fences does nothing at all: nothing is passed to n.a and no
        // polygon refresh runs.
        if (triggeringGeofences == null || 0 == triggeringGeofences.size()){
            return;
        }
        l_2.a.b("[PPGeoAreaReceiver][geofenceEnter] ジオエリア検知位置情報: " + geofencingEvent.getTriggeringLocation());
        // This stays true unless "PolyGeoAreaLarge" is among the triggers; in that case the
        // refresh at the end is skipped.
        boolean polygonDetect = true;
        for (Geofence geo : triggeringGeofences) {
            l_2.a.b("[PPGeoAreaReceiver][geofenceEnter] 発生ID : " + geo.getRequestId());
            // Empty IDs are skipped before the ID comparisons below.
            if (TextUtils.isEmpty(geo.getRequestId())){
                continue;
            }

            // IDs are routed three ways: IDs that fail the "PolyGeoArea" check, the exact ID
            // "PolyGeoAreaLarge", and every other ID that passes the check.
            if (!StringsKt.startsWith(geo.getRequestId(), "PolyGeoArea", false)){
                //PPジオ.
                m.a.a(context, geo.getRequestId());
            } else if (Intrinsics.areEqual(geo.getRequestId(), "PolyGeoAreaLarge")){
                //Largeの場合、ポリジオ用ジオエリア設定抑止.
                polygonDetect = false;
            } else {
                //ポリジオでジオエリア検知上限到達していないことを確認.
                if(b.a.d(context)){
                    //ポリジオ.
                    jp.evvetro.android.j.a.g_2.a.f(context, geo.getRequestId());
                }
            }
        }

        // This runs once per event, after every fence has been routed.
        n.a.a(context, geofencingEvent);

            // This re-reads the limit condition that run checked earlier. When it is true, the e_2
            // call replaces the polygon refresh.
            if (jp.evvetro.android.tasks.b.a_4.a(context).a()){
                e_2.a_4.a().n(context);
            } else {
                Location location = geofencingEvent.getTriggeringLocation();
                setGeoAreaForPolygonDetect(context, polygonDetect, location);
            }

    }

    private void geofenceExit(final Context context, GeofencingEvent geofencingEvent) {
        // Get the geofences that were triggered. A single event can trigger
        // multiple geofences.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        if (triggeringGeofences == null || 0 == triggeringGeofences.size()){
            return;
        }
        l_2.a.b("[PPGeoAreaReceiver][geofenceExit] ジオエリア離脱位置情報: " + geofencingEvent.getTriggeringLocation());

        // Only IDs sent to m.a.b are collected here, so the list passed on may be empty.
        ArrayList<String> useIDArray = new ArrayList<>();

        for (Geofence geo : triggeringGeofences) {
            l_2.a.b("[PPGeoAreaReceiver][geofenceExit] 発生ID : " + geo.getRequestId());

            // Unlike on entry, empty request IDs are not skipped here.
            if (!StringsKt.startsWith(geo.getRequestId(), "PolyGeoArea", false)){
                //PPジオ.
                m.a.b(context, geo.getRequestId());
                useIDArray.add(geo.getRequestId());
            }

        }

        //PPジオ離脱検知.
        f_2.a.a(context, (List<String>) useIDArray);
        n.a.a(context, geofencingEvent);
        Location location = geofencingEvent.getTriggeringLocation();
        // Exit always passes true; only the entry path can suppress the refresh.
        setGeoAreaForPolygonDetect(context, true, location);

    }

    /**
     * This does nothing when polygonDetect is false.
     */
    private void setGeoAreaForPolygonDetect(Context context, boolean polygonDetect, Location location){
        if (polygonDetect){
            q.a.a(context, location, false, true);
        }
    }

    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            // ログ初期化.
            l_2.a.a(context);

            l_2.a.b("[PPGeoAreaReceiver][onReceive] onHandleIntent ---------------------------");

                // The task captures context and intent, so both must stay usable until r.a runs
                // it.
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        // Checks run in this order: the stop check, then the limit check, then
                        // parsing the event. A broadcast rejected early never reads the intent.
                        try {
                            // geoAreaの動作停止状態を考慮.
                            if (!i_2.a.g(context)){
                                //ジオ機能停止中の場合は、以降の処理を行わない.
                                l_2.a.b("[PPGeoAreaReceiver][onReceive] ジオ機能停止中のため、以降の処理を行わない.");
                                return;
                            }

                            if (jp.evvetro.android.tasks.b.a_4.a(context).a()){
                                l_2.a.b("[PPGeoAreaReceiver][onReceive] ジオ検知上限に達しているため、AT/LEFT処理を行わない.");
                                // The broadcast is dropped either way; e_2 is called only if the
                                // stop check still passes.
                                if (i_2.a.g(context)){
                                    l_2.a.b("[PPGeoAreaReceiver][onReceive] ジオ検知上限に達しているがジオ停止していないため、停止処理呼び出し.");
                                    e_2.a_4.a().n(context);
                                }
                                return;
                            }

                            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
                            // A null event or an event with an error is dropped without logging.
                            if (geofencingEvent == null) {
                                return;
                            }

                            if (geofencingEvent.hasError()) {
                                return;
                            }

                            // Get the transition type.
                            int geofenceTransition = geofencingEvent.getGeofenceTransition();

                            // Test that the reported transition was of interest.
                            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                                geofenceEnter(context, geofencingEvent);
                            } else
                                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                                geofenceExit(context, geofencingEvent);
                            }
                        } catch (Exception e) {
                            // Exceptions from the task are logged and swallowed here, so none
                            // escape the runnable.
                            l_2.a.b("[PPGeoAreaReceiver][onReceive] run : " + e.getMessage(), (Throwable) e);
                        }
                    }
                };
                r.a.a(context).e(task);
        } catch (Exception e) {
            // This catch only sees failures from log setup and queuing, not from the queued task.
            l_2.a.b("[PPGeoAreaReceiver][onReceive] : " + e.getMessage(), (Throwable) e);
        }
    }
}
