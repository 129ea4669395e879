/*
 * Holds the same ordinal table as PostTypeSwitchMappings: BLOGS gives 1, NEWS gives 2, any other
 * constant gives 0. An absent constant is skipped through the caught NoSuchFieldError.
 */
package webcontent;

import com.selsanex.core.datamodels.webcontent.WebContentPostType;

public abstract class PostTypeSwitchMappingsAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] postTypeMapping = new int[WebContentPostType.values().length];
        try {
            postTypeMapping[WebContentPostType.BLOGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postTypeMapping[WebContentPostType.NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = postTypeMapping;
    }
}
