/*
 * Describes navigation to the web view screen through a fixed action id. It builds a Bundle with
 * titleKey, link, title and presenter, plus two fixed values: a null htmlText and isAvatarVisible
 * set to false. equals, hashCode and toString take those two constants into account so that they
 * agree with the Bundle contents.
 */
package feedback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;

import java.io.Serializable;

import app.util.BundleHelper;

public final class ToWebViewAction implements NavDirections {
  public final SettingsNavigationFlow link;
  public final Presenter presenter;
  public final String title;
  public final String titleKey;

  /**
   * The constructor's parameter order differs from the field order: presenter comes first, then
   * link, titleKey and title.
   */
  public ToWebViewAction(Presenter presenter, SettingsNavigationFlow settingsNavigationFlow,
      String titleKey, String title) {
    this.titleKey = titleKey;
    this.link = settingsNavigationFlow;
    this.presenter = presenter;
    this.title = title;
  }

  @Override public int getActionId() {
    return R.id.to_web_view_fragment;
  }

  @Override public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putString("titleKey", this.titleKey);
    // The class-level type checks run in field order. An unsupported link type throws after
    // titleKey has been put but before anything else is written.
    if (Parcelable.class.isAssignableFrom(SettingsNavigationFlow.class)) {
      bundle.putParcelable("link", (Parcelable) (Object) this.link);
    } else if (Serializable.class.isAssignableFrom(SettingsNavigationFlow.class)) {
      bundle.putSerializable("link", (Serializable) this.link);
    } else {
      throw new UnsupportedOperationException(SettingsNavigationFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // htmlText is always stored as null and isAvatarVisible as false; neither can be set through
    // this class.
    bundle.putString("htmlText", null);
    bundle.putString("title", this.title);
    if (Parcelable.class.isAssignableFrom(Presenter.class)) {
      bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
    } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
      bundle.putSerializable("presenter", (Serializable) this.presenter);
    } else {
      throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    bundle.putBoolean("isAvatarVisible", false);
    return bundle;
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ToWebViewAction)) return false;
    ToWebViewAction toWebViewAction = (ToWebViewAction) obj;
    // equals calls equals on titleKey and title, so both must be non-null; link and presenter are
    // compared by reference.
    return this.titleKey.equals(toWebViewAction.titleKey) && this.link == toWebViewAction.link && this.presenter == toWebViewAction.presenter && this.title.equals(toWebViewAction.title);
  }

  public int hashCode() {
    // Boolean.hashCode(false) is 1237 and stands for the constant isAvatarVisible. The factor 961
    // is 31 squared.
    return Boolean.hashCode(false)
        + BundleHelper.hashString(this.title, (((this.link.hashCode() + (this.titleKey.hashCode() * 31)) * 961) + this.presenter.hashCode()) * 31, 31);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ToWebViewFragment(titleKey=");
    sb.append(this.titleKey);
    sb.append(", link=");
    sb.append(this.link);
    sb.append(", htmlText=null, presenter=");
    sb.append(this.presenter);
    sb.append(", title=");
    return sb.append(this.title).append(", isAvatarVisible=false)").toString();
  }
}
