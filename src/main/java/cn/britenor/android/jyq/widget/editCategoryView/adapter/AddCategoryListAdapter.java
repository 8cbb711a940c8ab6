/*
 * Drives an editable list of top-level categories, capped at 20. Each row has a name field, an
 * optional logo, up and down arrows, a remove button and a nested list of second-level categories
 * that can be reordered by long-press drag. The constructor registers the adapter on the default
 * EventBus, and recycler() unregisters it. Logo choices come back through onEventMainThread, keyed
 * by the row index that the row passed to CategoryIconLibActivity. Name edits reach categoryList
 * through one EditTextListener per holder, whose index onBindViewHolder refreshes. getCategoryList
 * hands out the same list the rows edit.
 */
package cn.britenor.android.jyq.widget.editCategoryView.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategoryIconLibActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddCategoryListAdapter extends RecyclerView.Adapter<AddCategoryListAdapter.ViewHolder> {
    private static final String TAG = "AddCategoryListAdapter";
    /**
     * Rows in display order; the arrow buttons, the remove dialog and the name watcher all mutate
     * this list in place.
     */
    private List<Category> categoryList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays null if Glide.with throws, because the constructor swallows the failure.
     */
    private RequestManager glideManager;
    /**
     * 是否需要显示添加照片
     * 默认需要添加照片
     */
    private boolean needPhoto = true;
    /**
     * 分类名称最大字数长度
     * 默认为4个字
     */
    private int nameLength = 4;

    /**
     * Registering here keeps the adapter reachable from EventBus until recycler() runs.
     */
    public AddCategoryListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Any exception from Glide.with, for example one raised for the given context, is dropped
        // and glideManager remains null.
        try{
            glideManager = Glide.with(context);
        }
        catch (Exception e){

        }
        EventBus.getDefault().register(this);
    }

    public void recycler(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers PhotoSlot events here on the main thread. The slot's index selects the
     * row, its url is copied into localPath so the non-http branch of onBindViewHolder can load
     * it, and isChecked becomes isSDLogo 1 or 0. For example, a checked slot with index 2 gives
     * row 2 the photo and isSDLogo 1, and notifyItemChanged(2) rebinds that row, which starts the
     * PhotoPickup upload.
     */
    public void onEventMainThread(final MarketHolders.PhotoSlot photoslot) {
        if (photoslot == null || categoryList==null) {
            return;
        }
        int index = photoslot.getIndex();
        Photo photo = photoslot.getPhoto();
        photo.setLocalPath(photo.getUrl());
        Category category = categoryList.get(index);
        category.setIsSDLogo(photoslot.isChecked() ? 1 : 0);
        category.setLogo(photo);
        notifyItemChanged(index);
    }

    /**
     * 是否需要显示添加照片
     * 默认需要添加照片
     */
    public void setNeedPhoto(boolean needPhoto) {
        // Read only during binding, so already-bound rows keep their old visibility until they are
        // rebound.
        this.needPhoto = needPhoto;
    }

    /**
     * 分类名称最大字数长度
     * 默认为4个字
     */
    public void setNameLength(int nameLength) {
        // Applied as a LengthFilter at each bind; rows already on screen keep the previous limit
        // until rebound.
        this.nameLength = nameLength;
    }

    //添加分类
    public void addData(Category category) {
        // Appends when fewer than 20 rows exist; otherwise shows the limit toast and drops the
        // category. The row that was last is rebound because its arrows depend on being last:
        // going from 2 to 3 rows inserts index 2 and rebinds index 1, which now shows its down
        // arrow. Any exception is swallowed.
        try {
            if (categoryList == null) {
                categoryList = new ArrayList<>();
            }
            if (categoryList.size() >= 20) {
                ToastUtils.showLong(context.getString(R.string.add_category_limited));
            } else {
                LogUtils.d("AddCategoryListAdapter add category");
                categoryList.add(category);
                notifyItemInserted(categoryList.size() - 1);
                if (categoryList.size() > 1) {
                    notifyItemChanged(categoryList.size() - 2);
                }
            }
        } catch (Exception e) {
        }
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.commodity_category_list_item_in_add, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This index is stored in three places: the remove button's tag, the name watcher and the
        // category's local key. It is also passed to the icon picker.
        final int realPostion = holder.getAdapterPosition();
        holder.ivRemove.setTag(realPostion);//为每一个删除分类按钮添加一个标识

        //设置昵称长度
        holder.etCategoryName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nameLength)});
        //自定义分类添加照片
        holder.layoutPhoto.setVisibility(needPhoto ? View.VISIBLE : View.GONE);
        // Must run before setText below. setText fires onTextChanged, which writes into
        // categoryList at the watcher's index; a stale index from the holder's previous row would
        // overwrite that row's name.
        holder.editTextListener.updatePosition(realPostion);

        //箭头
        if (realPostion == 0) {
            holder.ivUp.setVisibility(View.GONE);
            holder.ivDown.setVisibility(View.VISIBLE);
        } else if (realPostion > 0 && realPostion == getItemCount() - 1) {
            holder.ivUp.setVisibility(View.VISIBLE);
            holder.ivDown.setVisibility(View.GONE);
        } else {
            holder.ivUp.setVisibility(View.VISIBLE);
            holder.ivDown.setVisibility(View.VISIBLE);
        }

        final Category category = categoryList.get(position);
        if (category != null) {
            //更新分类名
            category.setLocalKey(realPostion);
            // This setText passes through EditTextListener, which writes the same name back into
            // the category.
            holder.etCategoryName.setText(category.getName());

            //更新logo 加载照片
            if (category.getLogo() != null && glideManager != null) {
                String imgUrl = category.getLogo().getUrl().startsWith("http://") ? category.getLogo().getUrl() : category.getLogo().getLocalPath();
                // DiskCacheStrategy.SOURCE caches the original image data rather than the resized
                // result.
                glideManager.load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivCategoryPhoto);
            } else {
                // Rows with no logo show the add icon as a placeholder.
                glideManager.load(R.mipmap.icon_community_add).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivCategoryPhoto);
            }

            holder.layoutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row index sent here comes back as the PhotoSlot index in
                    // onEventMainThread.
                    CategoryIconLibActivity.startActivity(context, 0, realPostion);
                }
            });
            holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the row by its current adapter position at click time, clears its
                    // logo, hides the delete icon and shows the add placeholder again.
                    categoryList.get(holder.getAdapterPosition()).setLogo(null);
                    holder.ivDeletePhoto.setVisibility(View.GONE);
                    if (glideManager != null) {
                        glideManager.load(R.mipmap.icon_community_add).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivCategoryPhoto);
                    }
                }
            });

            //删除此类商品
            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View clickView) {
                    ((BaseActivity) context).showConfirmDialog(context, "确认删除此分类吗?", "该分类下有" + category.getCount() + "款商品，一旦删除商品将自动归入店铺未分类商品", new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            // Removes the category this row was bound to. The full refresh that
                            // follows renumbers the keys.
                            int tagPostion = (Integer) clickView.getTag();//根据指定标识删除元素
                            LogUtils.d("AddCategoryListAdapter realPostion: " + tagPostion);
                            // The match uses == on the instance captured at bind, so only that
                            // object is removed, even if another category has equal fields.
                            // Iterator.remove lets the loop delete without a
                            // ConcurrentModificationException.
                            Iterator iterator = categoryList.iterator();
                            while(iterator.hasNext()){
                                Category cat = (Category) iterator.next();
                                if(cat == category)
                                    iterator.remove();//使用迭代器的删除方法删除
                            }
                            // A full refresh is needed because every later row's index, tag,
                            // arrows and watcher index shift down by one.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            // A new second-level adapter is built on every bind, wrapping this row's category.
            final AddLevelTwoCategoryListAdapter levelTwoCategoryListAdapter = new AddLevelTwoCategoryListAdapter(context, category);
            holder.subCategoryList.setLayoutManager(new LinearLayoutManager(context));
            // Turning off nested scrolling lets the inner list scroll along with the outer one
            // instead of on its own.
            holder.subCategoryList.setNestedScrollingEnabled(false);//禁用子控件自带滑动
            holder.subCategoryList.setAdapter(levelTwoCategoryListAdapter);
            // A recycled holder may still carry the ItemTouchHelper from its previous row.
            // Detaching it before a new one is attached stops drags on one list from being handled
            // by two helpers.
            Object oldHelper = holder.subCategoryList.getTag(R.id.subCategoryList);
            if (oldHelper instanceof ItemTouchHelper) {
                ((ItemTouchHelper) oldHelper).attachToRecyclerView(null);
                holder.subCategoryList.setTag(R.id.subCategoryList, null);
            }
            //初始化滑动监听
            try {
                // Drag reordering is set up only when the category has a sub-list; any exception
                // during setup is ignored.
                if (category.getSubList() != null)
                    initLongTouchMove(holder.subCategoryList, category.getSubList(), levelTwoCategoryListAdapter);
            } catch (Exception e) {
            }
            //点击添加二级分类
            holder.tvAddLevelTwoCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.subCategoryList.setItemViewCacheSize(0);
                    //更新列表
                    Category category = new Category();
                    // Adds an empty second-level category through the sub-adapter, which owns the
                    // insertion and its notification.
                    levelTwoCategoryListAdapter.addData(category);
                }
            });
            //向上移动
            holder.ivUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind and swaps that row with the one above.
                    // The full refresh then rebinds all rows, so these click listeners get the new
                    // positions. For example, position 3 swaps entries 3 and 2.
                    if (position != 0) {
                        int index1 = position;
                        int index2 = position - 1;
                        Category category = categoryList.get(index1);
                        Category category2 = categoryList.get(index2);
                        categoryList.set(index2, category);
                        categoryList.set(index1, category2);
                        notifyDataSetChanged();
                    }
                }
            });
            //向下移动
            holder.ivDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a single-row list is excluded; the last row hides ivDown, so this
                    // normally runs with a row below. For example, position 1 of 3 swaps entries 1
                    // and 2.
                    if (getItemCount() != 1) {
                        int index1 = position;
                        int index2 = position + 1;
                        Category category = categoryList.get(index1);
                        Category category2 = categoryList.get(index2);
                        categoryList.set(index2, category);
                        categoryList.set(index1, category2);
                        notifyDataSetChanged();
                    }
                }
            });

            // Only a logo picked with isChecked set (isSDLogo 1) goes to PhotoPickup for upload.
            // The callback copies the server's attributes into that same Photo object.
            if (category.getIsSDLogo() == 1 && category.getLogo() != null) {
                List<Photo> photos = new ArrayList<>();
                photos.add(category.getLogo());
                holder.photoUpload.setAndInitPhotoList(photos);
                holder.photoUpload.setUploadPictureToOSSViaThread(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void uploadSuccessful(List<JsonObject> msg) {
                        super.uploadSuccessful(msg);
                        if (msg == null) {
                            return;
                        }
                        for (int i = 0; i < msg.size(); i++) {
                            JsonObject jsonObject = msg.get(i);
                            //解析返回的图片属性
                            Photo photo = category.getLogo();
                            // Each attribute is copied only when its key is present, so missing
                            // keys leave the Photo's earlier value. If msg holds several objects,
                            // each writes into the same logo and the last one wins.
                            if (jsonObject.get("width") != null) {
                                photo.setWidth(jsonObject.get("width").getAsInt());
                            }
                            if (jsonObject.get("height") != null) {
                                photo.setHeight(jsonObject.get("height").getAsInt());
                            }
                            if (jsonObject.get("size") != null) {
                                photo.setSize(jsonObject.get("size").getAsLong());
                            }
                            LogUtils.d("AddCategoryListAdapter size:" + photo.getSize());
                            if (jsonObject.get("url") != null) {
                                photo.setUrl(jsonObject.get("url").getAsString());
                            }
                            LogUtils.d("AddCategoryListAdapter url:" + photo.getUrl());
                            if (jsonObject.get("isOrigin") != null) {
                                photo.setIsOrigin(jsonObject.get("isOrigin").getAsInt());
                            }
                        }
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categoryList == null ? 0 : categoryList.size();
    }

    private String currentOwnName = "";

    /**
     * The watcher is added once, in the constructor, and later binds only move its index. This
     * keeps rebinds from stacking several watchers on one EditText.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCategoryPhoto)
        RoundedImageView ivCategoryPhoto;
        @Bind(R.id.ivDeletePhoto)
        ImageView ivDeletePhoto;
        @Bind(R.id.layoutPhoto)
        FrameLayout layoutPhoto;
        @Bind(R.id.ivDown)
        ImageView ivDown;
        @Bind(R.id.ivUp)
        ImageView ivUp;
        @Bind(R.id.etCategoryName)
        EditText etCategoryName;
        @Bind(R.id.subCategoryList)
        RecyclerView subCategoryList;
        @Bind(R.id.ivRemove)
        ImageView ivRemove;
        @Bind(R.id.tvAddLevelTwoCategory)
        TextView tvAddLevelTwoCategory;
        @Bind(R.id.photoUpload)
        PhotoPickup photoUpload;
        public EditTextListener editTextListener;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before the next lines, which use etCategoryName.
            ButterKnife.bind(this, itemView);
            editTextListener = new EditTextListener();
            etCategoryName.addTextChangedListener(editTextListener);
        }
    }

    /**
     * Writes every edit of a row's name into categoryList at the index set by updatePosition
     * during the latest bind.
     */
    private class EditTextListener implements TextWatcher {
        private int position;

        public EditTextListener() {
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the whole current text on each change, not only the changed span.
            categoryList.get(position).setName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Refreshes the sub-list 300 ms after a drag ends. new Handler() posts to the looper of the
     * calling thread, which is the main thread when called from ItemTouchHelper callbacks.
     */
    private void specialUpdate(final AddLevelTwoCategoryListAdapter levelTwoCategoryListAdapter) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                levelTwoCategoryListAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    //初始化滑动监听
    private void initLongTouchMove(RecyclerView recyclerView, final List<Category> datas, final AddLevelTwoCategoryListAdapter levelTwoCategoryListAdapter) throws Exception {
        // Allows dragging up and down; the swipe directions are 0.
        ItemTouchHelper.Callback callBack = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            // f and t hold the last move's source and target; afterMoved is set by onMove and
            // consumed in onSelectedChanged.
            int f = 0, t = 0;//起始位置和终点位置
            boolean afterMoved = false;//需要移动之后才更新view

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Any non-idle state, such as the start of a long-press drag, triggers a 70 ms
                // vibration; failures, for example when no vibrator service is available, are
                // ignored.
                if(actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //震动70毫秒
                    try {
                        Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                        vibrator.vibrate(70);
                    } catch (Exception e) {
                    }
                }
                // The callback also runs when the item is released. If at least one move happened,
                // a delayed full refresh is scheduled and the flag is reset. For example, dragging
                // row 0 down two places calls onMove twice, 0→1 and then 1→2, and releasing it
                // refreshes once.
                if (afterMoved) {
                    specialUpdate(levelTwoCategoryListAdapter);
                    afterMoved = false;
                } else {
                    LogUtils.d("ItemTouchHelper onSelectedChanged beforeMoved");
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                f = viewHolder.getAdapterPosition();
                t = target.getAdapterPosition();
                try {
                    synchronized (this) {
                        // Swaps the entries in the category's sub-list first, then tells the
                        // sub-adapter about the move, so the list and the animation stay in step.
                        Collections.swap(datas, f, t);
                        levelTwoCategoryListAdapter.notifyItemMoved(f, t);
                        LogUtils.d("ItemTouchHelper onSelectedChanged afterMoved");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.d("ItemTouchHelper onMove");
                afterMoved = true;
                // Every requested move is accepted.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                LogUtils.d("ItemTouchHelper onSwiped");
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press on a sub-row starts the drag without any extra touch handling.
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Stored under R.id.subCategoryList so the next bind of this holder can find and detach
        // it.
        recyclerView.setTag(R.id.subCategoryList, itemTouchHelper);
    }

}
