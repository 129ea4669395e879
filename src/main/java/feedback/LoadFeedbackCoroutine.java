/*
 * Builds the feedback screen model from library information and posts it to the view model's
 * loading state. One run reads the information, turns feedback categories into an input section
 * and feedback links into a links section, drops any section that would be empty, and posts a
 * FeedbackSectionsModel of what remains. Null is posted when feedback or localized messages are
 * missing or no section survives. The body has no suspension points.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import com.selsanex.core.datamodels.Feedback;
import com.selsanex.core.datamodels.LibraryInformation;

import app.config.StringProvider;
import app.library.LibraryInformationLoader;
import app.strings2.FeedbackStringKey;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Supplies the information provider, strings source and loading state, and is handed on to
	 * every copy made by create.
	 */
	public final LicensesViewModel viewModel;

	public LoadFeedbackCoroutine(LicensesViewModel viewModel, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new LoadFeedbackCoroutine(this.viewModel, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Creates a fresh copy and runs its body directly, returning Unit.
		LoadFeedbackCoroutine loadFeedbackCoroutine = (LoadFeedbackCoroutine)this.create((CoroutineScope)p1, (Continuation)p2);
		Unit unit = Unit.INSTANCE;
		loadFeedbackCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure carried in the incoming result is rethrown before any work starts.
		kotlin.ResultKt.throwOnFailure(result);
		LicensesViewModel viewModel = this.viewModel;
		LibraryInformation information = ((LibraryInformationLoader)viewModel.getLibraryInformationProvider()).getLibraryInformation();
		MutableLiveData loadingState = viewModel.getLoadingState();
		FeedbackSectionsModel sections = null;
		Feedback feedback = information != null ? information.getFeedback() : null;
		Map<String, String> localizedMessages = information != null ? information.getLocalizedMessages() : null;
		StringProvider stringsDataSource = viewModel.getStringsDataSource();
		Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
		// Both feedback and localized messages are required; without either, sections stays null.
		if(feedback != null && localizedMessages != null) {
			List<String> categories = feedback.getCategories();
			FeedbackSection categorySection;
			if(categories != null) {
				ArrayList categoryItems = new ArrayList();

				for(String id : categories) {
					Intrinsics.checkNotNullParameter(id, "id");
					// Titles are looked up under "feedback_cat_" plus the id, falling back to the
					// raw id; for example, id "ui" looks up "feedback_cat_ui".
					String title = localizedMessages.get("feedback_cat_" + id);
					if(title == null) {
						title = id;
					}

					categoryItems.add(new FeedbackCategory(id, title));
				}

				// An empty list becomes null so that no section with zero items is built.
				if(categoryItems.isEmpty()) {
					categoryItems = null;
				}

				if(categoryItems != null) {
					String title = stringsDataSource.getStringForKey(FeedbackStringKey.CATEGORIES_TITLE.getKey());
					String subtitle = stringsDataSource.getStringForKey(FeedbackStringKey.CATEGORIES_SUBTITLE.getKey());
					categorySection = new FeedbackSection(new FeedbackSectionHeader("input", title, subtitle), categoryItems);
				} else {
					categorySection = null;
				}
			} else {
				categorySection = null;
			}

			Map<String, String> links = feedback.getLinks();
			FeedbackSection linkSection;
			if(links != null) {
				ArrayList linkItems = new ArrayList();

				for(Map.Entry<String, String> entry : links.entrySet()) {
					String id = entry.getKey();
					String url = entry.getValue();
					Intrinsics.checkNotNullParameter(id, "id");
					FeedbackLink link;
					// Links with a null URL are skipped; unlike categories, titles are looked up
					// by the bare id, falling back to the id.
					if(url == null) {
						link = null;
					} else {
						String title = localizedMessages.get(id);
						if(title == null) {
							title = id;
						}
						link = new FeedbackLink(id, title, url);
					}

					if(link != null) {
						linkItems.add(link);
					}
				}

				if(linkItems.isEmpty()) {
					linkItems = null;
				}

				if(linkItems != null) {
					String title = stringsDataSource.getStringForKey(FeedbackStringKey.LINK_TITLE.getKey());
					FeedbackSectionHeader header = new FeedbackSectionHeader("links", title, null);
					linkSection = new FeedbackSection(header, linkItems);
				} else {
					linkSection = null;
				}
			} else {
				linkSection = null;
			}

			// Null sections are dropped from the list
			ArrayList sectionList = (ArrayList) kotlin.collections.CollectionsKt.listOfNotNull(new FeedbackSection[]{categorySection, linkSection});
			FeedbackSectionsModel candidate = new FeedbackSectionsModel(sectionList);
			// If neither section survived, sections stays null, so null is posted rather than an
			// empty model.
			if(!sectionList.isEmpty()) {
				sections = candidate;
			}
		}

		// postValue may be called from a background thread; LiveData delivers the value on the
		// main thread.
		loadingState.postValue(sections);
		return Unit.INSTANCE;
	}
}
