package ui.compose.layout;

import android.app.Activity;

import pool.LayoutCallback;

import core.LayoutConsumer;

/**
 * Adds and removes listeners for window layout updates.
 */
public interface v_2 {

    /**
     * Starts delivering the layout info of the given activity to the consumer.
     */
    void b(Activity activity, com.bumptech.glide.g executor, LayoutConsumer consumer);

    /**
     * Stops delivering layout updates to the given callback.
     */
    void a(LayoutCallback callback);
}
