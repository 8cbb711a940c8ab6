/*
 * Binds a list of Dynamic posts to feed rows for a ListView, filling each row with the author,
 * text, pictures, praise and comment counts, and wiring up the row's buttons. Rows are reused
 * through a ViewHolder kept in the view's tag, so getView resets each visible state on every bind
 * rather than relying on defaults. Delete, follow and praise actions post asynchronously through
 * OkHttpManager. On success they change the shared mSquareDynamic list in place and call
 * notifyDataSetChanged so the rows redraw. A StateLinster registered through setmStateLinster is
 * told when a delete empties the list and, through updateData, whether a page with tag 1 had data,
 * so it must be set before either path runs.
 */
package cn.britenor.android.jyq.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.response.base.BaseResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.PlaneLevelUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.MyGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

public class DynamicListViewAdapter extends BaseAdapter {
    /**
     * Row width in pixels that picture sizes are derived from, either passed in by the caller or
     * taken from the screen width.
     */
    private int width;
    private Context mContext;
    private Activity activity;
    private LayoutInflater mInflater;
    /**
     * The caller's list is stored by reference, so removals and flag changes made by the network
     * callbacks below are seen by whoever else holds it.
     */
    private ArrayList<Dynamic> mSquareDynamic;
    private RequestManager glideManager;

    /**
     * Set by updateData and not read anywhere in this class.
     */
    private boolean isUpdate;
    private int tag;
    /**
     * Highest position that setAnimation has animated so far; -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;

    /**
     * Stored from the second constructor only and not read elsewhere in this class.
     */
    private boolean mIsDelete;
    /**
     * Kept in a field because the dialog's own ok and cancel callbacks dismiss it through this
     * reference.
     */
    private CustomDialog mDialog;
    /**
     * Receives list-state notices; it is dereferenced without a check in updateData and in delete
     * success, so it has to be set first.
     */
    private StateLinster mStateLinster;

    /**
     * The caller supplies the row width and the Glide RequestManager used to load single pictures
     * in getView.
     */
    public DynamicListViewAdapter(Context context, ArrayList<Dynamic> dynamics, int width, Activity activity, RequestManager glideManager) {
        this.mContext = context;
        this.mSquareDynamic = dynamics;
        this.width = width;
        this.activity = activity;
        mInflater = LayoutInflater.from(mContext);
        this.glideManager = glideManager;
    }

    /**
     * This form takes width from the screen and glideManager from the context. Picture sizing and single-picture
     * loading in getView depend on both.
     */
    public DynamicListViewAdapter(Context context, ArrayList<Dynamic> dynamics, Boolean isDelete) {
        this.mContext = context;
        this.mSquareDynamic = dynamics;
        mInflater = LayoutInflater.from(mContext);
        mIsDelete = isDelete;
        this.width = context.getResources().getDisplayMetrics().widthPixels;
        this.glideManager = Glide.with(context);
    }

    /**
     * Records tag and, only when tag is 1, tells the listener whether the incoming page is empty,
     * with null counted as empty. The list and pageIndex are not stored, so the rows shown still
     * come from mSquareDynamic.
     */
    public void updateData(List<Dynamic> squareDynamics, int pageIndex, int tag) {
        isUpdate = true;
        this.tag = tag;
        if (tag == 1) {
            if (squareDynamics != null && squareDynamics.size() > 0) {
                mStateLinster.isNoAttention(false);
            } else {
                mStateLinster.isNoAttention(true);
            }

        }
    }

    public List<Dynamic> getDynamicData() {
        return mSquareDynamic;
    }

    @Override
    public int getCount() {
        return mSquareDynamic.size();
    }

    @Override
    public Object getItem(int i) {
        return mSquareDynamic.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Plays the slide-in animation only for positions below any seen before. Scrolling down
     * animates new rows, while scrolling back up to an already shown position does not.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is captured as final so that every click listener made during this bind acts on
        // this row's post even after the view is recycled.
        final Dynamic dynamic = mSquareDynamic.get(position);
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in the tag gives the child views without another findViewById pass.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fragment_home_dynamic_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Prize level icon and the baby-show marker are set on each bind because a recycled row
        // may still show the previous post's state.
        PlaneLevelUtil.setImageViewPlaneLevel(holder.prizeLevelIcon, dynamic.getPrizeLevel());

        if (dynamic.getIsView()) {
            holder.babyShowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.babyShowIcon.setVisibility(View.GONE);
        }

        // Empty or null text hides the content view and also clears it, so a recycled row cannot
        // keep showing or copying old text.
        if (StringUtils.isEmpty(dynamic.getContent())) {
            holder.content.setVisibility(View.GONE);
            ViewUtils.setText(holder.content, "");
        } else {
            holder.content.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.content, dynamic.getContent());
        }

        // Tapping the text opens the detail screen for this post's id.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamic.getDynamicId()));
            }
        });

        // Long press copies the text currently shown in the view, trimmed, to the clipboard and
        // consumes the event so no click follows.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(holder.content.getText().toString().trim());
                ToastUtils.showShort("已复制");
                return true;
            }
        });

        // 进入个人主页
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the name listener below, the avatar path also puts userType 1 in the
                // bundle; both then post an Event.OtherInfo carrying this row's position.
                MobclickAgent.onEvent(mContext, "app_home_user_avatar");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        ViewUtils.setText(holder.userName, dynamic.getUserName());

        holder.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_home_user_name");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        // Sex 0 shows the sex icon and uses the female default head for the placeholder, error and
        // empty-URL cases; every other value hides the icon and uses the male default.
        if (dynamic.getSex() == 0) {
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.sexIcon.setImageResource(R.mipmap.home_sex);
            if (dynamic.getHeadUrl() != null && dynamic.getHeadUrl().length() > 0) {
                ImageUtil.setImage(holder.avatar, dynamic.getHeadUrl(), R.mipmap.head_femal, R.mipmap.head_femal, R.mipmap.head_femal, true);
            } else {
                holder.avatar.setImageResource(R.mipmap.head_femal);
            }
        } else {
            holder.sexIcon.setVisibility(View.GONE);
            if (dynamic.getHeadUrl() != null && dynamic.getHeadUrl().length() > 0) {
                ImageUtil.setImage(holder.avatar, dynamic.getHeadUrl(), R.mipmap.head_man, R.mipmap.head_man, R.mipmap.head_man, true);
            } else {
                holder.avatar.setImageResource(R.mipmap.head_man);
            }
        }

        // Follow button is hidden on every bind, so its listener below only runs if something else
        // makes the layout visible.
        holder.attentionLayout.setVisibility(View.GONE);
        holder.attentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_home_attention");
                //关注&&取消关注
                int uid = dynamic.getUid();
                doAttention(dynamic.getIsAttention(), uid, holder, position);
            }
        });


        // Delete button shows only on posts whose uid equals the cached user's id.
        if (dynamic.getUid() == UserPreference.getCachedUser().getId()) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
        }

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_dynamics_delete");
                // Confirmation dialog; only ok sends the delete, using the position captured at
                // bind time, and both buttons dismiss through the mDialog field.
                mDialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "确定要删除此动态吗？", new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        MobclickAgent.onEvent(mContext, "app_home_delete");
                        delDynamic(dynamic.getDynamicId(), position);
                        mDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        mDialog.dismiss();
                    }
                }, "确定", "取消");
                mDialog.show();
            }
        });

        //点赞数
        final int praiseCount = dynamic.getPraiseCount();
        // Count label hides at zero or below; for example, a count of 3 shows "3", while 0 shows
        // nothing.
        if (dynamic.getPraiseCount() > 0) {
            holder.praiseCount.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.praiseCount, dynamic.getPraiseCount() + "");
        } else {
            holder.praiseCount.setVisibility(View.GONE);
        }

        // Praise state and count are captured at bind time; the click sends a like when isPraise
        // is 0 and an unlike when it is 1, and any other value sends nothing.
        final int isPraise = dynamic.getIsPraise();
        if (isPraise == 0) {
            holder.praiseIcon.setImageResource(R.mipmap.index_user_like);
        } else {
            holder.praiseIcon.setImageResource(R.mipmap.index_user_like_active);
        }

        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_home_praise");
                int dynamicId = dynamic.getDynamicId();
                switch (isPraise) {
                    case 0://0:未点赞
                        praisesDynamic(praiseCount, holder, position, dynamicId);
                        break;
                    case 1://1:已点赞
                        unPraisesDynamic(praiseCount, holder, position, dynamicId);
                        break;

                }
            }
        });

        //显示图片
        final List<Photo> picList = dynamic.getPicList();

        // Both picture views start hidden, and then at most one of them is shown based on the
        // picture count; with no pictures both stay hidden.
        holder.picture.setVisibility(View.GONE);
        holder.picGrid.setVisibility(View.GONE);
        // Touches on empty grid space return false, so they are not consumed by this listener.
        holder.picGrid.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });
        // picList is used without a null check, so each post is expected to carry a list, even an
        // empty one.
        int picListSize = picList.size();
        if (picListSize > 1) {
            holder.picGrid.setVisibility(View.VISIBLE);

            DynamicImageGVAdapter picAdapter = new DynamicImageGVAdapter(mContext, R.layout.gv_dynamic_image_list_item, picList);

            // Two or four pictures use a 2-column square grid half the row width, and other counts
            // above one use a 3-column square grid two thirds wide. For example, with width 1080,
            // four pictures give a 540 by 540 grid and five give 720 by 720.
            if (picListSize == 2 || picListSize == 4) {
                ViewGroup.LayoutParams params1 = holder.picGrid.getLayoutParams();
                params1.width = width * 1 / 2;
                params1.height = params1.width;
                holder.picGrid.setLayoutParams(params1);
                holder.picGrid.setNumColumns(2);
            } else {
                ViewGroup.LayoutParams params2 = holder.picGrid.getLayoutParams();
                params2.width = width * 2 / 3;
                params2.height = params2.width;
                holder.picGrid.setLayoutParams(params2);
                holder.picGrid.setNumColumns(3);
            }
            holder.picGrid.setAdapter(picAdapter);
        } else {
            // A single picture is shown in its own square view half the row width, for example 540
            // by 540 when width is 1080.
            if (picListSize == 1) {
                holder.picture.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params2 = holder.picture.getLayoutParams();
                params2.width = width * 1 / 2;
                params2.height = params2.width;
                holder.picture.setLayoutParams(params2);
                //加载图片
                String url = picList.get(0).getUrl();
                // Each "oss" in the URL is replaced with "img" before the size suffix is added.
                if (url != null && url.contains("oss")) {
                    url = url.replace("oss", "img");
                }
                // Appends the view's pixel size to the URL; with a 540 square view the request
                // becomes url + "@540w_540h".
                StringBuilder thumbUrl = new StringBuilder().append(url).append("@")
                        .append(params2.width).append("w").append("_")
                        .append(params2.height).append("h");
                // Loaded as a bitmap with the source data kept in Glide's disk cache and a default
                // image shown while loading.
                glideManager.load(thumbUrl.toString())
                        .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(holder.picture);
                holder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<Photo> list = dynamic.getPicList();
                        // Opens the photo viewer at index 0 with the post's full picture list.
                        PhotoActivityNew.startActivityWithoutEffect(mContext, 0, list);
                    }
                });
            }
        }

        //发布时间
        ViewUtils.setText(holder.createTime, DateUtil.getTimeDetail(Long.valueOf(dynamic.getPublicTime()) * 1000));

        // Comment button opens the same detail screen as tapping the text; the time shown just
        // above is publicTime multiplied by 1000, so a value of 1500000000 is passed as
        // 1500000000000 milliseconds.
        holder.commentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "app_home_comment");
                mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamic.getDynamicId()));
            }
        });

        //评论数
        if (dynamic.getCommentCount() > 0) {
            holder.commentsCount.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.commentsCount, dynamic.getCommentCount() + "");
        } else {
            holder.commentsCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Sends a delete request for one post and, on a success response, removes the item at the
     * position captured when its row was bound.
     */
    private void delDynamic(final int dynamicId, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        Map<String, String> map = new HashMap<String, String>(16);
        // The body is a single "data" form field holding the JSON built by PostRequest.SendJson;
        // the like, unlike and follow requests below use the same shape with other numeric
        // arguments and bodies.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(mContext, 5, 8, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), map, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    BaseResponse baseResponse = JSONUtils.json2Object(response, BaseResponse.class);
                    if (baseResponse.isSuccess()) {
                        // The list is changed before notifyDataSetChanged so the redraw sees the
                        // shorter list.
                        mSquareDynamic.remove(position);
                        DynamicListViewAdapter.this.notifyDataSetChanged();
                        // Listener is told true only when this delete removed the last post, and
                        // false otherwise.
                        if (mSquareDynamic.size() == 0) {
                            mStateLinster.isDeleteAll(true);
                        } else {
                            mStateLinster.isDeleteAll(false);
                        }

                    } else {
                        if(baseResponse.isTokenTimeout()){
                            ToastUtils.showShort(baseResponse.getMsg());
                        }else{
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling the response, including a null parse
                    // result, ends here with a generic toast and leaves the list unchanged.
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShort("服务器异常");
            }
        });
    }

    /**
     * Maps the current follow state to a request: not followed (0) sends a follow (1), followed
     * (1) sends an unfollow (2), and any other value sends nothing.
     */
    private void doAttention(int isAttention, int uid, final ViewHolder holder, final int position) {
        switch (isAttention) {
            case 0:
                attentionUser(1, uid, holder, position);
                break;
            case 1:
                attentionUser(2, uid, holder, position);
                break;
        }
    }

    /**
     * i is 1 for follow and 2 for unfollow; the target uid and the type are both sent as strings.
     */
    private void attentionUser(final int i, final int uid, final ViewHolder holder, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attUid", String.valueOf(uid));
        final int type = i == 1 ? 1 : 2;
        jsonObject.addProperty("type", String.valueOf(type));
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(mContext, 3, 11, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), map, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    NoDataResponse noDataResponse = JSONUtils.json2Object(response, NoDataResponse.class);
                    // A null parse result skips all handling, so no toast is shown in that case.
                    if (noDataResponse != null) {
                        if (noDataResponse.isSuccess()) {
                            switch (i) {
                                case 1:
                                    // Every post by the same author is updated, not only the
                                    // tapped row, so all of that author's rows show the new state
                                    // after the redraw.
                                    for (int index = 0; index < mSquareDynamic.size(); index++) {
                                        if (mSquareDynamic.get(index).getUid() == uid) {
                                            mSquareDynamic.get(index).setIsAttention(1);
                                            mSquareDynamic.get(index).setTag(true);
                                        }
                                    }
                                    DynamicListViewAdapter.this.notifyDataSetChanged();
                                    ToastUtils.showShort(R.string.attention_success);
                                    break;
                                case 2:
                                    for (int index = 0; index < mSquareDynamic.size(); index++) {
                                        if (mSquareDynamic.get(index).getUid() == uid) {
                                            // Unfollow clears both the attention flag and the item
                                            // tag for every post by this author.
                                            mSquareDynamic.get(index).setIsAttention(0);
                                            mSquareDynamic.get(index).setTag(false);
                                        }
                                    }
                                    DynamicListViewAdapter.this.notifyDataSetChanged();
                                    ToastUtils.showShort(R.string.delete_attention_success);
                                    break;
                            }
                        } else if (noDataResponse.isTokenTimeout()) {
                            ToastUtils.showShort("请求超时，请重试");
                        } else {
                            ToastUtils.showShort(noDataResponse.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShort("请求超时，请重试");
            }
        });
    }


    /**
     * Sends a like for one post and, on success, sets the item at the bound position to liked with
     * the count captured at bind plus one; for example, 5 becomes 6.
     */
    private void praisesDynamic(final int praiseCount, final ViewHolder holder, final int position, final int dynamicId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(mContext, 5, 3, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), map, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    NoDataResponse noDataResponse = JSONUtils.json2Object(response, NoDataResponse.class);
                    if (noDataResponse.isSuccess()) {
                        mSquareDynamic.get(position).setIsPraise(1);
                        mSquareDynamic.get(position).setPraiseCount(praiseCount + 1);
                        // The holder is updated directly as well as the list item, and
                        // notifyDataSetChanged then rebinds from the list, so both show the same
                        // result.
                        holder.praiseIcon.setImageResource(R.mipmap.index_user_like_active);
                        holder.praiseCount.setText((praiseCount + 1) + "");
                        DynamicListViewAdapter.this.notifyDataSetChanged();
                        ToastUtils.showShort("点赞成功");
                    } else {
                        if (noDataResponse.isTokenTimeout()) {
                            ToastUtils.showShort(noDataResponse.getMsg());
                        } else {
                            ToastUtils.showShort(noDataResponse.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShort("服务器异常");
            }
        });
    }

    /**
     * Mirror of praisesDynamic for removing a like: on success the item is marked not liked and
     * its count becomes the captured count minus one, for example 6 to 5.
     */
    private void unPraisesDynamic(final int praiseCount, final ViewHolder holder, final int position, final int dynamicId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(mContext, 5, 4, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), map, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    NoDataResponse noDataResponse = JSONUtils.json2Object(response, NoDataResponse.class);
                    if (noDataResponse.isSuccess()) {
                        mSquareDynamic.get(position).setIsPraise(0);
                        // The new count comes from the value captured at bind time, not from a
                        // fresh read of the item.
                        mSquareDynamic.get(position).setPraiseCount(praiseCount - 1);
                        holder.praiseIcon.setImageResource(R.mipmap.index_user_like);
                        holder.praiseCount.setText((praiseCount - 1) + "");
                        DynamicListViewAdapter.this.notifyDataSetChanged();
                        ToastUtils.showShort("取消赞成功");
                    } else {
                        if (noDataResponse.isTokenTimeout()) {
                            ToastUtils.showShort(noDataResponse.getMsg());
                        } else {
                            ToastUtils.showShort(noDataResponse.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShort("服务器异常");

            }
        });
    }

    /**
     * Caches the row's child views, looked up once per inflated row in the constructor below, so
     * recycled rows skip the lookups.
     */
    static class ViewHolder {
        SimpleDraweeView avatar;
        ImageView sexIcon;
        RelativeLayout attentionLayout;
        TextView userName;
        ImageView attentionIcon;

        TextView content;
        TextView showAllContent;
        ImageView picture;
        MyGridView picGrid;

        RelativeLayout praiseLayout;
        ImageView praiseIcon;
        TextView praiseCount;

        RelativeLayout commentsLayout;
        ImageView commentsIcon;
        TextView commentsCount;
        TextView createTime;
        View commentsView;

        ImageView deleteIcon;
        RelativeLayout deleteLayout;

        ImageView prizeLevelIcon;

        ImageView babyShowIcon;

        /**
         * Each field is looked up by id in the inflated row layout; the casts require those ids to
         * be of the matching widget types.
         */
        public ViewHolder(View view) {
            userName = (TextView) view.findViewById(R.id.tv_name);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sd_avatar);
            sexIcon = (ImageView) view.findViewById(R.id.iv_sex);
            attentionLayout = (RelativeLayout) view.findViewById(R.id.rel_attention);
            attentionIcon = (ImageView) view.findViewById(R.id.tv_attention);

            content = (TextView) view.findViewById(R.id.tv_content);
            showAllContent = (TextView) view.findViewById(R.id.tv_showall_content);
            picture = (ImageView) view.findViewById(R.id.sd_pic);
            picGrid = (MyGridView) view.findViewById(R.id.gv_pic);

            praiseLayout = (RelativeLayout) view.findViewById(R.id.rel_praise);
            praiseIcon = (ImageView) view.findViewById(R.id.iv_praise);
            praiseCount = (TextView) view.findViewById(R.id.tv_praise_count);

            commentsLayout = (RelativeLayout) view.findViewById(R.id.rel_comments);
            commentsIcon = (ImageView) view.findViewById(R.id.iv_comments);
            commentsCount = (TextView) view.findViewById(R.id.tv_comments_count);

            createTime = (TextView) view.findViewById(R.id.tv_create_time);
            commentsView = view.findViewById(R.id.view_comments);

            deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.rel_delete);

            prizeLevelIcon = (ImageView) view.findViewById(R.id.ivPrizeLevel);

            babyShowIcon = (ImageView) view.findViewById(R.id.ivBabyShow);
        }
    }

    /**
     * Registers the listener used by updateData and by delete success; a later call replaces the
     * earlier one.
     */
    public void setmStateLinster(StateLinster stateLinster) {
        mStateLinster = stateLinster;
    }

    /**
     * Callbacks the adapter uses to report list state to its host: isDeleteAll after each
     * successful delete, and isNoAttention from updateData when tag is 1.
     */
    public interface StateLinster {
        void isDeleteAll(boolean ifAll);

        void isNoAttention(boolean ifNoAttention);

    }
}
