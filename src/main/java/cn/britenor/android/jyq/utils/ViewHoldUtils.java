/*
 * Caches findViewById results for each container view in a SparseArray kept in the view's tag, so
 * repeated lookups of one id, as in list rows, reuse the child found first. getContentView stores
 * the cache under the keyed tag R.id.VIEW. getContentView2 uses the plain tag and so conflicts
 * with any other setTag(Object) use on that view. The result is cast unchecked to T, so a
 * mismatched type fails with ClassCastException at the caller.
 */
package cn.britenor.android.jyq.utils;

import android.util.SparseArray;
import android.view.View;

import cn.britenor.android.jyq.R;

public class ViewHoldUtils {

    public static<T>T getContentView(View contentView, int id){
        SparseArray<View> views = (SparseArray<View>) contentView.getTag(R.id.VIEW);
        if(views == null){
            views =new SparseArray<>();
            contentView.setTag(R.id.VIEW,views);
        }
        View view = views.get(id);
        // A null result is stored but still counts as not cached, so a missing id is searched
        // again on each call.
        if(view==null){
            view = contentView.findViewById(id);
            views.put(id,view);
        }
        return (T) view;
    }

    public static<T> T getContentView2(View contentView, int id){
        SparseArray<View> views = (SparseArray<View>) contentView.getTag();
        if(views == null){
            views =new SparseArray<>();
            contentView.setTag(views);
        }
        View view = views.get(id);
        if(view==null){
            view = contentView.findViewById(id);
            views.put(id,view);
        }
        return (T) view;
    }
}
