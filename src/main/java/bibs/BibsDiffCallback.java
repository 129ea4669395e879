/*
 * Compares bib records when lists are diffed: d matches two records by id, and b compares their
 * full contents with equals.
 */
package bibs;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.core.datamodels.BibsData;

public final class BibsDiffCallback extends androidx.recyclerview.widget.b_2 {

	public static final BibsDiffCallback DIFF_CALLBACK = new BibsDiffCallback();

	@Override
	public final boolean d(Object oldItem, Object newItem) {

		BibsData oldBib = (BibsData)oldItem;
		BibsData newBib = (BibsData)newItem;

		// Ids are compared with areEqual, so two records whose ids are both null count as the same
		// item.
		return Intrinsics.areEqual(oldBib.getId(), newBib.getId());
	}

	@Override
	public final boolean b(Object oldItem, Object newItem) {
		return ((BibsData)oldItem).equals((BibsData)newItem);
	}
}
