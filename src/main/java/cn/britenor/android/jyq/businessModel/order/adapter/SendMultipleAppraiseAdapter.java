/*
 * Shows one evaluation row per entry in pictureList. Each row has the bag image, a remark box with
 * a character counter out of 500, three level labels and a grid of photos picked for that row. The
 * constructor builds two lists that run parallel to pictureList: one PictrueSelectUtil per row,
 * which owns the photos picked for that row, and one SendAppraiseObjectItem per row, which
 * collects the remark, the level and the picture URLs. onBindViewHolder wires each row's widgets
 * to the item and util at the same index. getDataItemList copies the current photo URLs into the
 * items before handing them out, and the optional Callback is told about add and picture clicks.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObjectItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.UpdataImageTempVo;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.PictrueSelectUtil;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发表多个评论适配器
 */
public class SendMultipleAppraiseAdapter extends RecyclerView.Adapter<SendMultipleAppraiseAdapter.ViewHolder> {
    private Activity context;
    private List<String> pictureList; //图片列表
    /**
     * Index i holds the photo picker state for row i; the list has the same length as pictureList.
     */
    private List<PictrueSelectUtil> pictrueSelectUtilList;
    /**
     * Index i holds the data edited in row i, seeded with the bag id at the same index of
     * bigBagIdList.
     */
    private List<SendAppraiseObjectItem> dataItemList;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private int maxPricture; //没个包的最大图片数
    /**
     * Stays null until setEditTextHint is called, so rows bound before then get a null hint.
     */
    private String hint;
    /**
     * Compared without case against "Intent_Value_seller_activity" in onBindViewHolder; a match
     * hides the photo section of every row.
     */
    private String extraActivityType = ""; //用于判断是否从卖家界面跳转过来的

    /**
     * bigBagIdList must have at least as many entries as pictureList, because the loop reads
     * bigBagIdList.get(i) for every picture index.
     */
    public SendMultipleAppraiseAdapter(Activity context, RequestManager requestManager, List<String> pictureList,
                                       List<Integer> bigBagIdList, int maxPricture) {
        this.context = context;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(this.context);
        this.pictureList = pictureList;
        this.maxPricture = maxPricture;
        pictrueSelectUtilList = new ArrayList<>();
        dataItemList = new ArrayList<>();

        for (int i = 0; i < pictureList.size(); i++) {
            pictrueSelectUtilList.add(new PictrueSelectUtil(context, maxPricture, null));
            dataItemList.add(new SendAppraiseObjectItem(bigBagIdList.get(i)));
        }
    }

    /**
     * Does not refresh the list, so the new value only affects rows bound after this call.
     */
    public void setExtraActivityType(String extraActivityType) {
        this.extraActivityType = extraActivityType;
    }

    public List<PictrueSelectUtil> getPictrueSelectUtilList() {
        return pictrueSelectUtilList;
    }

    /**
     * Rebuilds each item's picList from its util's current photos and overwrites whatever was
     * there before. For example, a row with two picked photos gets a fresh list of two
     * UpdataImageTempVo, each carrying only that photo's URL.
     */
    public List<SendAppraiseObjectItem> getDataItemList() {
        //处理图片数据
        for (int i = 0; i < dataItemList.size(); i++) {
            List<UpdataImageTempVo> picList = new ArrayList<>();
            List<Photo> selectedList = pictrueSelectUtilList.get(i).getPictureList();
            for (int j = 0; j < selectedList.size(); j++) {
                UpdataImageTempVo vo = new UpdataImageTempVo();
                vo.setUrl(selectedList.get(j).getUrl());
                picList.add(vo);
            }
            dataItemList.get(i).setPicList(picList);
        }
        return dataItemList;
    }

    /**
     * Returns the same items without refreshing picList, so each picList holds whatever the last
     * getDataItemList call stored.
     */
    public List<SendAppraiseObjectItem> getListExclusivePicture() {
        return dataItemList;
    }

    /**
     * 设置输入框提示文字
     */
    public void setEditTextHint(String hint) {
        this.hint = hint;
        // Rebinding every row is what pushes the new hint into the EditTexts that are already on
        // screen.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictureList == null ? 0 : pictureList.size();
    }

    @Override
    public SendMultipleAppraiseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SendMultipleAppraiseAdapter.ViewHolder(inflater.inflate(R.layout.order_activity_add_appraise_container_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SendMultipleAppraiseAdapter.ViewHolder holder, final int position) {
        // The picture, item and util are read at the same index, which relies on the three lists
        // staying the same length.
        final String url = pictureList.get(position);
        final SendAppraiseObjectItem dataItem = dataItemList.get(position);
        final PictrueSelectUtil selectUtil = pictrueSelectUtilList.get(position);

        /**设置大包图片*/
        String uriPath = new ImageOssPathUtil(url).start().percentageToList().end();
        requestManager.load(uriPath).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(holder.imagePicture);
        holder.editText.setHint(hint);
        // The tag holds the watcher added when this recycled holder was last bound. Removing it
        // first stops that watcher from writing this row's text into another row's item.
        TextWatcher oldWatcher = (TextWatcher) holder.editText.getTag();
        if (oldWatcher != null) {
            holder.editText.removeTextChangedListener(oldWatcher);
        }
        // The saved remark is restored before the new watcher is attached, so restoring it does
        // not fire a remark update.
        holder.editText.setText(TextUtils.isEmpty(dataItem.getRemark()) ? "" : dataItem.getRemark());
        // The counter starts from the restored text; a 12-character remark shows "12/500".
        holder.tvLenght.setText(holder.editText.length() + "/500");
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is saved straight into the row's item, so scrolling away and back
                // restores it through the setText above.
                dataItem.setRemark(s.toString());
                try {
                    String textlen = s.length() + "/500";
                    holder.tvLenght.setText(textlen);
                } catch (Exception e) {
                }
            }
        };
        holder.editText.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this holder can find it and remove
        // it.
        holder.editText.setTag(watcher);
        /**设置小包图片*/
        final AppraiseSelecedPictureAdapter adapter = new AppraiseSelecedPictureAdapter(context, requestManager, maxPricture, new AppraiseSelecedPictureAdapter.Callback() {
            @Override
            public void clickAdd() {
                if (SendMultipleAppraiseAdapter.this.callback != null) {
                    SendMultipleAppraiseAdapter.this.callback.clickAddPictureBtn(position);
                }
                selectUtil.showCamera();
            }

            @Override
            public void clickPicture(int listPosition) {
                if (SendMultipleAppraiseAdapter.this.callback != null) {
                    SendMultipleAppraiseAdapter.this.callback.clickPictureItem(listPosition);
                }
                selectUtil.removePhotoItem(listPosition); //删除图片
            }
        });
        // The photo grid lays out four photos per line.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4)); //初始化界面
        holder.recyclerView.setAdapter(adapter);
        // The grid is seeded with the photos already picked for this row, so a row that is
        // recycled and bound again shows its earlier picks.
        adapter.setData(selectUtil.getPictureList()); //设置数据源
        adapter.notifyDataSetChanged();
        // The row's util calls back with its updated photo list after an add or a delete, and this
        // bind's grid adapter redraws from it.
        selectUtil.setSetPictureCallback(new PictrueSelectUtil.SetPictureCallback() {
            @Override
            public void addPhotoToList(List<Photo> list) {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void deletePhotoFormList(List<Photo> list) {
                adapter.setData(list);
                adapter.notifyDataSetChanged();

            }
        });

        /**初始化label数据*/
        initSelectData(holder, dataItem);
        /**判断等级*/
        if (dataItem.getLevel() == 1) {
            //好评
            holder.textSelectGood.setSelected(true);
            // Level 1 keeps only the first label selected, which matches the state initSelectData
            // has just set.
            holder.textSelectOrdinary.setSelected(false);
            holder.textSelectBad.setSelected(false);
        } else if (dataItem.getLevel() == 2) {
            //中评
            holder.textSelectGood.setSelected(false);
            holder.textSelectOrdinary.setSelected(true);
            holder.textSelectBad.setSelected(false);
        } else if (dataItem.getLevel() == 3) {
            //差评
            holder.textSelectGood.setSelected(false);
            holder.textSelectOrdinary.setSelected(false);
            holder.textSelectBad.setSelected(true);
        }
        // All three labels share textSelectOnClick, which tells them apart by the clicked view's
        // id.
        holder.textSelectGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSelectOnClick(dataItem, holder, v);
            }
        });
        holder.textSelectOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSelectOnClick(dataItem, holder, v);
            }
        });
        holder.textSelectBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSelectOnClick(dataItem, holder, v);
            }
        });

        // The remark is also copied into the data item when the field loses focus.
        holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EditText editText = (EditText) v;
                    dataItem.setRemark(editText.getText().toString());
                }
            }
        });

        // The else branch sets both views back to VISIBLE, so a recycled holder always matches the
        // current flag.
        if (extraActivityType.equalsIgnoreCase("Intent_Value_seller_activity")) {
            holder.layoutPhotoTitle.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.layoutPhotoTitle.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化label数据
     */
    private void initSelectData(ViewHolder holder, SendAppraiseObjectItem dataItem) {
        // All three labels are cleared first. A level outside 1 to 3 leaves none of them selected.
        holder.textSelectGood.setSelected(false);
        holder.textSelectOrdinary.setSelected(false);
        holder.textSelectBad.setSelected(false);
        switch (dataItem.getLevel()) {
            case 1:
                holder.textSelectGood.setSelected(true);
                break;
            case 2:
                holder.textSelectOrdinary.setSelected(true);
                break;
            case 3:
                holder.textSelectBad.setSelected(true);
                break;
        }
    }

    /**
     * label按钮点击事件
     */
    private void textSelectOnClick(SendAppraiseObjectItem dataItem, ViewHolder holder, View v) {
        // Only one label can be selected at a time. A click on textSelectOrdinary, for example,
        // clears the other two, selects it and stores level 2 in the row's item.
        holder.textSelectGood.setSelected(false);
        holder.textSelectOrdinary.setSelected(false);
        holder.textSelectBad.setSelected(false);
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.textSelectGood:
                dataItem.setLevel(1);
                break;
            case R.id.textSelectOrdinary:
                dataItem.setLevel(2);
                break;
            case R.id.textSelectBad:
                dataItem.setLevel(3);
                break;
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the matching ViewBinder
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imagePicture)
        ImageView imagePicture;
        @Bind(R.id.editText)
        EditText editText;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.textSelectGood)
        TextView textSelectGood;
        @Bind(R.id.textSelectOrdinary)
        TextView textSelectOrdinary;
        @Bind(R.id.textSelectBad)
        TextView textSelectBad;
        @Bind(R.id.tvLenght)
        TextView tvLenght;
        @Bind(R.id.layoutPhotoTitle)
        LinearLayout layoutPhotoTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional listener; it is null-checked before every call, so rows work without one.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * clickAddPictureBtn receives the row position, while clickPictureItem receives the photo's
     * index within its row, not the row.
     */
    public interface Callback {
        void clickAddPictureBtn(int pictruePosition);

        void clickPictureItem(int listPosition);
    }
}
