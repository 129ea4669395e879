/*
 * Shows a list of bib records as rows. g inflates a bib item binding and wraps it in a
 * BibViewHolder that carries the adapter's strings source, messages and click handler; a reports
 * the size of the bibs list; f binds the record at a position. Binding stores the record on the
 * item binding, writes a content description, then either starts a Glide cover request or applies
 * a placeholder, and in both cases attaches a click handler to the row. The shared
 * BibsDiffCallback is passed to the superclass constructor.
 */
package bibs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.n0_2;

import app.adapters.SettingsAdapter;
import app.images.CoverImageTarget;
import app.images.ImageLoadingListener;
import app.library.support.ContentDescriptions;
import app.library.support.CoverPlaceholder;
import app.locations.BibClickTarget;
import app.shelves.ui.DashboardViewModel;
import app.ui.binding.BaseBibItemBinding;
import app.ui.binding.BibItemButtonBinding;
import app.ui.webview.LambdaAdapter;
import app.ui.webview.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.BriefInfo;
import com.selsanex.core.datamodels.Jacket;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;
import java.util.Map;

import w5.f_2;

public final class BibsAdapter extends SettingsAdapter {

	/**
	 * Positions given to f index straight into this list, and a reports its size, so both read the
	 * same list.
	 */
	public final List bibs;

	public final DashboardViewModel stringsDataSource;

	public final Map messages;

	public final LambdaAdapter onBibClicked;

	public BibsAdapter(List bibs, DashboardViewModel stringsDataSource, Map messages, LambdaAdapter onBibClicked) {

		super(BibsDiffCallback.DIFF_CALLBACK);

		Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
		this.bibs = bibs;
		this.stringsDataSource = stringsDataSource;
		this.messages = messages;
		this.onBibClicked = onBibClicked;
	}

	@Override
	public final n0_2 g(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		int defaultId = BaseBibItemBinding.DEFAULT_ID;
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// Each call inflates a fresh binding not attached to the parent; the new holder receives
		// the adapter's three collaborators so f can read them per row.
		BaseBibItemBinding binding = (BaseBibItemBinding)DataBindingUtil.inflate(inflater, 2131558533, parent, false, null);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		return new BibViewHolder(binding, this.stringsDataSource, this.messages, this.onBibClicked);
	}

	@Override
	public final int a() {
		return this.bibs.size();
	}

	@Override
	public final void f(n0_2 holder, int i) {

		BibViewHolder viewHolder = (BibViewHolder)holder;
		BibsData bibsData = (BibsData)this.bibs.get(i);
		Intrinsics.checkNotNullParameter(bibsData, "bibsData");
		BaseBibItemBinding binding = viewHolder.binding;
		// The cast assumes every holder's binding is a BibItemButtonBinding; the record is stored
		// on it and bit 0 of dirtyFlags is set while holding the binding's monitor, before the
		// calls below.
		BibItemButtonBinding itemBinding = (BibItemButtonBinding)binding;
		itemBinding.bibData = bibsData;
		synchronized(itemBinding) {
			itemBinding.dirtyFlags |= 1L;
		}

		itemBinding.e(4);
		itemBinding.C();
		// The description is built by ContentDescriptions from the record plus the holder's
		// strings source and messages.
		binding.actionButton.setContentDescription(ContentDescriptions.describe(bibsData, viewHolder.stringsDataSource, viewHolder.messages));
		Intrinsics.checkNotNullParameter(binding, "binding");
		// Target and listener are built before it is known whether a URL exists; they are only
		// used on the cover path below.
		CoverImageTarget target = new CoverImageTarget(1, binding, bibsData);
		ImageLoadingListener listener = new ImageLoadingListener(1, bibsData, binding);
		BriefInfo briefInfo = bibsData.getBriefInfo();
		// The cover request is made only when the brief info, its jacket and the jacket's final
		// URL are all non-null; if any is null, control falls through to the placeholder path.
		if(briefInfo != null) {
			Jacket jacket = briefInfo.getJacket();
			if(jacket != null) {
				String finalUrl = jacket.getFinalUrl();
				if(finalUrl != null) {
					Context context = binding.I.getContext();
					Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
					// Glide loads finalUrl with the listener attached, and the request is then run
					// into the target built for this binding and record.
					RequestBuilder request = (RequestBuilder)((RequestBuilder)Glide.c(context).d().B(finalUrl).d(c5.m_2.d)).A(listener).o(new v5.b_2(0L));
					request.z(target, null, request, f_2.a);
					binding.l();
					View root = binding.I;
					Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
					// The click handler is set on every bind, so a reused holder is given a
					// handler built with its current record.
					ViewUtilsKt.setOnClickHandler(root, new BibClickTarget(9, viewHolder, bibsData));
					// Returning here skips the placeholder path, which repeats the same finishing
					// steps.
					return;
				}
			}
		}

		// No cover image available
		CoverPlaceholder.apply(bibsData, binding);
		// Same finishing steps as the cover path, so the binding call and click handler happen
		// whether or not a cover URL exists.
		binding.l();
		View root = binding.I;
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		ViewUtilsKt.setOnClickHandler(root, new BibClickTarget(9, viewHolder, bibsData));
	}
}
