/*
 * Handles geofence broadcasts by queuing the real work: onReceive sets up logging and enqueues a
 * task on TaskQueue, then returns. The task stops early if geo is not running or the detection
 * limit is reached. Otherwise it parses the GeofencingEvent and routes ENTER and EXIT transitions.
 * Each fence is routed by the prefix of its request ID: IDs not starting with "PolyGeoArea" go to
 * PPGeoTask, and "PolyGeoArea" fences drive polygon detection. After routing, the event location
 * is saved through GeoEventLocationTask and polygon detection is re-armed through
 * PolygonDetectTask, unless a "PolyGeoAreaLarge" fence entered or the limit has now been reached.
 */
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

import jp.evvetro.android.c.GeoController;
import jp.evvetro.android.j.GeoDetectionCheck;
import jp.evvetro.android.j.a.GeoState;
import jp.evvetro.android.j.a.PPGeoExitTask;
import jp.evvetro.android.j.a.PolygonGeoTask;
import jp.evvetro.android.tasks.GeoDetectionLimit;
import jp.evvetro.android.tasks.GeoEventLocationTask;
import jp.evvetro.android.tasks.PPGeoTask;
import jp.evvetro.android.tasks.PolygonDetectTask;
import jp.evvetro.android.tasks.TaskQueue;
import jp.evvetro.android.util.PPLog;

public final class PPGeoAreaReceiver extends BroadcastReceiver {

    /**
     * For example, entering fences "A", "PolyGeoAreaLarge" and "PolyGeoArea1" sends "A" to
     * PPGeoTask.enter, sends "PolyGeoArea1" to PolygonGeoTask if the limit check passes, and
     * leaves polygon detection unarmed.
     */
    private void geofenceEnter(final Context context, GeofencingEvent geofencingEvent) {
        // Get the geofences that were triggered. A single event can trigger
        // multiple geofences.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        // An event with no triggering fences does nothing at all: nothing is passed to
        // GeoEventLocationTask and no polygon refresh runs.
        if (triggeringGeofences == null || 0 == triggeringGeofences.size()){
            return;
        }
        PPLog.debug("[PPGeoAreaReceiver][geofenceEnter] ジオエリア検知位置情報: " + geofencingEvent.getTriggeringLocation());
        // Any "PolyGeoAreaLarge" fence in the event clears this flag, wherever it appears in the
        // list.
        boolean polygonDetect = true;
        for (Geofence geo : triggeringGeofences) {
            PPLog.debug("[PPGeoAreaReceiver][geofenceEnter] 発生ID : " + geo.getRequestId());
            // Null or empty IDs are skipped before the prefix test, so they reach no task.
            if (TextUtils.isEmpty(geo.getRequestId())){
                continue;
            }

            // The match is case-sensitive (ignoreCase false): "polygeoarea1" would go to
            // PPGeoTask, while "PolyGeoAreaLarge" must match exactly to suppress arming; each
            // other "PolyGeoArea" ID runs only while GeoDetectionCheck reports below the limit.
            if (!StringsKt.startsWith(geo.getRequestId(), "PolyGeoArea", false)){
                //PPジオ.
                PPGeoTask.INSTANCE.enter(context, geo.getRequestId());
            } else if (Intrinsics.areEqual(geo.getRequestId(), "PolyGeoAreaLarge")){
                //Largeの場合、ポリジオ用ジオエリア設定抑止.
                polygonDetect = false;
            } else {
                //ポリジオでジオエリア検知上限到達していないことを確認.
                if(GeoDetectionCheck.INSTANCE.isBelowLimit(context)){
                    //ポリジオ.
                    PolygonGeoTask.INSTANCE.onDetect(context, geo.getRequestId());
                }
            }
        }

        // Saved once per event, after every fence has been dispatched, whichever branches ran.
        GeoEventLocationTask.INSTANCE.save(context, geofencingEvent);

            // This re-reads the limit condition that run checked earlier. When it is true, the
            // GeoController call replaces the polygon refresh.
            if (GeoDetectionLimit.Companion.from(context).isReached()){
                GeoController.Companion.getInstance().stopGeo(context);
            } else {
                Location location = geofencingEvent.getTriggeringLocation();
                // With polygonDetect false this call does nothing.
                setGeoAreaForPolygonDetect(context, polygonDetect, location);
            }

    }

    private void geofenceExit(final Context context, GeofencingEvent geofencingEvent) {
        // Get the geofences that were triggered. A single event can trigger
        // multiple geofences.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        // As on enter, an event with no fences saves no location and arms nothing.
        if (triggeringGeofences == null || 0 == triggeringGeofences.size()){
            return;
        }
        PPLog.debug("[PPGeoAreaReceiver][geofenceExit] ジオエリア離脱位置情報: " + geofencingEvent.getTriggeringLocation());

        // Only IDs sent to PPGeoTask.exit are collected here, so the list passed on may be empty.
        ArrayList<String> useIDArray = new ArrayList<>();

        // On exit, "PolyGeoArea" fences are neither dispatched nor recorded.
        for (Geofence geo : triggeringGeofences) {
            PPLog.debug("[PPGeoAreaReceiver][geofenceExit] 発生ID : " + geo.getRequestId());

            if (!StringsKt.startsWith(geo.getRequestId(), "PolyGeoArea", false)){
                //PPジオ.
                PPGeoTask.INSTANCE.exit(context, geo.getRequestId());
                // Added after the exit call, so the list keeps the event's fence order.
                useIDArray.add(geo.getRequestId());
            }

        }

        //PPジオ離脱検知.
        PPGeoExitTask.INSTANCE.onExit(context, useIDArray);
        // On exit the location is saved with no limit re-check.
        GeoEventLocationTask.INSTANCE.save(context, geofencingEvent);
        Location location = geofencingEvent.getTriggeringLocation();
        // Passes true, so an exit always re-arms polygon detection, even when "PolyGeoAreaLarge"
        // is among the exiting fences.
        setGeoAreaForPolygonDetect(context, true, location);

    }

    /**
     * Does nothing when polygonDetect is false; otherwise passes the triggering location on as
     * given.
     */
    private void setGeoAreaForPolygonDetect(Context context, boolean polygonDetect, Location location){
        if (polygonDetect){
            PolygonDetectTask.INSTANCE.arm(context, location, false, true);
        }
    }

    /**
     * Returns right after enqueueing, so all geofence handling happens later on the queue. The
     * outer catch covers only log setup and enqueueing; failures inside the task are caught by its
     * own handler.
     */
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            // ログ初期化.
            PPLog.setup(context);

            PPLog.debug("[PPGeoAreaReceiver][onReceive] onHandleIntent ---------------------------");

                // The task captures context and intent, so both must stay usable until TaskQueue
                // runs it.
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // geoAreaの動作停止状態を考慮.
                            if (!GeoState.INSTANCE.isRunning(context)){
                                //ジオ機能停止中の場合は、以降の処理を行わない.
                                PPLog.debug("[PPGeoAreaReceiver][onReceive] ジオ機能停止中のため、以降の処理を行わない.");
                                return;
                            }

                            // Checked before the intent is parsed, so at the limit neither enter
                            // nor exit runs and no location is saved.
                            if (GeoDetectionLimit.Companion.from(context).isReached()){
                                PPLog.debug("[PPGeoAreaReceiver][onReceive] ジオ検知上限に達しているため、AT/LEFT処理を行わない.");
                                // The broadcast is dropped either way; GeoController is
                                // called only if the stop check still passes.
                                if (GeoState.INSTANCE.isRunning(context)){
                                    PPLog.debug("[PPGeoAreaReceiver][onReceive] ジオ検知上限に達しているがジオ停止していないため、停止処理呼び出し.");
                                    // Runs only when geo is still running, so stopGeo is not
                                    // repeated once geo has stopped.
                                    GeoController.Companion.getInstance().stopGeo(context);
                                }
                                return;
                            }

                            // Parsing happens inside the task, on the queue, rather than in
                            // onReceive.
                            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
                            if (geofencingEvent == null) {
                                return;
                            }

                            // An event with an error is dropped without being logged.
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
                                // Any other transition type, such as dwell, falls through and
                                // nothing is done.
                                geofenceExit(context, geofencingEvent);
                            }
                        } catch (Exception e) {
                            // Exceptions are logged and not rethrown, so a failing event does not
                            // escape the task.
                            PPLog.error("[PPGeoAreaReceiver][onReceive] run : " + e.getMessage(), e);
                        }
                    }
                };
                // The queue is obtained per call through TaskQueue.get(context).
                TaskQueue.INSTANCE.get(context).enqueue(task);
        } catch (Exception e) {
            // Catches failures in log setup or enqueueing, so onReceive itself never throws.
            PPLog.error("[PPGeoAreaReceiver][onReceive] : " + e.getMessage(), e);
        }
    }
}
