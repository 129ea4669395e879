/*
 * Abstract base for a loading overlay binding that stores a message and a loading flag; each
 * subclass decides how setLoading is applied.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingStateBinding2 extends ViewDataBinding
{
    public String message;
    public Boolean loading;
    
    public LoadingStateBinding2(final int n, final View view, final Object o) {
        super(o, view, n);
    }
    
    public abstract void setLoading(final Boolean p0);
}
