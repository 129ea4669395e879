/*
 * Creates holders for plain text rows. Each row inflates item_text, must contain a text child, and
 * is bound into a LinkItemBinding held by a LinkViewHolder.
 */
package app.adapter2;

import app.home.LinkViewHolder;

import adapters.SettingsAdapter;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.LinkItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.R;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import java.util.List;

public final class TextSectionAdapter extends SettingsAdapter {

  public TextSectionAdapter(List list) {
    super(list);
  }

  @Override
  public final int getLayoutId() {
    // Must name the same layout that createViewHolder inflates.
    return R.layout.item_text;
  }

  @Override
  public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
    // The root must be a LinearLayoutButton, or this cast throws ClassCastException.
    LinearLayoutButton linearLayoutButton = (LinearLayoutButton) view;
    int missingId = R.id.text;
    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
    if (textView != null) {
      return new LinkViewHolder(new LinkItemBinding(linearLayoutButton, textView));
    }
    // Reached only when text is absent; the message carries the resource name of R.id.text.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
}
