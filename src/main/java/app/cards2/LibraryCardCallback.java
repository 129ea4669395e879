/*
 * Members are passed as Object, so the row and the receiver must agree on their type.
 */
package app.cards2;

import app.adapter.Callback;

/** The consortium-member rows' callback: a tapped row hands its member here. */
public interface LibraryCardCallback extends Callback {
    void selectMember(Object member);
}
