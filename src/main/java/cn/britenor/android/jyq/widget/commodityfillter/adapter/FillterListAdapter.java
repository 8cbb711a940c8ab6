/*
 * Displays Filter rows in three layouts (header, price range and option grid) and keeps
 * resultList, a running list of chosen SelectTarget values that is deduplicated and pushed to
 * DataManager.getInstance(). Selections reach it from setData and from each grid row's own
 * SelectTargetListAdapter, whose observer also records picks on the Filter and redraws that row.
 * They also come from the price watchers, which write bounds into the filter's first option. The
 * 'all' links open a CommodityFillterSub popup filled by GetSelectTargetRequest. As a
 * DataChangedObserver the adapter trims or extends resultList on DataManager events; reset clears
 * every selection and recycle unregisters the adapter.
 */
package cn.britenor.android.jyq.widget.commodityfillter.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.OnMultiClickListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.commodityfillter.manager.DataManager;
import cn.britenor.android.jyq.widget.commodityfillter.object.DataChangedObserver;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.object.ObserverData;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetSelectTargetRequest;
import cn.britenor.android.jyq.widget.commodityfillter.utils.ListUtil;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillterSub;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FillterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DataChangedObserver {
    /**
     * 普通布局
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    /**
     * 自定义价格输入
     */
    public static final int VIEW_TYPE_ENTER_PRICE = 1;
    /**
     * 头布局
     */
    public static final int VIEW_TYPE_TITLE = 2;
    private LayoutInflater inflater;
    private static final String TAG = "FillterListAdapter";
    private Context context;
    /**
     * One Filter per row, indexed by adapter position; setData replaces this reference with the
     * caller's list.
     */
    private List<Filter> fillterList = new ArrayList<>();
    /**
     * Each nested option adapter created in onBindViewHolder is kept here so that reset and
     * recycle can reach it.
     */
    private List<SelectTargetListAdapter> adapterList = new ArrayList<>();
    /**
     * Selected-value labels of grid rows, cleared by reset; the contains check stops a recycled
     * holder's label being added twice.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Popup from the latest clickAll call; each click builds a new one and replaces this
     * reference.
     */
    private CommodityFillterSub commodityFillterSub;
    private View subCommodityFillterParentView;
    /**
     * Price input fields of price rows, emptied by reset; a recycled holder's fields are added
     * only once.
     */
    private List<EditText> editTextList = new ArrayList<>();
    private int categoryId;
    private int source;
    /**
     * Shared selection for all rows. Each publish to DataManager first runs
     * ListUtil.removeDuplicate and stores the returned list back here, so this field can point to
     * a new list object afterwards.
     */
    private List<SelectTarget> resultList = new ArrayList<>();
    private CommodityFillter commodityFillter;

    public FillterListAdapter(Context context, CommodityFillter commodityFillter, View subCommodityFillterParentView) {
        this.context = context;
        this.commodityFillter = commodityFillter;
        this.subCommodityFillterParentView = subCommodityFillterParentView;
        inflater = LayoutInflater.from(context);
        // recycle() unregisters this adapter; setData() registers it again.
        DataManager.getInstance().registerObserver(this);
    }

    /**
     * For each non-null filter with options, collects the options already marked selected into one
     * overall list and into that filter's selected value, then publishes the overall list and
     * redraws. Example: filter A with options x (selected) and y, plus filter B with z (selected),
     * gives A [x] and B [z] and publishes [x, z]. The list itself must not be null, since the loop
     * iterates it directly.
     */
    public void setData(final List<Filter> fillterList, int source, int categoryId) {
        this.fillterList = fillterList;
        this.source = source;
        this.categoryId = categoryId;
        DataManager.getInstance().registerObserver(this);
        List<SelectTarget> list = new ArrayList<>();
        for (Filter filter : fillterList) {
            if (filter == null) continue;
            List<SelectTarget> optionList = filter.getOptionList();
            if (optionList != null) {
                List<SelectTarget> list2 = new ArrayList<>();
                for (SelectTarget target : optionList) {
                    if (target.isSelected()) {
                        list.add(target);
                        list2.add(target);
                    }
                }
                filter.addSelectedValue(list2);
            }
        }
        addToCallbackList(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the new picks to resultList, deduplicates them and reports the whole list to
     * DataManager. When onSubDataSelected passes resultList itself, addAll doubles every entry and
     * removeDuplicate collapses them again.
     */
    private void addToCallbackList(List<SelectTarget> list) {
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        resultList.addAll(list);
        resultList = ListUtil.removeDuplicate(resultList);
        DataManager.getInstance().notifyDataSelected(resultList);
    }

    /**
     * Call this when the adapter is discarded. It stops receiving DataManager events, and each
     * nested option adapter is recycled too.
     */
    public void recycle() {
        DataManager.getInstance().unregisterObserver(this);
        if (adapterList != null) {
            for (SelectTargetListAdapter adapter : adapterList) {
                adapter.recycle();
            }
        }
    }

    /**
     * Important filters become headers and price filters become range input rows; every other
     * display type falls back to the grid layout.
     */
    @Override
    public int getItemViewType(int position) {
        //如果是头布局
        if (Filter.DISPLAY_TYPE_IMPORTANT == fillterList.get(position).getDisplayType())
            return VIEW_TYPE_TITLE;
        else if (Filter.DISPLAY_TYPE_PRICE == fillterList.get(position).getDisplayType())
            return VIEW_TYPE_ENTER_PRICE;
        else
            return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ENTER_PRICE)
            return new ViewHolderEnterPrice(inflater.inflate(R.layout.commodity_fillter_type_enter_price, parent, false));
        else if (viewType == VIEW_TYPE_TITLE)
            return new ViewHolderHeader(inflater.inflate(R.layout.commodity_fillter_type_header, parent, false));
        else return new ViewHolderNormal(inflater.inflate(R.layout.commodity_fillter_type_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Filter filter = fillterList.get(position);
        if (holder instanceof ViewHolderEnterPrice) {
            ViewHolderEnterPrice viewHolderValue = (ViewHolderEnterPrice) holder;
            viewHolderValue.tvName.setText(filter.getSelectorName());
            //更新输入框监听内部的position
            viewHolderValue.myCustomEditTextNameListener1.updatePosition(holder.getAdapterPosition());
            viewHolderValue.myCustomEditTextNameListener2.updatePosition(holder.getAdapterPosition());
            if (editTextList == null) editTextList = new ArrayList<>();
            if (!editTextList.contains(viewHolderValue.etPrice1))
                editTextList.add(viewHolderValue.etPrice1);
            if (!editTextList.contains(viewHolderValue.etPrice2))
                editTextList.add(viewHolderValue.etPrice2);
            // Only the first option of a price filter carries the range. Bounds of zero or less
            // are not written, so the field keeps its current text. A written value fires the
            // row's watcher, which tries to parse it back into the same option.
            if (filter.getOptionList() != null && filter.getOptionList().size() > 0) {
                SelectTarget selectTarget = filter.getOptionList().get(0);
                if (selectTarget != null) {
                    if (selectTarget.getStartPrice() > 0)
                        viewHolderValue.etPrice1.setText(MoneyUtils.getMoneyToString(selectTarget.getStartPrice()));
                    if (selectTarget.getEndPrice() > 0)
                        viewHolderValue.etPrice2.setText(MoneyUtils.getMoneyToString(selectTarget.getEndPrice()));
                }
            }
        } else if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal viewHolder = (ViewHolderNormal) holder;
            viewHolder.tvName.setText(filter.getSelectorName());
            viewHolder.tvAll.setVisibility(filter.getHasAll() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.tvSelected.setText(filter.getSelectedValue());
            if (textViewList == null) textViewList = new ArrayList<>();
            if (!textViewList.contains(viewHolder.tvSelected))
                textViewList.add(viewHolder.tvSelected);
            // setOnClickListener replaces the previous listener, so a recycled holder opens the
            // filter of the row it now shows.
            viewHolder.tvAll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    clickAll(filter);
                }
            });
            // A new SelectTargetListAdapter is built on every bind and laid out as a three-column
            // grid. Nested scrolling is off so the outer list does the scrolling.
            if (filter.getOptionList() != null) {
                viewHolder.subMenu.setNestedScrollingEnabled(false);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                viewHolder.subMenu.setLayoutManager(layoutManager);
                final SelectTargetListAdapter adapter = new SelectTargetListAdapter(context);
                adapter.addSelectedTargetObserver(new Observer() {
                    @Override
                    public void update(Observable observable, Object o) {
                        // Payloads other than ObserverData are ignored. A pick is recorded on the
                        // filter and the row is redrawn to show it. The picks are then merged into
                        // resultList and published.
                        if (o == null || !(o instanceof ObserverData)) return;
                        List<SelectTarget> list = ((ObserverData) o).getList();
                        filter.addSelectedValue(list);
                        MyApplication.post(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the position captured at bind time, not the holder's
                                // current adapter position.
                                notifyItemChanged(position);
                            }
                        });
                        addToCallbackList(list);
                    }
                });
                if (adapterList == null) adapterList = new ArrayList<>();
                if (!adapterList.contains(adapter)) adapterList.add(adapter);
                adapter.setMulti(filter.getIsMulti() == 1);
                viewHolder.subMenu.setAdapter(adapter);
                adapter.setData(filter.getOptionList());
            }
        } else if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader viewHolder = (ViewHolderHeader) holder;
            viewHolder.tvCategoryName.setText(filter.getSelectorName());
            // An empty or null subName shows R.string.all2; otherwise the subName is followed by '
            // >'.
            viewHolder.tvAll.setText(TextUtils.isEmpty(filter.getSubName()) ? context.getString(R.string.all2)
                    : filter.getSubName() + " >");
            viewHolder.tvAll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    clickAll(filter);
                }
            });
        }
    }

    /**
     * 全部
     *
     * @param filter
     */
    private void clickAll(final Filter filter) {
        // Opens the popup listing every value of one filter. It first resets the selected values
        // of all filters, then merges all options of the clicked filter, selected or not, into
        // resultList. The deduplicated list becomes an id string, and the values are requested for
        // this filter's selector type, source and category; the response fills a new
        // CommodityFillterSub. A null filter only shows an error toast.
        if (filter == null) {
            ToastUtils.showShort(context.getString(R.string.data_error));
            return;
        }
        //1.首先其余的参数重置,请求接口获取数据填充到弹出层
        if (fillterList != null) {
            for (Filter filter1 : fillterList) {
                if (filter1 != null)
                    filter1.resetSelectedValue();
            }
        }
        if (filter.getOptionList() != null) {
            resultList.addAll(filter.getOptionList());
        }
        resultList = ListUtil.removeDuplicate(resultList);
        String ids = ListUtil.getSelectorByList(resultList);
        commodityFillterSub = new CommodityFillterSub(context, commodityFillter, subCommodityFillterParentView);
        // On dismiss, the popup held in the field at that moment is recycled.
        commodityFillterSub.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (commodityFillterSub != null)
                    commodityFillterSub.recycler();
            }
        });
        GetSelectTargetRequest.createRequest(source, filter.getSelectorType(), ids, categoryId,
                new UiResponseListener<List<SelectTarget>>(context, true) {
                    @Override
                    public void onResponseSuccess(List<SelectTarget> response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        if (response == null) {
                            ToastUtils.showShort(FillterListAdapter.this.context.getString(R.string.data_error));
                            return;
                        }
                        // Reads commodityFillterSub when the response arrives, so it shows
                        // whichever popup the latest click created.
                        commodityFillterSub.show(filter, response);
                    }
                }).sendRequest();
    }

    /**
     * Clears every selection. Important filters get their subName set back to the 'all' string,
     * every option is unselected with both price bounds set to 0, and resultList is emptied.
     * Nested adapters are reset, selected labels and price fields are blanked, and the whole list
     * is redrawn. reset makes no DataManager call of its own.
     */
    public void reset() {
        if (fillterList != null) {
            for (Filter filter : fillterList) {
                if (filter == null) continue;
                if (filter.getDisplayType() == Filter.DISPLAY_TYPE_IMPORTANT) {
                    try {
                        // If the string lookup throws, the literal fallback below is used.
                        filter.setSubName(context.getString(R.string.all));
                    } catch (Exception e) {
                        filter.setSubName("全部");
                    }
                }
                List<SelectTarget> optionList = filter.getOptionList();
                if (optionList != null) {
                    for (SelectTarget target : optionList) {
                        target.setSelected(false);
                        target.setStartPrice(0);
                        target.setEndPrice(0);
                    }
                }
            }
        }
        if (resultList != null)
            resultList.clear();
        if (adapterList != null) {
            for (SelectTargetListAdapter adapter : adapterList) {
                adapter.reset();
            }
        }
        if (textViewList != null) {
            for (TextView textView : textViewList) {
                textView.setText("");
            }
        }
        if (editTextList != null) {
            for (EditText editText : editTextList) {
                // Clearing a price field fires onTextChanged with empty text, which unsets that
                // bound and publishes nothing.
                editText.setText("");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fillterList == null ? 0 : fillterList.size();
    }

    /**
     * Drops a removed value in two passes. First, resultList loses every entry with the same name
     * as menuBase, or, when menuBase is a SelectTarget, the same target id; removing 'Red' from
     * [Red, Blue] leaves [Blue]. An exception there, such as a null name, redraws and moves on.
     * The second pass asks each filter to remove, from its selected list, a probe SelectTarget
     * carrying menuBase's id and name.
     */
    @Override
    public void onDataRemovedFromList(MenuBase menuBase) {
        try {
            resultList = ListUtil.removeDuplicate(resultList);
            for (Iterator<SelectTarget> iterator = resultList.iterator(); iterator.hasNext(); ) {
                SelectTarget selectTarget = iterator.next();
                if (selectTarget.getName().equals(menuBase.getName()))
                    iterator.remove();
                else if ((menuBase instanceof SelectTarget) && (selectTarget.getTargetId() == ((SelectTarget) menuBase).getTargetId()))
                    iterator.remove();
            }
        } catch (Exception e) {
            notifyDataSetChanged();
        }
        try {
            for (Filter filter : fillterList) {
                if (filter == null) continue;
                SelectTarget selectTarget = new SelectTarget();
                selectTarget.setId(menuBase.getId());
                selectTarget.setName(menuBase.getName());
                filter.removeSelectedTargetInSelectedList(selectTarget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps in resultList only entries with menuBase's name and, when menuBase is a SelectTarget,
     * its target id: [Red t1, Blue t2, Red t3] with Red t1 leaves [Red t1]. Exceptions are ignored
     * and removals already made stay; nothing is redrawn or published.
     */
    @Override
    public void onRemoveAllSubDataExcept(MenuBase menuBase) {
        try {
            resultList = ListUtil.removeDuplicate(resultList);
            for (Iterator<SelectTarget> iterator = resultList.iterator(); iterator.hasNext(); ) {
                SelectTarget selectTarget = iterator.next();
                if (!selectTarget.getName().equals(menuBase.getName()))
                    iterator.remove();
                else if ((menuBase instanceof SelectTarget) && (selectTarget.getTargetId() != ((SelectTarget) menuBase).getTargetId()))
                    iterator.remove();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends without deduplicating or publishing; a null list is ignored.
     */
    @Override
    public void onDataSelected(List<SelectTarget> list) {
        if (list == null || resultList == null) return;
        resultList.addAll(list);
    }

    @Override
    public void onDataSelected(SelectTarget selectTarget) {
        if (selectTarget == null) return;
        resultList.add(selectTarget);
    }

    /**
     * Merges the picks, when given, and republishes the whole deduplicated selection.
     */
    @Override
    public void onSubDataSelected(List<SelectTarget> list) {
        if (list != null)
            resultList.addAll(list);
        addToCallbackList(resultList);
    }

    /**
     * Left non-static because it constructs MyCustomEditTextListener, an inner class that needs
     * the enclosing adapter's fillterList and resultList.
     */
    class ViewHolderEnterPrice extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.centerView)
        View centerView;
        @Bind(R.id.etPrice1)
        EditText etPrice1;
        @Bind(R.id.etPrice2)
        EditText etPrice2;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;
        public MyCustomEditTextListener myCustomEditTextNameListener1;
        public MyCustomEditTextListener myCustomEditTextNameListener2;

        ViewHolderEnterPrice(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each field gets one watcher for the holder's lifetime; rebinding only moves its
            // position, so watchers never pile up on a recycled field.
            myCustomEditTextNameListener1 = new MyCustomEditTextListener(MyCustomEditTextListener.PRICE_TYPE_BEGIN);
            myCustomEditTextNameListener2 = new MyCustomEditTextListener(MyCustomEditTextListener.PRICE_TYPE_END);
            etPrice1.addTextChangedListener(myCustomEditTextNameListener1);
            etPrice2.addTextChangedListener(myCustomEditTextNameListener2);
        }

    }

    static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvSelected)
        TextView tvSelected;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.tvAll)
        TextView tvAll;
        @Bind(R.id.subMenu)
        RecyclerView subMenu;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;

        ViewHolderNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.tvAll)
        TextView tvAll;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Writes one bound of a price filter's range as the user types, selects the option once both
     * bounds are positive, and publishes the selection. type picks the start or end bound;
     * position must be set through updatePosition before text changes.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        public static final int PRICE_TYPE_BEGIN = 1;
        public static final int PRICE_TYPE_END = 2;
        private int type;
        private int position;

        public MyCustomEditTextListener(int type) {
            this.type = type;
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Empty text unsets the bound (0). Other non-numeric text throws here and is caught
                // below, leaving the option unchanged.
                double price = s.length() == 0 ? 0 : Double.parseDouble(s.toString());
                // The row's first option holds the range. A null or empty option list, or an
                // out-of-range position, throws and is caught below.
                List<SelectTarget> optionList = fillterList.get(position).getOptionList();
                switch (type) {
                    case PRICE_TYPE_BEGIN:
                        optionList.get(0).setStartPrice(price);
                        break;
                    case PRICE_TYPE_END:
                        optionList.get(0).setEndPrice(price);
                        break;
                }
                // Returning here keeps the option's name and selected flag from the earlier text.
                if (s.length() == 0) return;
                // The name becomes the raw text of whichever field changed last: typing 50 as
                // start and then 200 as end leaves the name '200'.
                optionList.get(0).setName(s.toString());
                // Both bounds must be positive to select the option, and nothing here clears the
                // flag again; typing 0 leaves it as it was.
                if (optionList.get(0).getStartPrice() > 0 && optionList.get(0).getEndPrice() > 0)
                    optionList.get(0).setSelected(true);
                // Every non-empty keystroke adds all options of the row and publishes them,
                // selected or not: start 50 with no end still sends the option.
                resultList.addAll(optionList);
                resultList = ListUtil.removeDuplicate(resultList);
                DataManager.getInstance().notifyDataSelected(resultList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
