/*
 * Pages library cards through a ViewPager2 adapter, creating one host fragment per card.
 * submitList replaces the list and its id set together and refreshes the whole pager; the count,
 * ids and fragments all read that list, so submitList must run before the pager asks for items.
 */
package app.librarycard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selsanex.database.entities.LibraryCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryCardPagerAdapter extends FragmentStateAdapter {
  public Object items;
  public ArrayList stableIds;

  @Override
  public final int getItemCount() {
    return ((List) this.items).size();
  }

  @Override
  public final long getItemId(int i) {
    // The int hash code widens to a long id; containsItem must check against ids built the same way.
    return ((LibraryCard) ((List) this.items).get(i)).hashCode();
  }

  @Override
  public final boolean containsItem(long j) {
    // FragmentStateAdapter calls this to decide which existing fragments to keep after a change;
    // cards with equal hash codes share one id.
    return this.stableIds.contains(Long.valueOf(j));
  }

  @Override
  public final Fragment createFragment(int i) {
    LibraryCard libraryCard = (LibraryCard) ((List) this.items).get(i);
    int size = ((List) this.items).size();
    Intrinsics.checkNotNullParameter(libraryCard, "libraryCard");
    LibraryCardHostFragment libraryCardHostFragment = new LibraryCardHostFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("libraryCard", libraryCard);
    // The index is one-based: the third of three cards gets currentIndex 3 and totalCards 3.
    bundle.putInt("currentIndex", i + 1);
    bundle.putInt("totalCards", size);
    libraryCardHostFragment.setArguments(bundle);
    return libraryCardHostFragment;
  }

  public LibraryCardPagerAdapter(FragmentManager z_2, Lifecycle xVar) {
    super(z_2, xVar);
  }

  /** Pages the given cards, in order; their ids are their hash codes, as getItemId gives them. */
  public final void submitList(List cards) {
    ArrayList ids = new ArrayList();
    for (Object card : cards) {
      ids.add(Long.valueOf(card.hashCode()));
    }
    this.items = cards;
    this.stableIds = ids;
    // Every page is rebound, with no per-item diff.
    notifyDataSetChanged();
  }
}
