/*
 * Lists FailureReason entries as single lines of styled text. Each line is the key, a space, then
 * the value: the key uses color_1, the value uses color_2, and both are 13 dp. The two colors are
 * read from resources once in the constructor and reused for every row.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.object.FailureReason;

import java.util.List;

public class FailReasonAdapter extends RecyclerView.Adapter<FailReasonAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<FailureReason> list;
    /**
     * color1 styles the key and color2 styles the value.
     */
    private int color1;
    private int color2;

    public FailReasonAdapter(Context context, List<FailureReason> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        color1 = context.getResources().getColor(R.color.color_1);
        color2 = context.getResources().getColor(R.color.color_2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_fail_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FailureReason item = list.get(position);
        holder.tvTip.setText(getContent(item.getItemKey(), item.getItemValue()));
    }

    /**
     * Example: key "Name" and value "too short" give "Name too short". The key span covers offsets
     * 0 to 5, the key plus its space, and the value spans cover only the appended value.
     */
    private SpannableStringBuilder getContent(String itemKey, String itemValue) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The space is part of the key's spannable, so it takes the key's color and size.
        Spannable S = new SpannableString(itemKey + " ");
        S.setSpan(new ForegroundColorSpan(color1), 0, S.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing true makes 13 a density-independent size, so the text keeps the same physical
        // size on screens of different density.
        S.setSpan(new AbsoluteSizeSpan(13, true), 0, S.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(S);
        Spannable value = new SpannableString(itemValue);
        value.setSpan(new AbsoluteSizeSpan(13, true), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setSpan(new ForegroundColorSpan(color2), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(value);
        return ssb;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTip)
        TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
