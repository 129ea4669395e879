/*
 * Abstract binding for a text-input screen bound to a SearchViewModel: an input field and its
 * layout, an error text, a submit button, a progress bar and a toolbar. The 1 passed to the base
 * reserves one local observable slot. inflate goes through DataBindingUtil, which builds the
 * binding for the text_input_screen layout and returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.onboarding2.SearchViewModel;

public abstract class TextInputScreenBinding extends ViewDataBinding {
    public static final int viewCount;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView errorText;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public SearchViewModel viewModel;

    static {
        viewCount = 0;
    }

    public TextInputScreenBinding(DataBindingComponent bindingComponent, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, MaterialButton materialButton, ProgressBar progressBar, Toolbar toolbar) {
        super(bindingComponent, view, 1);
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.errorText = textView;
        this.submitButton = materialButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    public static TextInputScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.text_input_screen, root, attachToRoot);
    }
}
