// Stand-in for the Commanders Act consent SDK's category block of the privacy pop-up (the SDK is not served
// by the registry): the title, one line per category name, then the partners link.
package com.zentatix.lib.consent;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.Customisation;

import java.util.List;

public class TCCategoriesView<T extends TCCategory> extends LinearLayout {

    public TCCategoriesView(Context context, List<T> categories, String title, String linkText,
                            ClickableSpan clickableSpan, Customisation customisation) {
        super(context);
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        for (T category : categories) {
            TextView categoryView = new TextView(context);
            categoryView.setText(category.getName());
            addView(categoryView);
        }
        if (linkText != null) {
            SpannableString link = new SpannableString(linkText);
            link.setSpan(clickableSpan, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView linkView = new TextView(context);
            linkView.setText(link);
            linkView.setMovementMethod(LinkMovementMethod.getInstance());
            addView(linkView);
        }
    }
}
