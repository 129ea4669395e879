/*
 * Resolves one of two values from a lazily supplied owner, chosen by the parity of caseId. Even
 * ids from 0 to 28 return the owner's j(). Odd ids from 1 to 27, and every id the switch does not
 * list, return the owner's i() when it is an androidx.lifecycle.i, or DefaultExtras.EMPTY
 * otherwise. An instance holds only the id and the Lazy, so repeated calls always take the same
 * branch.
 */
package app.checkout;

import kotlin.Lazy;
import app.extras.DefaultExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.e0_2;

public final class LiveDataValueLambda extends Lambda implements Function0 {
    public final int caseId;
    /**
     * Typed Object but set only from the constructor's Lazy parameter; every branch casts it back
     * to Lazy before reading.
     */
    public final Object ownerLazy;

    /**
     * caseId is not range checked. For example 29, 40 or -1 all fall to the default branch and
     * behave like an odd id.
     */
    public LiveDataValueLambda(Lazy lazy, int caseId) {
        super(0);
        this.caseId = caseId;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Reading the Lazy builds the owner on the first call of any branch; later calls
                // reuse that same owner.
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 1: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                // Owners that are not an androidx.lifecycle.i get DefaultExtras.EMPTY, so this
                // path answers even when the owner offers no i().
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 2:
                // Example: caseId 2 lands here and returns the owner's j(), exactly as 0 does. The
                // cast to e0_2 throws ClassCastException if the Lazy holds any other type.
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 3: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                // Same pairing as id 1: an owner of type i answers with its i(), any other owner
                // with the empty default.
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 4:
                // From here to 28 the two branch shapes alternate. A change meant for every even
                // id has to be made in each even case, or that id drifts from its pair.
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 5: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 6:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 7: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 8:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 9: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 10:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 11: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            // Example: 12 is even, so it returns j() of the owner, while 13 would return i() or
            // the empty default.
            case 12:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 13: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 14:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 15: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 16:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 17: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 18:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 19: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 20:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 21: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 22:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 23: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 24:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 25: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 26:
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            case 27: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }

            case 28:
                // The last listed even id; ids of 29 and above never reach a j() branch.
                return ((e0_2) ((Lazy) this.ownerLazy).getValue()).j();

            default: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                // Catches every id above 28 and every negative id, all taking the i()-or-empty
                // path shown for odd ids.
                return defaultsOwner != null ? defaultsOwner.i() : DefaultExtras.EMPTY;
            }
        }
    }
}
