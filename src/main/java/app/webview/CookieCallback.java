package app.webview;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CookieCallback implements ValueCallback {
    public final String $cookie;
    public final WebViewModel this$0;

    public CookieCallback(WebViewModel webViewModel, String cookie) {
        this.this$0 = webViewModel;
        this.$cookie = cookie;
    }

    // Re-sets every stored cookie with its domain attribute pointed at the reset URL's host.
    @Override
    public final void onReceiveValue(Object obj) {
        Boolean booleanValue = (Boolean) obj;
        WebViewModel webViewModel = this.this$0;
        for (String entry : (List<String>) webViewModel.getCookies().getValue()) {
            // Limit 2 splits only at the first "=", so any "=" inside the value stays intact; each
            // entry needs at least one "=" for get(1) to exist.
            List split = kotlin.text.StringsKt.split(entry, new String[]{"="}, false, 2);
            // Attributes are split on "; "; element 0 is the cookie value itself.
            ArrayList arrayList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.text.StringsKt.split((String) split.get(1), new String[]{"; "}, false, 0));
            Iterator iterator = arrayList.iterator();
            int domainIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    domainIndex = -1;
                    break;
                }
                // Only the first attribute starting with lowercase "domain" is replaced, and the
                // match is case-sensitive. For "x=1; path=/; domain=d" the parts are "1", "path=/"
                // and "domain=d", so domainIndex ends at 2.
                if (kotlin.text.StringsKt.startsWith((String) iterator.next(), "domain", false)) {
                    break;
                }
                domainIndex++;
            }
            if (domainIndex >= 0 && domainIndex < arrayList.size()) {
                String cookieResetUrl = webViewModel.getCookieResetUrl();
                arrayList.set(domainIndex, " domain=" + (cookieResetUrl != null ? kotlin.text.StringsKt.removePrefix(cookieResetUrl, "https://") : null));
            }
            CookieManager instance = CookieManager.getInstance();
            String url = webViewModel.getCookieResetUrl();
            Object name = split.get(0);
            String cookieValue = name + "=" + kotlin.collections.CollectionsKt.joinToString(arrayList, "; ", "", "", -1, "...", null);
            instance.setCookie(url, cookieValue);
        }
        this.this$0.getNavigationUrl().setValue(this.$cookie);
    }
}
