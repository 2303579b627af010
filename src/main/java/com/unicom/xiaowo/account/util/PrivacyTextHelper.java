/*
 * Builds the privacy-agreement line of a TextView from a per-language template in LoginThemeConfig
 * and turns clause titles into clickable spans. fillPrivacyText splits the template, appends plain
 * parts directly and hands each clause title to buildClickableClause. That method styles the span
 * from the config, and on tap it either calls the clause's own listener or opens AgreeMentActivity
 * with the clause link. The language index from GlobalConfig selects both the template and the
 * displayed titles.
 */
package com.unicom.xiaowo.account.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.PrivacyItem;
import com.unicom.xiaowo.account.shield.UniAccountHelper;
import com.unicom.xiaowo.account.shield.ui.AgreeMentActivity;

/**
 * 隐私协议文案富文本构建。
 *
 * 分段约定：
 * - 偶数段（[0]、[2]...）：普通文字
 * - 奇数段（[1]、[3]...）：如果是"运营商服务条款"，按传入的 item 处理；
 *                          否则遍历 themeConfig.getPrivacyList() 比对中/英标题，
 *                          找到匹配的协议构建可点击 span
 */
public final class PrivacyTextHelper {

    /**
     * The span runs from 0 to the length of the localized title, so the whole title text is the
     * tap target.
     */
    private static SpannableString buildClickableClause(final Context context,
                                                          final PrivacyItem clause,
                                                          final LoginThemeConfig config) {
        SpannableString spannable = new SpannableString(
                clause.getTitleByLanguage(GlobalConfig.language.getValue()));
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A listener on the item takes over completely; the built-in page is opened only
                // when none is set.
                if (clause.getOnClickListener() != null) {
                    clause.getOnClickListener().onPrivacyClick(context, clause);
                    return;
                }
                try {
                    Intent intent = new Intent(context, AgreeMentActivity.class);
                    // Needed because context may be an application context rather than an
                    // Activity, and starting an Activity from one requires a new task; failures to
                    // start are printed and swallowed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_intent", clause.getLink());
                    intent.putExtra("web_title_name",
                            clause.getTitleByLanguage(GlobalConfig.language.getValue()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint drawState) {
                // Replaces the default link look with the config's colour, underline choice and
                // typeface.
                drawState.setColor(config.getClauseColor());
                drawState.setUnderlineText(config.isPrivacyClauseUnderLine());
                drawState.setTypeface(config.getPrivacyClauseTextViewTypeface());
            }
        };
        spannable.setSpan(span, 0,
                clause.getTitleByLanguage(GlobalConfig.language.getValue()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 填充隐私协议 TextView。
     * clause 为运营商自身条款。
     */
    public static void fillPrivacyText(Context context, TextView textView,
                                         LoginThemeConfig config, PrivacyItem clause) {
        try {
            // Cleared first because every later step appends, so a second call would otherwise add
            // to the previous text.
            textView.setText("");
            textView.setLineSpacing(8.0f, 1.0f);
            // Without LinkMovementMethod the ClickableSpans would not receive taps; the
            // transparent highlight hides the tap colour.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);

            String template = config.getPrivacyTemplate()[GlobalConfig.language.getValue()];
            // Example: "Agree &&Terms&& and &&Policy" splits into ["Agree ", "Terms", " and ",
            // "Policy"], so even indexes are plain text and odd indexes are clause titles; split
            // drops trailing empty parts.
            String[] parts = template.split("&&");

            for (int i = 0; i < parts.length; i++) {
                if (i % 2 == 0) {
                    textView.append(parts[i]);
                } else if (parts[i].equalsIgnoreCase("运营商服务条款")) {
                    textView.append(buildClickableClause(context, clause, config));
                } else {
                    // Matches against both the Chinese and English titles, ignoring case, and the
                    // first match wins; an odd part with no match is left out of the text
                    // entirely.
                    for (int j = 0; j < config.getPrivacyList().size(); j++) {
                        PrivacyItem item = config.getPrivacyList().get(j);
                        if (item.getTitleByLanguage(
                                        UniAccountHelper.Language.SIMPLECHINESE.getValue())
                                .equalsIgnoreCase(parts[i])
                                || item.getTitleByLanguage(
                                        UniAccountHelper.Language.ENGLISH.getValue())
                                .equalsIgnoreCase(parts[i])) {
                            textView.append(
                                    buildClickableClause(context, config.getPrivacyList().get(j), config));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
