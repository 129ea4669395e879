package app.library;

import Ja.O_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class LocationTracker {
    public final k6.a_2 client;
    public final com.google.android.gms.location.LocationRequest locationRequest;
    public final LocationListener listener;

    /**
     * Builds the client and a single request that every requestLocationUpdates call reuses.
     */
    public LocationTracker(Context context, Function1 callback) {
        int locationApiValue = q6.a_2.a;
        R5.a_2 clientOptions = R5.b_2.g;
        R5.e_2 clientSettings = R5.e_2.b;
        O_2 clientApi = k6.a_2.i;
        this.client = new k6.a_2(context, clientApi, clientOptions, clientSettings);
        com.google.android.gms.location.LocationRequest request = com.google.android.gms.location.LocationRequest.t();
        request.Y();
        request.H = 5000L;
        q6.d_2.a(100);
        request.F = 100;
        this.locationRequest = request;
        // Created once and reused so removeLocationUpdates can match the registration made here.
        this.listener = new LocationListener(callback);
    }

    /**
     * Registration is posted to a handler, so this returns before the request has been processed.
     */
    public final void requestLocationUpdates() {
        k6.a_2 client = this.client;
        LocationRequest request = this.locationRequest;
        LocationListener listener = this.listener;
        // Updates are delivered on the main looper; the calling thread's looper is only a
        // fallback.
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            looper = Looper.myLooper();
            U5.m_2.h("invalid null looper", looper);
        }
        // The simple class name is the listener type; removal must use this same name.
        String listenerType = LocationListener.class.getSimpleName();
        U5.m_2.h("Listener must not be null", listener);
        E7.b_2 listenerHolder = new E7.b_2(looper, listener, listenerType);
        p5.q_2 updateCallback = new p5.q_2(client, listenerHolder);
        k6.b_2 registerCall = new k6.b_2(0, updateCallback, request);
        S5.k_2 registration = new S5.k_2();
        registration.b = registerCall;
        registration.c = updateCallback;
        registration.d = listenerHolder;
        registration.a = 2436;
        S5.h_2 listenerKey = (S5.h_2) listenerHolder.c;
        U5.m_2.h("Key must not be null", listenerKey);
        E7.b_2 registeredHolder;
        int methodKey;
        O_2 registerMethod = new O_2(registration, registeredHolder = (E7.b_2) registration.d, methodKey = registration.a);
        Q6.c_2 unregisterMethod = new Q6.c_2(registration, listenerKey);
        U5.m_2.h("Listener has already been released.", (S5.h_2) registeredHolder.c);
        S5.e_2 manager = client.h;
        w6.h_2 completion = new w6.h_2();
        manager.e(completion, methodKey, client);
        S5.B_2 task = new S5.B_2(new S5.y_2(registerMethod, unregisterMethod), completion);
        AtomicInteger counter = manager.i;
        S5.x message = new S5.x(task, counter.get(), client);
        // The registration is handed to the manager's handler thread.
        Handler handler = manager.m;
        handler.sendMessage(handler.obtainMessage(8, message));
    }

    public final void removeLocationUpdates() {
        R5.f_2 client = this.client;
        String listenerType = LocationListener.class.getSimpleName();
        LocationListener listener = this.listener;
        U5.m_2.h("Listener must not be null", listener);
        U5.m_2.e(listenerType, "Listener type must not be empty");
        // Removal is keyed by the listener type name plus the same listener instance used to
        // register.
        client.b(new S5.h_2(listenerType, listener), 2418).d(B.a_2.H, V6.f_2.F);
    }
}
