package cn.britenor.android.jyq.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import cn.britenor.android.jyq.utils.StringUtil;

/**
 * EditText that can refuse emoji: with setLimitEmoji(true) typed or pasted text that contains an
 * emoji is dropped. The emoji filter stays in place next to any filters set later.
 */
public class UIEditText extends AppCompatEditText {
    private boolean limitEmoji;
    /**
     * Not initialised here: the TextView constructor already sets the filters from the layout
     * (android:maxLength) before this class's field initialisers would run.
     */
    private InputFilter[] userFilters;

    private final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (StringUtil.containsEmoji(source.subSequence(start, end).toString())) {
                return "";
            }
            return null;
        }
    };

    public UIEditText(Context context) {
        super(context);
    }

    public UIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitEmoji(boolean limitEmoji) {
        this.limitEmoji = limitEmoji;
        applyFilters();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        userFilters = filters == null ? new InputFilter[0] : withoutEmojiFilter(filters);
        applyFilters();
    }

    private InputFilter[] withoutEmojiFilter(InputFilter[] filters) {
        List<InputFilter> kept = new ArrayList<>();
        for (InputFilter f : filters) {
            if (emojiFilter == null || f != emojiFilter) {
                kept.add(f);
            }
        }
        return kept.toArray(new InputFilter[0]);
    }

    private void applyFilters() {
        if (userFilters == null) {
            userFilters = new InputFilter[0];
        }
        if (emojiFilter == null) {
            // Called from the TextView constructor, before the fields of this class are set.
            super.setFilters(userFilters);
            return;
        }
        if (limitEmoji) {
            InputFilter[] all = new InputFilter[userFilters.length + 1];
            System.arraycopy(userFilters, 0, all, 0, userFilters.length);
            all[userFilters.length] = emojiFilter;
            super.setFilters(all);
        } else {
            super.setFilters(userFilters);
        }
    }
}
