// Stand-in for the Commanders Act consent SDK's text block of the privacy pop-up (the SDK is not served by
// the registry): the content text, then the partners link.
package com.zentatix.lib.consent;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.consent.models.json.privacy.Customisation;

public class TCSimpleTextAreaView extends LinearLayout {

    public TCSimpleTextAreaView(Context context, String content, String linkText, ClickableSpan clickableSpan,
                                Customisation customisation) {
        super(context);
        setOrientation(VERTICAL);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        addView(contentView);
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
