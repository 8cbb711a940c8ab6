/*
 * Shows recommended users as rows of nickname and avatar using BaseQuickAdapter with the
 * item_recom_user_item layout. convert fills each row from its User, and Glide loads the head
 * image as a bitmap, showing the default head on error.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.app.Activity;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.User;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecomListAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    private RequestManager manager;
    private Activity context;


    public RecomListAdapter(Activity context, List<User> data) {
        super(R.layout.item_recom_user_item, data);
        // Glide is tied to the activity passed in, so loads follow that activity's lifecycle.
        manager = Glide.with(context);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, User wu) {
        helper.setText(R.id.tvName, wu.getNickname());
        //设置头像
        manager.load(wu.getHead()).asBitmap().error(R.mipmap.default_head).into((ImageView)helper.getView(R.id.ivHead));

    }
}
