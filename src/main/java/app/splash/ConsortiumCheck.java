/*
 * Answers two yes-or-no questions about consortium membership for StartupViewModel, using its
 * shared preference storage and library information provider; kind chooses the question. Kind 0
 * asks whether the current library is a consortium, preferring the stored parent information and
 * falling back to the loaded library information. Any other kind asks whether the stored selected
 * member subdomain belongs to a member of the stored parent consortium. Both return a non-null
 * Boolean.
 */
package app.splash;

import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;

import java.util.Iterator;
import java.util.List;

import app.library.LibraryInformationLoader;

public final class ConsortiumCheck implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StartupViewModel viewModel;

    public ConsortiumCheck(StartupViewModel startupViewModel, int i) {
        this.kind = i;
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched by value; 1 or any other number takes the member check.
        switch (this.kind) {
            case 0:
                StartupViewModel startupViewModel = this.viewModel;
                ParentLibraryInformation parentLibraryInformation = startupViewModel.sharedPreferenceStorage.getParentConsortiumInformation();
                Boolean consortiumFlag = parentLibraryInformation != null ? parentLibraryInformation.isConsortium() : null;
                // A null flag, whether from absent parent information or an unset flag, is not
                // read as false: it passes the decision on to the library information.
                if (consortiumFlag != null) {
                    return consortiumFlag;
                }
                // Fall back to the current library's consortium flag
                LibraryInformation libraryInformation = ((LibraryInformationLoader) startupViewModel.libraryInformationProvider).getLibraryInformation();
                Consortium consortium = libraryInformation != null ? libraryInformation.getConsortium() : null;
                Boolean consortiumFlag2 = consortium != null ? consortium.isConsortium() : null;
                // A missing link anywhere in the chain (no library information, no consortium, no
                // flag) yields false.
                return Boolean.valueOf(consortiumFlag2 != null ? consortiumFlag2.booleanValue() : false);
            default:
                StartupViewModel startupViewModel2 = this.viewModel;
                String str = startupViewModel2.sharedPreferenceStorage.getSelectedConsortiaMember();
                boolean zZ = false;
                // With no selected subdomain stored, the result is false and the parent
                // information is never read.
                if (str != null) {
                    ParentLibraryInformation parentLibraryInformation2 = startupViewModel2.sharedPreferenceStorage.getParentConsortiumInformation();
                    Consortium consortium2 = parentLibraryInformation2 != null ? parentLibraryInformation2.getConsortium() : null;
                    List<ConsortiumMember> list = consortium2 != null ? consortium2.getList() : null;
                    Object obj = null;
                    if (list != null) {
                        Iterator<ConsortiumMember> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next = it.next();
                            // This is an exact, case-sensitive string comparison. The first
                            // matching member ends the loop, so duplicate subdomains do not change
                            // the result.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((ConsortiumMember) next).getSubdomain(), str)) {
                                obj = next;
                                break;
                            }
                        }
                    }
                    // True when the stored subdomain belongs to a member of the consortium
                    zZ = obj != null;
                }
                return Boolean.valueOf(zZ);
        }
    }
}
