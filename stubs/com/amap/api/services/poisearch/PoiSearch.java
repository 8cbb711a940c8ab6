// Stand-in for the AMap search SDK's PoiSearch (see core/Places): a keyword search answers the page
// asked for of the places the stand-in holds whose name has the keyword, in the query's city, on the
// main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * The type argument is ignored here, whereas AMap limits results to that type.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void searchPOIAsyn() {
        List<PoiItem> all = Places.matching(query.keyword, query.city);
        int from = Math.min(all.size(), (query.pageNum - 1) * query.pageSize);
        final PoiResult result = new PoiResult(all.subList(from, Math.min(all.size(), from + query.pageSize)),
                (all.size() + query.pageSize - 1) / query.pageSize, query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always code 1000, AMap's success code; this stub never reports a failure.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }
}
