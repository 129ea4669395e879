package app.logging;

import Bb.m_2;

import C7.i;

import E7.d_2;

import kotlin.jvm.internal.Intrinsics;

import I7.o_2;

import java.util.Map;
import java.util.Set;

public final class ErrorReporter {
    public final d_2 host;

    public ErrorReporter(d_2 host) {
        this.host = host;
    }

    /**
     * Sends the message as a new Throwable through the host's core queue; the Throwable is created
     * here, so its stack trace points at this method.
     */
    public final void reportError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Throwable throwable = new Throwable(message);
        o_2 core = this.host.a;
        core.n.a.a(new i(10, core, throwable));
    }

    public final void reportErrorsWithDetails(String message, Map errorDetails) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Each detail entry is queued before the error itself, so the details are queued first.
        // Keys and values must be Strings or the casts throw.
        for (Map.Entry entry : (Set<Map.Entry>) errorDetails.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            o_2 core = this.host.a;
            core.n.a.a(new m_2(core, key, value, 2));
        }
        reportError(message);
    }
}
