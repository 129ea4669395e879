package app.librarycard;

import android.os.Bundle;

import androidx.fragment.app.Z_2;

import com.selsanex.database.entities.LibraryCard;

import java.util.ArrayList;
import java.util.List;

import D2.g;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter whose item ids are the cards' hash codes, so equal cards share an id.
 */
public final class LibraryCardPagerAdapter extends g {
  public Object items;
  public ArrayList stableIds;

  @Override // D2.g
  public final int a() {
    return ((List) this.items).size();
  }

  @Override // D2.g
  public final long b(int i) {
    // The int hash code widens to a long id; n must check against ids built the same way.
    return ((LibraryCard) ((List) this.items).get(i)).hashCode();
  }

  @Override // D2.g
  public final boolean n(long j) {
    return this.stableIds.contains(Long.valueOf(j));
  }

  @Override // D2.g
  public final androidx.fragment.app.B_2 o(int i) {
    LibraryCard libraryCard = (LibraryCard) ((List) this.items).get(i);
    int size = ((List) this.items).size();
    Intrinsics.checkNotNullParameter(libraryCard, "libraryCard");
    LibraryCardHostFragment libraryCardHostFragment = new LibraryCardHostFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("libraryCard", libraryCard);
    // currentIndex is 1-based: position 0 becomes card 1 of totalCards.
    bundle.putInt("currentIndex", i + 1);
    bundle.putInt("totalCards", size);
    libraryCardHostFragment.c0(bundle);
    return libraryCardHostFragment;
  }

  public LibraryCardPagerAdapter(Z_2 z_2, androidx.lifecycle.x xVar) {
    super(z_2, xVar);
  }
}
