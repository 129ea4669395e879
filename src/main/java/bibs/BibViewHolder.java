/*
 * Holds one inflated bib item binding together with the strings source, message map and click
 * handler from the adapter, so binding a row can read them from the holder.
 */
package bibs;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.n0_2;

import app.shelves.ui.DashboardViewModel;
import app.ui.binding.BaseBibItemBinding;
import app.ui.webview.LambdaAdapter;

import java.util.Map;

public final class BibViewHolder extends n0_2 {

	public final BaseBibItemBinding binding;

	public final DashboardViewModel stringsDataSource;

	public final Map messages;

	public final LambdaAdapter onBibClicked;

	public BibViewHolder(BaseBibItemBinding binding, DashboardViewModel stringsDataSource, Map messages, LambdaAdapter onBibClicked) {

		super(binding.I);

		// Only the strings source and click handler are null-checked; binding and messages are
		// stored as given.
		Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
		Intrinsics.checkNotNullParameter(onBibClicked, "onBibClicked");

		this.binding = binding;
		this.stringsDataSource = stringsDataSource;
		this.messages = messages;
		this.onBibClicked = onBibClicked;
	}
}
