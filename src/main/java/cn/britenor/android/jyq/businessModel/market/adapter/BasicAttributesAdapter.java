/*
 * Shows a list of attribute rows, each with a title, a content text derived from the attribute's
 * type, and a mandatory marker. setData stores the list and posts a selected MenuItem2 event on
 * the default EventBus for each item that already holds a plain value, so subscribers learn of
 * preselected values. onBindViewHolder turns the stored value into display text and reports row
 * taps through the optional ItemClickListener.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObjReverse;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObjectWithKVObj;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BasicAttributesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MenuObjectWithKVObj> list;
    private LayoutInflater inflater;
    private Context mContext;

    public BasicAttributesAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter for new data to
     * appear. Each call posts events again for every qualifying item, so repeated calls repeat
     * them.
     */
    public void setData(List<MenuObjectWithKVObj> list) {
        this.list = list;
        if (this.list != null) {
            for (MenuObjectWithKVObj o : list) {
                showInPreviewTitle(o);
            }
        }
    }

    private void showInPreviewTitle(MenuObjectWithKVObj menuObjectWithKVObj) {
        if (menuObjectWithKVObj == null) {
            return;
        }
        // An item qualifies only when its value is non-empty, is not "[0]" and contains no '{';
        // for example, "Red" posts an event while "[0]" and "{...}" do not. The event carries the
        // value as its name together with the target id, concat index and path.
        if (!TextUtils.isEmpty(menuObjectWithKVObj.getValue()) && !menuObjectWithKVObj.getValue().equals("[0]") && !menuObjectWithKVObj.getValue().startsWith("{") && menuObjectWithKVObj.getValue().indexOf("{") == -1) {
            MenuObject menuObject1 = new MenuObject();
            menuObject1.setTargetId(menuObjectWithKVObj.getTargetId());
            menuObject1.setConcatIndex(menuObjectWithKVObj.getConcatIndex());
            menuObject1.setName(menuObjectWithKVObj.getValue());
            menuObject1.setPath(menuObjectWithKVObj.getPath());
            MarketHolders.MenuItem2 menuItem = new MarketHolders.MenuItem2(menuObject1, menuObject1.getId(), menuObject1.getPath());
            menuItem.setSelected(true);
            EventBus.getDefault().post(menuItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_basic_attributes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final MenuObjectWithKVObj menuObjectWithKVObj = list.get(position);
            String title = menuObjectWithKVObj.getName();
            if (!TextUtils.isEmpty(title)) {
                viewHolder.tvTitle.setText(title);
            } else {
                viewHolder.tvTitle.setText("");
            }
            String content = menuObjectWithKVObj.getValue();
            String remark = menuObjectWithKVObj.getRemark();
            List<BaseKVObjReverse> valueList = menuObjectWithKVObj.getSubListWithKVObj();
            int selectedType = menuObjectWithKVObj.getType();
            if (!TextUtils.isEmpty(content)) {
                // Types 4 and 5 are multi-select: the value is a bracketed list of option values,
                // which is mapped back to option keys.
                boolean isMultiSelected = selectedType == 4 | selectedType == 5;
                if (isMultiSelected) {
                    //多选
                    List<String> selectedValues = Arrays.asList(content.replaceAll("\\[|\\]|\\s", "").split(","));
                    StringBuilder stringBuilderContent = new StringBuilder();
                    int size = valueList == null ? 0 : valueList.size();
                    // Output follows valueList order, not selection order: with options A=1, B=2,
                    // C=3 and the value "[3, 1]", the text is "A C ". A token that is not an
                    // integer is logged and skipped.
                    for (int i = 0; i < size; i++) {
                        BaseKVObjReverse baseKVObjReverse = valueList.get(i);
                        for (int j = 0; j < selectedValues.size(); j++) {
                            try {
                                if (Integer.valueOf(selectedValues.get(j)) == baseKVObjReverse.getValue()) {
                                    stringBuilderContent.append(baseKVObjReverse.getKey()).append(" ");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    viewHolder.tvContent.setText(stringBuilderContent);
                } else if (selectedType == 6) {//日期
                    try {
                        long date = Long.valueOf(content);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(new Date(date));
                        viewHolder.tvContent.setText(str);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (selectedType == 1) {
                    viewHolder.tvContent.setText(menuObjectWithKVObj.getRemark());
                } else {
                    viewHolder.tvContent.setText(content);
                }
            } else {
                // With no value, the remark is shown if present; otherwise the text is cleared so
                // a recycled row keeps no old content.
                if (!TextUtils.isEmpty(remark)) {
                    viewHolder.tvContent.setText(remark);
                } else {
                    viewHolder.tvContent.setText("");
                }
            }
            // Optional items (isOptional > 0) hide the marker and arrow with INVISIBLE, so the row
            // keeps its layout width.
            if (menuObjectWithKVObj.getIsOptional() > 0) {
                viewHolder.tvMandatory.setVisibility(View.INVISIBLE);
                viewHolder.ivMore.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvMandatory.setVisibility(View.VISIBLE);
                viewHolder.ivMore.setVisibility(View.VISIBLE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // getAdapterPosition gives the row's position at click time, which can
                        // differ from the bind position after items move. It is
                        // RecyclerView.NO_POSITION if the row was removed.
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(), menuObjectWithKVObj);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvMandatory)
        TextView tvMandatory;
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Null until setItemClickListener is called, and row taps are ignored while it is null.
     */
    public ItemClickListener itemClickListener;
    public interface ItemClickListener {
        void onItemClick(int position, MenuObjectWithKVObj menuObjectWithKVObj);
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
