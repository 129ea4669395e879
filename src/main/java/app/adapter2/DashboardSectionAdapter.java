/*
 * Builds the view holders for one dashboard section list, with the single viewType fixed at
 * construction choosing both the row layout and how it is bound. getLayoutId and createViewHolder
 * switch on the same codes. Codes 0 to 6 cast the owner to HomeFragment, while any other code
 * falls back to the item_ layout and casts the owner to HomeSectionAdapter. For layouts bound by
 * hand, createViewHolder inflates the row, looks up each required child in a fixed order, wraps
 * the found views in a binding object and hands it with the owner to a holder. The first child not
 * found ends the lookup with a NullPointerException naming its resource id.
 */
package app.adapter2;

import items.ItemBinding;

import cards.CardBinding;

import app.adapter.HomeSectionAdapter;
import app.home.HomeSectionHolder;
import app.home.WebContentCardViewHolder;

import adapters.SettingsAdapter;

import sections.SectionBinding;
import sections.RatingButtonBinding;
import app.ui.binding.SectionHeaderBinding;

import androidx.viewbinding.ViewBindings;
import androidx.databinding.DataBindingUtil;
import rows.RowHolder;
import app.databinding.WebContentCardBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selsanex.R;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Every row this adapter creates uses the same layout, because neither getLayoutId nor
 * createViewHolder takes a position and both read only this.viewType.
 */
public final class DashboardSectionAdapter extends SettingsAdapter {

  /**
   * Section code read by both getLayoutId and createViewHolder; the two switches must be changed
   * together, so that the layout reported for a code matches the one inflated for it.
   */
  public final int viewType;
  /**
   * Passed to every holder this adapter creates. Its required runtime type depends on viewType:
   * HomeFragment for 0 to 6 and HomeSectionAdapter otherwise. A mismatch surfaces as a
   * ClassCastException inside createViewHolder.
   */
  public final Object owner;

  /**
   * The list goes to SettingsAdapter as given; owner and viewType are stored without checks, so a
   * wrong pairing only shows when the first holder is created.
   */
  public DashboardSectionAdapter(List list, Object owner, int viewType) {
    super(list);
    this.viewType = viewType;
    this.owner = owner;
  }

  @Override
  public final int getLayoutId() {
    // Codes 3 and 4 report the same item_web_base layout and differ only in the holder class
    // createViewHolder picks. Any code outside 0 to 6 reports item_, the same as code 1.
    switch (this.viewType) {
      case 0:
        return R.layout.item_account;
      case 1:
        return R.layout.item_;
      case 2:
        return R.layout.item_checkout;
      case 3:
        return R.layout.item_web_base;
      case 4:
        return R.layout.item_web_base;
      case 5:
        return R.layout.item_overview;
      case 6:
        return R.layout.item_overview_collection;
      default:
        return R.layout.item_;
    }
  }

  @Override
  public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    // id reported when a required child view is missing from the inflated layout
    int missingId = R.id.button_bar;
    Object owner = this.owner;
    switch (this.viewType) {
      case 0: {
        // Inflating with attachToRoot false takes layout params from parent but leaves attaching
        // the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        // The layout's root must be a LinearLayoutButton; the same view fills two slots of
        // RowHolder.
        LinearLayoutButton linearLayoutButton = (LinearLayoutButton) view;
        // Before each lookup missingRowId is set to the id about to be checked, so the exception
        // names the first absent child. For example, if delete and dragHandle exist but image does
        // not, the message names image.
        int missingRowId = R.id.delete;
        ImageView delete = (ImageView) ViewBindings.findChildViewById(view, R.id.delete);
        if (delete != null) {
          missingRowId = R.id.dragHandle;
          RelativeLayout dragHandle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.dragHandle);
          if (dragHandle != null) {
            missingRowId = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
              missingRowId = R.id.secondary;
              TextView secondary = (TextView) ViewBindings.findChildViewById(view, R.id.secondary);
              if (secondary != null) {
                missingRowId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                  RowHolder rowHolder = new RowHolder(linearLayoutButton, linearLayoutButton, delete, dragHandle, image, secondary, title);
                  return new HomeSectionHolder((HomeFragment) owner, rowHolder);
                }
              }
            }
          }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id back into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingRowId)));
      }
      case 1: {
        // Unlike cases 0, 2, 5 and 6, no child lookups are done here; the binding is built by
        // ItemBinding.inflate.
        ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new HomeSectionHolder((HomeFragment) owner, itemBinding);
      }
      case 2: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout, parent, false);
        // button_bar and buttons only need to be present; neither is passed on to CardBinding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.button_bar)) != null) {
          missingId = R.id.buttons;
          if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.buttons)) != null) {
            missingId = R.id.checkout;
            TextView checkout = (TextView) ViewBindings.findChildViewById(view, R.id.checkout);
            if (checkout != null) {
              missingId = R.id.hold;
              TextView hold = (TextView) ViewBindings.findChildViewById(view, R.id.hold);
              if (hold != null) {
                missingId = R.id.id_number;
                TextView idNumber = (TextView) ViewBindings.findChildViewById(view, R.id.id_number);
                if (idNumber != null) {
                  // The root is cast only after id_number is found, and this one FrameLayoutButton
                  // fills two slots of CardBinding.
                  FrameLayoutButton frameLayoutButton = (FrameLayoutButton) view;
                  missingId = R.id.requests;
                  TextView requests = (TextView) ViewBindings.findChildViewById(view, R.id.requests);
                  if (requests != null) {
                    missingId = R.id.stared;
                    TextView stared = (TextView) ViewBindings.findChildViewById(view, R.id.stared);
                    if (stared != null) {
                      missingId = R.id.starred;
                      TextView starred = (TextView) ViewBindings.findChildViewById(view, R.id.starred);
                      if (starred != null) {
                        CardBinding cardBinding = new CardBinding(frameLayoutButton, checkout, hold, idNumber, frameLayoutButton, requests, stared, starred, 4);
                        // The extra (byte) 0 argument makes Java pick a different
                        // HomeSectionHolder constructor overload from the one used with RowHolder
                        // or ItemBinding.
                        return new HomeSectionHolder((HomeFragment) owner, cardBinding, (byte) 0);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 3: {
        WebContentCardBinding contentBinding = WebContentCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // Codes 3 and 4 inflate the same WebContentCardBinding; code 3 wraps it in
        // HomeSectionHolder and code 4 in WebContentCardViewHolder.
        return new HomeSectionHolder((HomeFragment) owner, contentBinding, (byte) 0);
      }
      case 4: {
        WebContentCardBinding contentBinding = WebContentCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new WebContentCardViewHolder((HomeFragment) owner, contentBinding);
      }
      case 5: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overview, parent, false);
        ConstraintLayout buttonBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.button_bar);
        if (buttonBar != null) {
          missingId = R.id.bookshelf;
          MaterialButton bookshelf = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bookshelf);
          if (bookshelf != null) {
            missingId = R.id.bookshelf_label;
            TextView bookshelfLabel = (TextView) ViewBindings.findChildViewById(view, R.id.bookshelf_label);
            if (bookshelfLabel != null) {
              missingId = R.id.overview_image;
              ImageView overviewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.overview_image);
              if (overviewImage != null) {
                missingId = R.id.more;
                ImageView more = (ImageView) ViewBindings.findChildViewById(view, R.id.more);
                if (more != null) {
                  missingId = R.id.overview;
                  // overview must exist but is only checked, not stored in SectionBinding.
                  if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.overview)) != null) {
                    FrameLayoutButton frameLayoutButton = (FrameLayoutButton) view;
                    // rating is looked up before missingId is updated, so the else branch below
                    // sets it explicitly; without that, a missing rating would be reported as
                    // overview.
                    View ratingView = ViewBindings.findChildViewById(view, R.id.rating);
                    if (ratingView != null) {
                      // The rating child is bound as its own nested RatingButtonBinding rather
                      // than as a single view.
                      RatingButtonBinding rating = RatingButtonBinding.bind(ratingView);
                      missingId = R.id.subtitle;
                      FrameLayout subtitle = (FrameLayout) ViewBindings.findChildViewById(view, R.id.subtitle);
                      if (subtitle != null) {
                        missingId = R.id.overview_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.overview_title);
                        if (title != null) {
                          missingId = R.id.user_rating;
                          AppCompatRatingBar userRating = (AppCompatRatingBar) ViewBindings.findChildViewById(view, R.id.user_rating);
                          if (userRating != null) {
                            // SectionBinding is filled field by field; the root view goes into
                            // both rootView and itemButton.
                            SectionBinding sectionBinding = new SectionBinding();
                            sectionBinding.rootView = frameLayoutButton;
                            sectionBinding.buttonBar = buttonBar;
                            sectionBinding.bookshelf = bookshelf;
                            sectionBinding.bookshelfLabel = bookshelfLabel;
                            sectionBinding.image = overviewImage;
                            sectionBinding.more = more;
                            sectionBinding.itemButton = frameLayoutButton;
                            sectionBinding.rating = rating;
                            sectionBinding.subtitle = subtitle;
                            sectionBinding.title = title;
                            sectionBinding.userRating = userRating;
                            return new HomeSectionHolder((HomeFragment) owner, sectionBinding);
                          }
                        }
                      }
                    } else {
                      missingId = R.id.rating;
                    }
                  }
                }
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 6: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overview_collection, parent, false);
        // Case 6 keeps its own missing-id variable, starting at headerLayout because that child is
        // checked first.
        int missingCollectionId = R.id.headerLayout;
        View headerView = ViewBindings.findChildViewById(view, R.id.headerLayout);
        if (headerView != null) {
          int defaultFlags = SectionHeaderBinding.sDefaultFlags;
          // The header is an included layout, so it is bound through DataBindingUtil's mapper from
          // headerView and a fixed layout id, and the result is cast to SectionHeaderBinding.
          SectionHeaderBinding header = (SectionHeaderBinding) DataBindingUtil.sMapper.getDataBinder(null, headerView, 2131558454);
          missingCollectionId = R.id.new_order;
          MaterialButton newOrder = (MaterialButton) ViewBindings.findChildViewById(view, R.id.new_order);
          if (newOrder != null) {
            missingCollectionId = R.id.orderTitleLayout;
            View orderTitleView = ViewBindings.findChildViewById(view, R.id.orderTitleLayout);
            if (orderTitleView != null) {
              LinearLayout orderTitleLayout = (LinearLayout) orderTitleView;
              // The order title row has no binding class here, so it is wrapped in a ViewBinding
              // lambda whose getRoot returns that LinearLayout.
              ViewBinding orderTitle = () -> orderTitleLayout;
              missingCollectionId = R.id.recycler_view;
              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
              if (recyclerView != null) {
                missingCollectionId = R.id.sort_button;
                // sort_button must exist but is not kept.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.sort_button)) != null) {
                  missingCollectionId = R.id.sort_status;
                  TextView sortStatus = (TextView) ViewBindings.findChildViewById(view, R.id.sort_status);
                  if (sortStatus != null) {
                    missingCollectionId = R.id.sorting;
                    LinearLayoutButton sorting = (LinearLayoutButton) ViewBindings.findChildViewById(view, R.id.sorting);
                    if (sorting != null) {
                      missingCollectionId = R.id.collection_title;
                      TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.collection_title);
                      if (title != null) {
                        // The root must be a LinearLayout; it becomes the first argument of
                        // CardBinding.
                        LinearLayout linearLayout = (LinearLayout) view;
                        CardBinding cardBinding = new CardBinding(linearLayout, header, newOrder, orderTitle, recyclerView, sortStatus, sorting, title, 5);
                        return new HomeSectionHolder((HomeFragment) owner, cardBinding);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingCollectionId)));
      }
      default: {
        // Any viewType other than 0 to 6 lands here, and, unlike every other case, requires owner
        // to be a HomeSectionAdapter.
        ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        HomeSectionAdapter homeSectionAdapter = (HomeSectionAdapter) owner;
        return new HomeSectionHolder(homeSectionAdapter, itemBinding);
      }
    }
  }
}
