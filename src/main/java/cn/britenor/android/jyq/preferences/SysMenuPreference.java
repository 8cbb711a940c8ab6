package cn.britenor.android.jyq.preferences;

import android.util.Log;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.SysMenu;
import cn.britenor.android.jyq.businessModel.message.object.SysMenuBean;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 *
 * 保存我的页面的消息信息
 */

public class SysMenuPreference {

    /**
     * Keys are case-sensitive, so this is a separate entry from PublicInfoPreference's
     * "public_object".
     */
    public static String SYS_MENU_KEY = "PUBLIC_OBJECT";
    public static SysMenuBean cachedMenu;
    /**
     * A null argument clears the memory copy but leaves the stored JSON unchanged. Each count is
     * taken from the unread value of the data entry with that menuType. Types outside 1 to 8 are
     * ignored, a later duplicate overwrites an earlier one, and types with no entry keep their
     * previous count.
     */
    public static void saveMenu(SysMenuBean sysMenuBean){
        cachedMenu=sysMenuBean;
        if(cachedMenu != null) {
            List<SysMenu> data = cachedMenu.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    SysMenu sysMenu = data.get(i);
                    switch (sysMenu.menuType) {
                        case 1://系统消息
                            cachedMenu.setSysMsgCount(sysMenu.unread);
                            break;
                        case 2://评论消息
                            cachedMenu.setCommentMsgCount(sysMenu.unread);
                            break;
                        case 3://有人赞了你
                            cachedMenu.setPraiseMsgCount(sysMenu.unread);
                            break;
                        case 4://有人收藏了你
                            cachedMenu.setCollectMsgCount(sysMenu.unread);
                            break;
                        case 5:
                            cachedMenu.setFansMsgCount(sysMenu.unread);
                            break;

                        case 6://@了我
                            cachedMenu.setAitiMsgCount(sysMenu.unread);
                            break;
                        case 7://社群操作
                            cachedMenu.setAddcommunityMsgCount(sysMenu.unread);
                            break;
                        case 8://群主变更
                            cachedMenu.setCommunityMsgCount(sysMenu.unread);
                            break;
                    }
                }
            }
            // Serialized after the counts are derived, so the stored JSON includes them.
            String menuJson = new Gson().toJson(cachedMenu);
            PreferencesUtils.putString(MyApplication.getContext(), SYS_MENU_KEY, menuJson);
        }
    }

    public static SysMenuBean getCachedMenu() {
        Log.v("tag","getSysMenuList1");
        if (cachedMenu == null) {
            try {
                String menuJson = PreferencesUtils.getString(MyApplication.getContext(), SYS_MENU_KEY, "");
                // An empty stored string makes Gson return null, leaving the cache null to be read
                // again next time. Malformed JSON gives an empty SysMenuBean instead.
                cachedMenu = (new Gson().fromJson(menuJson, SysMenuBean.class));
            }catch (JsonSyntaxException e){
                e.printStackTrace();
                Log.v("tag","getSysMenuList2");
                cachedMenu = new SysMenuBean();
            }
        }

        return cachedMenu;
    }

    /**
     * Zeroes one type's count, saves it and posts UnReadSuccess. An unknown type still saves and
     * posts. Any exception is swallowed.
     */
    public static void clearMsgCount(int menuType) {
        try{
        cachedMenu = getCachedMenu();
        if (cachedMenu != null) {
            switch (menuType) {
                case 1://系统消息
                    cachedMenu.setSysMsgCount(0);
                    break;
                case 2://评论消息
                    cachedMenu.setCommentMsgCount(0);
                    break;
                case 3://有人赞了你
                    cachedMenu.setPraiseMsgCount(0);
                    break;
                case 4://有人收藏了你
                    cachedMenu.setCollectMsgCount(0);
                    break;
                case 5:
                    cachedMenu.setFansMsgCount(0);
                    break;
                case 6://@了我
                    cachedMenu.setAitiMsgCount(0);
                    break;
                case 7://社群操作
                    cachedMenu.setAddcommunityMsgCount(0);
                    break;
                case 8://群主变更
                    cachedMenu.setCommunityMsgCount(0);
                    break;
            }
            // saveMenu derives the counts again from getData(), so an entry in that list for this
            // type replaces the zero with its unread value.
            SysMenuPreference.saveMenu(cachedMenu);

            EventBus.getDefault().post(new Event.UnReadSuccess());
        }

    }catch (Exception e){

    }
    }

}
