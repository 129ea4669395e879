/*
 * Lets dashboard rows open screens without knowing their host. The host implements navigate, and
 * openEvents builds the events flow's arguments on top of it.
 */
package app.callbacks;

import app.strings2.EventsStringKey;

import com.selsanex.helpers.Arguments;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import java.util.HashMap;

/**
 * What a branch's dashboard rows call on their screen: open another screen by flow, title and
 * arguments.
 */
public interface DashboardCallbacks {
    /**
     * This is the one method an implementer must supply, and openEvents routes through it.
     */
    void navigate(NavigationFlow flow, String title, Arguments arguments);

    /** The events row's "view all": the branch's events, the location under the key "locationId". */
    default void openEvents(String locationId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("locationId", locationId);
        navigate(NavigationFlow.LOCAL_EVENTS, EventsStringKey.EVENTS_TITLE.getKey(), new Arguments(map));
    }
}
