package app.locations;

import n6.f3;

/**
 * Actions a location list screen can be opened for; passed to the editor fragment through its
 * arguments bundle.
 */
public enum ListAction {

    ADD,
    EDIT,
    DELETE;

    private static final y9.a_2 $ENTRIES = f3.a(values());


}
