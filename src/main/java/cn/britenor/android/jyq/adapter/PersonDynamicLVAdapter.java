/*
 * Binds a person's posts into list rows showing author name, time, avatar, optional text, and
 * either one picture or a three-column picture grid. Rows are inflated from the layout id given at
 * construction and reuse a holder kept in their tag. Taps on a picture open nothing here. Instead
 * they post an Event.PersonDynamic with the row index and picture index on the default EventBus,
 * for a subscriber to handle.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

//个人动态列表适配器
public class PersonDynamicLVAdapter extends BaseAdapter<Dynamic> {

    private LayoutInflater mInflater;
    private int itemLayout;
    private boolean mIsDelete = false;

    public PersonDynamicLVAdapter(Context context, int itemLayoutId, List<Dynamic> list) {
        super(context, itemLayoutId, list);
        // The layout id and inflater are kept here because getView inflates new rows itself.
        itemLayout = itemLayoutId;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        final Dynamic item = getItem(index);

        PersonDynamicViewHolder holder;

        if(convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new PersonDynamicViewHolder(convertView);

            convertView.setTag(holder);
        }else {
            holder = (PersonDynamicViewHolder) convertView.getTag();
        }
        //内容
        if (StringUtils.isEmpty(item.getContent())) {
            // Null or empty content hides the text view and clears it, so a recycled row never
            // shows an earlier post's text.
            holder.content.setVisibility(View.GONE);
            ViewUtils.setText(holder.content, "");
        } else {
            holder.content.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.content, item.getContent());
        }
        ViewUtils.setText(holder.name, item.getUserName());
        ViewUtils.setText(holder.time, item.getPublicTime() + "");
        // The same list_useravatar resource is passed in all three resource slots of
        // ImageUtil.setImage.
        ImageUtil.setImage(holder.avatar, item.getHeadUrl(), R.mipmap.list_useravatar, R.mipmap.list_useravatar, R.mipmap.list_useravatar, true);

        List<Photo> picList = item.getPicList();
        // Both picture views are hidden first, so each branch below only has to reveal one. With
        // no pictures both stay hidden. The picture list must be non-null, since its size is read
        // directly.
        holder.pic.setVisibility(View.GONE);
        holder.gridPic.setVisibility(View.GONE);
        if (picList.size() > 1) {   //显示GridView
            holder.gridPic.setVisibility(View.VISIBLE);
            // A new grid adapter on each bind keeps the grid tied to this post's pictures after
            // the row is recycled.
            DynamicImageGVAdapter dynamicImageGVAdapter = new DynamicImageGVAdapter(getContext(), R.layout.gv_dynamic_image_list_item, picList);
            holder.gridPic.setNumColumns(3);
             holder.gridPic.setAdapter(dynamicImageGVAdapter);

            holder.gridPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // index is the post's row and position is the tapped picture within it, so
                    // tapping the third picture of row 4 posts (4, 2).
                    EventBus.getDefault().post(new Event.PersonDynamic(index,position));
                }
            });
        } else if (picList.size() == 1) {   //显示单个图片
            holder.pic.setVisibility(View.VISIBLE);
            // The single picture's URL passes through ImageUtil.getPicSmall before loading.
            ImageUtil.setImage(holder.pic, ImageUtil.getPicSmall(picList.get(0).getUrl()));

            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single picture always reports picture index 0.
                    EventBus.getDefault().post(new Event.PersonDynamic(index,0));
                }
            });
        }

        return convertView;
    }

    static class PersonDynamicViewHolder {

        TextView name;
        SimpleDraweeView avatar;
        TextView content;
        SimpleDraweeView pic;
        MyGridView gridPic;
        TextView time;

        public PersonDynamicViewHolder(View rootView) {
            name = (TextView) rootView.findViewById(R.id.tv_name);
            avatar = (SimpleDraweeView) rootView.findViewById(R.id.sd_avatar);
            content = (TextView) rootView.findViewById(R.id.tv_content);
            pic = (SimpleDraweeView) rootView.findViewById(R.id.sd_pic);
            gridPic = (MyGridView) rootView.findViewById(R.id.gv_pic);
            time = (TextView) rootView.findViewById(R.id.tv_time);
        }
    }
}
