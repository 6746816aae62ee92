/*
 * Fills a lazy list scope with three sections in order. First comes a header built from the icon,
 * title, colour and subtitle, then one entry per item, then a footer with its text and click
 * action. The item section is skipped entirely when items is empty, so the footer then follows the
 * header directly. Each section's content is wrapped in a z2.c with its own fixed number.
 */
package app.lorvolio;

import app.actions2.ListItemContent;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenLambdaAdapter;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.RecentServiceListLambda;

import java.util.List;

public final class DashboardContent implements xs.l {
    public final List items;
    public final int iconRes;
    public final String title;
    public final long textColor;
    public final String subtitle;
    public final String footerText;
    public final xs.a_2 onFooterClick;

    public DashboardContent(List items, int iconRes, String title, long textColor, String subtitle, String footerText, xs.a_2 onFooterClick) {
        this.items = items;
        this.iconRes = iconRes;
        this.title = title;
        this.textColor = textColor;
        this.subtitle = subtitle;
        this.footerText = footerText;
        this.onFooterClick = onFooterClick;
    }

    @Override
    public final Object invoke(Object obj) {
        l1.s_2 lazyScope = (l1.s_2) obj;
        lazyScope.getClass();
        // The constructor's argument order differs from this class's: colour comes before title.
        LoginAlertContent loginAlertContent = new LoginAlertContent(this.iconRes, this.textColor, this.title, this.subtitle);
        l1.s_2.a(lazyScope, (Object) null, new z2.c(loginAlertContent, true, 665968999), 3);
        List list = this.items;
        if (!list.isEmpty()) {
            int size = list.size();
            // Reached only for a non-empty list. The count and both lambdas are all built from the
            // same list reference.
            l1.s_2.b(lazyScope, size, new RecentServiceListLambda(list, 2), new z2.c(new ListItemContent(3, list), true, 278173131), 4);
        }
        ScreenLambdaAdapter screenLambdaAdapter = new ScreenLambdaAdapter(this.footerText, this.onFooterClick, 19);
        l1.s_2.a(lazyScope, (Object) null, new z2.c(screenLambdaAdapter, true, -1895786466), 3);
        return is.z_2.a;
    }
}
