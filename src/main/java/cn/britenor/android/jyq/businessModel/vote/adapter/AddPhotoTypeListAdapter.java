/*
 * Shows a list of photo vote items, each with an image, an editable description and a delete
 * button, all backed by the shared photoList. One EditTextWatcher per holder writes typed text
 * into the Photo at the holder's current position. Tapping an image opens that row's PhotoPickup.
 * The pickup reports its owner name, which is the row index as text, into currentOwnName, and the
 * added photo then replaces the entry at that index. Delete confirms in a dialog and removes the
 * Photo whose tag is the same String object as the button's.
 */
package cn.britenor.android.jyq.businessModel.vote.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 添加照片的投票项列表适配器
 */

public class AddPhotoTypeListAdapter extends RecyclerView.Adapter<AddPhotoTypeListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Shared by the adapter, every row's text watcher and the pickup callbacks. All of them edit
     * this list in place.
     */
    private List<Photo> photoList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the index, as text, of the last PhotoPickup clicked in any row, and afterAddedPhoto
     * parses it to find the row to replace. The initial "" cannot be parsed, so a photo that
     * arrives before any click is dropped in the catch.
     */
    private String currentOwnName = "";
    private CustomDialog mDialog;//自定义dialog

    public AddPhotoTypeListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the rows refresh only when the
     * caller triggers it.
     */
    public void setData(List<Photo> photoList) {
        this.photoList = photoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.vote_type_photo_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so the watcher's index must be updated before etDesc.setText
        // below. setText fires onTextChanged, and with a stale index the text would be written
        // into another row's Photo.
        holder.editTextListener.setPosition(holder.getAdapterPosition());
        // The owner name is the row index as a string, which is the form currentOwnName is later
        // parsed from.
        holder.photoPickup.setOwnName(holder.getAdapterPosition() + "");
        final Photo photo = photoList.get(position);
        if (photo != null) {
            //设置Tag，照片和删除按钮共用同一个字符串对象，删除时按引用比较
            String tag = position + "";
            photo.setTag(tag);
            holder.ivDelete.setTag(tag);
            String urlOrLocalPath;
            // A local path takes precedence, so a newly picked photo shows before it has any URL.
            if (TextUtils.isEmpty(photo.getLocalPath())) {
                urlOrLocalPath = photo.getUrl();
            } else {
                urlOrLocalPath = photo.getLocalPath();
            }
            //加载图片
            Glide.with(mContext).load(urlOrLocalPath).
                    asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image)
                    .into(holder.ivPhoto);

            String desc = "";
            if (photo.getDesc() != null) {
                desc = photo.getDesc();
            }
            // Null descriptions are shown as empty text. Through the watcher this also stores ""
            // back into the Photo.
            holder.etDesc.setText(desc);

        /*
        图片点击响应
         */
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.photoPickup.showCamera();
                }
            });
            //最大图片可选数量
            holder.photoPickup.setMaxPhotoCount(1);

            holder.photoPickup.setOnGetOwnNameAfterClickListener(new PhotoPickup.GetOwnNameAfterClickListener() {
                @Override
                public void getOwnNameAfterClickListener(String ownName) {
                    currentOwnName = ownName;
                }
            });
            holder.photoPickup.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
                @Override
                public void afterAddedPhoto(Photo photo) {
                    try {
                        // A stale or unparsable name throws, and the catch below leaves the list
                        // unchanged.
                        int position = Integer.parseInt(currentOwnName);
                        //保留该位置原有的描述
                        Photo oldPhoto = photoList.get(position);
                        if (oldPhoto != null) {
                            // Carries over the description the user already typed; otherwise
                            // replacing the Photo would lose it.
                            photo.setDesc(oldPhoto.getDesc());
                        }
                        photoList.set(position, photo);
                        // Rebinds only this row, which reloads the image and re-tags the new
                        // Photo.
                        notifyItemChanged(position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            //点击删除图
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String tag = (String) v.getTag();
                    mDialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "确定要删除此投票项吗？", new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            mDialog.dismiss();
                            try {
                                // The iterator removes items while looping, which a for-each over
                                // photoList would turn into a ConcurrentModificationException.
                                Iterator<Photo> iterator = photoList.iterator();
                                while (iterator.hasNext()) {
                                    Photo temp = iterator.next();
                                    if(temp.getTag() == tag) {
                                        iterator.remove();
                                        // The full refresh rebinds every row, so the tags are
                                        // renumbered to the new positions. For example, after row
                                        // 1 of three is removed, the old row 2 is rebound with tag
                                        // "1".
                                        notifyDataSetChanged();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void cancel() {
                            mDialog.dismiss();
                        }
                    }, "删除", "取消");
                    mDialog.show();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Treats a null list from setData as empty rather than failing.
        return photoList == null ? 0 : photoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.photoPickup)
        PhotoPickup photoPickup;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.layoutPhoto)
        FrameLayout layoutPhoto;
        @Bind(R.id.etDesc)
        EditText etDesc;
        @Bind(R.id.ivDelete)
        ImageView ivDelete;
        /**
         * Created once per holder and attached once in the constructor, so rebinding does not
         * stack extra watchers on etDesc.
         */
        public EditTextWatcher editTextListener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            editTextListener = new EditTextWatcher();
            etDesc.addTextChangedListener(editTextListener);
        }


    }

    //编辑框监听器
    private class EditTextWatcher implements TextWatcher {

        /**
         * Row index into photoList, reset by onBindViewHolder on every bind.
         */
        private int position;

        public EditTextWatcher() {

        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit and on each setText during binding, keeping the Photo's
            // description equal to the field's text.
            photoList.get(position).setDesc(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
