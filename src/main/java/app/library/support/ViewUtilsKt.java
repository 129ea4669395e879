/*
 * View helpers: picking a drawable resource id for a MediaCategory, reading layout direction from
 * a ViewGroup's resources, and a visibility test that treats Buttons specially.
 */
package app.library.support;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.strings2.MediaCategory;
import kotlin.text.StringsKt;

public abstract class ViewUtilsKt {
    /**
     * Each listed category has its own fixed resource id; any category without a case falls to the
     * default id.
     */
    public static final int getMaterialIconRes(MediaCategory mediaCategory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaCategory, "<this>");
        switch (mediaCategory) {
            case ACCESSIBLE:
                return 2131230890;
            case AUDIOBOOK:
                return 2131230896;
            case BOOK:
                return 2131230900;
            case CDDVD:
                return 2131230912;
            case EBOOK:
                return 2131230933;
            case GAME:
                return 2131230953;
            case MAGAZINEJOURNAL:
                return 2131230974;
            case MOVIE:
                return 2131230977;
            case MUSIC:
                return 2131230982;
            case EQUIPMENT:
                return 2131230944;
            default:
                return 2131230988;
        }
    }

    public static final boolean isRtl(ViewGroup viewGroup) {
        Resources resources = viewGroup.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        // 1 is Android's View.LAYOUT_DIRECTION_RTL; this reads the resources' configuration, not
        // the view's resolved layout direction.
        return configuration.getLayoutDirection() == 1;
    }

    /**
     * Visibility 0 is View.VISIBLE, so INVISIBLE and GONE views both return false; only Buttons
     * have their text checked.
     */
    public static final boolean isVisibleView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this$isVisible");
        if (view instanceof Button) {
            Button button = (Button) view;
            // A button only counts as visible when it shows non-blank text.
            if (button.getVisibility() == 0) {
                CharSequence text = button.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "this.text");
                // Example: a visible Button with text "  " trims to empty and returns false, while
                // text "OK" returns true.
                if (!StringsKt.isBlank(StringsKt.trim(text))) {
                    return true;
                }
            }
        } else if (view.getVisibility() == 0) {
            return true;
        }
        return false;
    }
}
