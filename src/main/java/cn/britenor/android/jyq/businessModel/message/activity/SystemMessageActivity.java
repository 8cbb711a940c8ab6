/*
 * Shows the message-center menu, one row per entry, from a list it shares with SysMessageAdapter.
 * onCreate fills the list at once from the menu cached in SysMenuPreference. Every onResume then
 * requests the menu again. A reply replaces sysMenuBean, gets its total message count set to 0,
 * gets an icon for each entry chosen by menu type, is copied into the list and is saved back to
 * the cache.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.message.request.SysMenuRequest;
import cn.britenor.android.jyq.businessModel.message.adapter.SysMessageAdapter;
import cn.britenor.android.jyq.businessModel.message.object.SysMenu;
import cn.britenor.android.jyq.businessModel.message.object.SysMenuBean;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.SysMenuPreference;

import java.util.ArrayList;
import java.util.List;

/**消息中心页
 * 
 */
public class SystemMessageActivity extends BaseActivity {
    SysMessageAdapter adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place before
     * notifyDataSetChanged.
     */
    List<SysMenu> list = new ArrayList<>();
    private SysMenuBean sysMenuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat);
        ButterKnife.bind(this);
        adapter = new SysMessageAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Shows the last saved menu before any network reply arrives, so rows appear while the
        // request runs.
        sysMenuBean = SysMenuPreference.getCachedMenu();
        if (sysMenuBean != null) {
            List<SysMenu> data = sysMenuBean.getData();
            if (data != null && data.size() > 0) {
                list.addAll(sysMenuBean.getData());
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the menu each time the screen returns to
        // the foreground.
        getData();
    }

    private void getData() {
        SysMenuRequest.fetchMenu(new UiResponseListener(this, false, false) {
            @Override
            public void onResponseSuccess(
                    Object jsonData,
                    String msg,
                    Object tag,
                    boolean isCacheData) {
                handleSysMenuResponse((SysMenuBean) jsonData, msg, tag, isCacheData);
            }

            public void handleSysMenuResponse(
                    SysMenuBean jsonData,
                    String msg,
                    Object obj,
                    boolean isCacheData) {
                sysMenuBean = jsonData;
                // The count is zeroed on the bean that initData later stores, so the cached copy
                // also carries 0.
                sysMenuBean.setAllMsgCount(0);
                initData();
            }
        }).sendRequest();
    }

    private void initData() {
        if (sysMenuBean != null) {
            List<SysMenu> data = sysMenuBean.getData();
            // An absent or empty menu leaves both the rows on screen and the cached menu
            // unchanged.
            if (data != null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    SysMenu sysMenu = data.get(i);
                    int resourceId;
                    // Any type outside 1 to 8, for example 9, falls back to the same icon as type
                    // 2.
                    switch (sysMenu.menuType) {
                        case 2: // 评论
                            resourceId = R.mipmap.sysmsg_pinglun;
                            break;
                        case 3: // 赞
                            resourceId = R.mipmap.sysmsg_zan;
                            break;
                        case 4: // 收藏
                            resourceId = R.mipmap.sysmsg_collection;
                            break;
                        case 5: // 粉丝
                            resourceId = R.mipmap.sysmsg_fans;
                            break;
                        case 8: // 社群汇
                            resourceId = R.mipmap.sysmsg_shequnitif;
                            break;
                        case 7:  // 入社
                            resourceId = R.mipmap.sysmsg_rushe;
                            break;
                        case 6:  // 艾特
                            resourceId = R.mipmap.sysmsg_aiti;
                            break;
                        case 1: // 系统消息
                            resourceId = R.mipmap.system_notify;
                            break;
                        default:
                            resourceId = R.mipmap.sysmsg_pinglun;
                    }
                    // The icon is set on the entry object itself, and that object is what gets
                    // copied into list and saved below.
                    sysMenu.setLocalIcon(resourceId);
                }
                list.clear();
                list.addAll(sysMenuBean.getData());
                adapter.notifyDataSetChanged();

                // Saved only after the icons and the count are set, so the cache holds the
                // processed bean.
                SysMenuPreference.saveMenu(sysMenuBean);
            }
        }
    }
}
