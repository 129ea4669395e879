/*
 * Names the operations a location editor can be opened for.
 */
package app.locations;


public enum ListAction {

    ADD,
    EDIT,
    DELETE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());


}
