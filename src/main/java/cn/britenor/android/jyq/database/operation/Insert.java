/*
 * Writes community members, member groups and request cache keys into the local DBFlow database,
 * using one shared instance whose public methods are synchronized. A CommunityMember is flattened
 * into a CommunityMemberDBO whose id is the user's id, with blank defaults when its user or
 * relation part is null. The single and bulk member inserts repeat the same mapping. The bulk
 * insert first empties the member table, then runs its inserts in one database transaction and
 * reports each row through CallBackInsert. Group writes and member group updates use the current
 * community from AppCache, so one must be set first.
 */
package cn.britenor.android.jyq.database.operation;

import android.text.TextUtils;
import android.util.Log;

import cn.britenor.android.jyq.businessModel.community.object.CommunityGroup;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.DatabaseConfig;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO_Table;
import cn.britenor.android.jyq.database.object.ReuqestCacheKeyDBO;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.List;

/**
 * 数据库的插入逻辑
 */
public class Insert {
    public final static String TAG = "Insert";
    // 每插入一条成员后的回调
    public interface CallBackInsert{
        /**
         * Receives the zero-based position, boxed as Integer, of each member that
         * insertCommunityMembers has just inserted.
         */
        public void insert(Integer type);
    }

    private static Insert instance = null;

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static synchronized Insert getInstance(){
        if (instance == null) {
            synchronized (Insert.class) {
                if (instance == null) {
                    instance = new Insert();
                }
            }
        }
        return instance;
    }

    /**
     * 插入社员的请求缓存
     */
    public synchronized boolean insertRequestCacheKey(int serviceId, int actionId, int communityId,
                                                      String cacheKey) {
        boolean success;
        try {
            // Each call adds a new row; id is left unset so the table's auto-increment saver
            // assigns it.
            ReuqestCacheKeyDBO dbo = new ReuqestCacheKeyDBO();
            dbo.setActionId(actionId);
            dbo.setCacheKey(cacheKey);
            dbo.setCommunityId(communityId);
            dbo.setServiceId(serviceId);
            dbo.insert();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 插入社员
     */
    public synchronized boolean insertCommunityMember(CommunityMember member) {
        boolean success;
        // A null member returns false without touching the database.
        if (member == null) {
            return false;
        }
        try {
            CommunityMemberDBO dbo = new CommunityMemberDBO();

            dbo.setSelected(false);

            CommunityRelation rel = member.getRel();
            UserInfoSimple user = member.getUser();

            // These defaults stay when the user or relation part is null. A member with neither
            // part is stored with id and userId 0 and empty strings.
            String userName = "";
            String profilePhoto = "";
            int userId = 0;

            int groupId = 0;
            String groupName = "";
            String groupRemark = "";
            int communityId = 0;
            int roleId = 0;
            String roleName = "";
            String pinyinFirstLetter = "";
            String remark = "";
            String pinyin = "";

            // Nickname, head image and id come from the user part; community, group, role, remark
            // and pinyin come from the relation.
            if (user != null) {
                userName = user.getNickname();
                profilePhoto = user.getHead();
                userId = user.getId();
            }

            if (rel != null) {
                communityId = rel.getCid();
                groupId = rel.getGroupId();
                groupName = rel.getGroupName();
                groupRemark = rel.getGroupRemark();
                roleId = rel.getRoleId();
                roleName = rel.getRoleName();
                remark = rel.getRemark();
                pinyin = rel.getPinyin();
                // The first pinyin letter is upper-cased as an index letter, so "zhang" gives "Z".
                // An empty or null pinyin gives "#", and a null relation leaves the letter empty.
                if (!TextUtils.isEmpty(pinyin)) {
                    if (pinyin.length() > 0) {
                        pinyinFirstLetter = pinyin.substring(0,1).toUpperCase();
                    }
                } else {
                    pinyinFirstLetter = "#";
                }
            }

            // id使用userId
            dbo.setId(userId);
            
            dbo.setCommunityId(communityId);
            dbo.setGroupId(groupId);
            dbo.setGroupName(groupName);
            dbo.setGroupRemark(groupRemark);
            dbo.setUserId(userId);
            dbo.setUserName(userName);
            dbo.setPinyin(pinyin);
            dbo.setPinyinFirstLetter(pinyinFirstLetter);
            dbo.setProfilePhoto(profilePhoto);
            // The whole member is also kept as the JSON that JSONUtils produces; the bulk path
            // below does not set this field.
            dbo.setObjectJsonString(JSONUtils.object2Json(member));
            dbo.setRemark(remark);
            dbo.setRoleId(roleId);
            dbo.setRoleName(roleName);

            // 将列表中的拉黑用户类型转换成string
            int[] blackTypeList = member.getBlackTypeList();
            StringBuilder sb = new StringBuilder();
            int lenght = blackTypeList == null ? 0 : blackTypeList.length;
            for (int i = 0; i < lenght; i++) {
                sb.append(blackTypeList[i]);
                if (i < lenght) {
                    sb.append(",");
                }
            }
            dbo.setBlockTypes(sb.toString());

            // A failed insert, like any exception in the mapping above, ends in the catch and
            // returns false.
            dbo.insert();

            LogUtils.d("Insert, inserted: " + userName);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 批量插入
     * @param communityId 社群id
     * @param communityMembers 成员列表
     * @param dbos 返回插入的成员列表
     */
    public synchronized boolean insertCommunityMembers(int communityId, final List<CommunityMember> communityMembers,
                                                       final List<CommunityMemberDBO> dbos,
                                                       final CallBackInsert callBackInsert) {

        // A null list returns false and leaves the member table untouched.
        boolean success = false;
        if (communityMembers != null) {
            // 插入前先清空社员表
            Delete.tables(new Class[]{CommunityMemberDBO.class});
            // The clearing above runs before and outside the transaction, so the old rows are
            // already gone even if later inserts fail.
            final DatabaseDefinition databaseDefinition =
                    FlowManager.getDatabase(DatabaseConfig.class);

            // All inserts run inside one database transaction through the ITransaction below.
            Transaction.Builder transactionBuilder =
                    databaseDefinition.beginTransactionAsync(new ITransaction() {

                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            // The caller's list is read by index, and the caller's dbos is
                            // appended to from inside the transaction.
                            int size = communityMembers.size();
                            long time = System.currentTimeMillis();
                            Log.v("tag", "insert start:" + time);
                            for (int i = 0; i < size; i++) {
                                CommunityMember communityMember =
                                        communityMembers.get(i);
                                // Each member has its own try. A failing member is printed and
                                // skipped, is not added to dbos and gets no callback, and the loop
                                // goes on.
                                try {
                                    CommunityMemberDBO dbo = new CommunityMemberDBO();

                                    dbo.setSelected(false);

                                    CommunityRelation rel = communityMember.getRel();
                                    UserInfoSimple user = communityMember.getUser();

                                    String userName = "";
                                    String profilePhoto = "";
                                    int userId = 0;

                                    int groupId = 0;
                                    String groupName = "";
                                    String groupRemark = "";
                                    // This local communityId comes from each member's relation,
                                    // not from the method's communityId argument.
                                    int communityId = 0;
                                    int roleId = 0;
                                    String roleName = "";
                                    String pinyinFirstLetter = "";
                                    String remark = "";
                                    String pinyin = "";

                                    if (user != null) {
                                        userName = user.getNickname();
                                        profilePhoto = user.getHead();
                                        userId = user.getId();
                                    }

                                    if (rel != null) {
                                        communityId = rel.getCid();
                                        groupId = rel.getGroupId();
                                        groupName = rel.getGroupName();
                                        groupRemark = rel.getGroupRemark();
                                        roleId = rel.getRoleId();
                                        roleName = rel.getRoleName();
                                        remark = rel.getRemark();
                                        pinyin = rel.getPinyin();
                                        // Uses the same first-letter rule as
                                        // insertCommunityMember: the upper-cased first letter, or
                                        // "#" for empty pinyin.
                                        if (!TextUtils.isEmpty(pinyin)) {
                                            if (pinyin.length() > 0) {
                                                pinyinFirstLetter = pinyin.substring(0,1).toUpperCase();
                                            }
                                        } else {
                                            pinyinFirstLetter = "#";
                                        }
                                    }

                                    // id使用userId
                                    dbo.setId(userId);

                                    dbo.setCommunityId(communityId);
                                    dbo.setGroupId(groupId);
                                    dbo.setGroupName(groupName);
                                    dbo.setGroupRemark(groupRemark);
                                    dbo.setUserId(userId);
                                    dbo.setUserName(userName);
                                    dbo.setPinyin(pinyin);
                                    dbo.setPinyinFirstLetter(pinyinFirstLetter);
                                    dbo.setProfilePhoto(profilePhoto);
                                    dbo.setRemark(remark);
                                    dbo.setRoleId(roleId);
                                    dbo.setRoleName(roleName);

                                    // 将列表中的拉黑用户类型转换成string
                                    int[] blackTypeList = communityMember.getBlackTypeList();
                                    StringBuilder sb = new StringBuilder();
                                    int lenght = blackTypeList == null ? 0 : blackTypeList.length;
                                    for (int j = 0; j < lenght; j++) {
                                        sb.append(blackTypeList[j]);
                                        if (j < lenght) {
                                            sb.append(",");
                                        }
                                    }
                                    dbo.setBlockTypes(sb.toString());

                                    dbo.insert();

                                    // When given, dbos collects each inserted object in list order
                                    // for the caller to use after the method returns.
                                    if (dbos != null) {
                                        dbos.add(dbo);
                                    }

                                    // 回调更新
                                    if (callBackInsert != null) {
                                        // i is the member's position in communityMembers, so a
                                        // caller can measure progress against the list size.
                                        callBackInsert.insert(i);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            long endTime = System.currentTimeMillis();
                            Log.v("tag", "insert end:" + endTime);
                            Log.v("tag", "insert 耗时:" + (endTime - time));
                        }
                    });

            // Although the transaction was built as async, executeSync runs it on the calling
            // thread. The method therefore returns only after every member has been processed and
            // dbos is filled.
            transactionBuilder.build().executeSync();
            // true means the transaction ran, not that every member was inserted; per-member
            // failures are only printed.
            success = true;
        }
        return success;
    }

    /**
     * 插入或更新群分组
     */
    public synchronized boolean insertCommunityGroup(CommunityGroup group,
                                                     List<CommunityGroupDBO> communityGroupDBOs) {

        // A null group returns false and writes nothing; this method has no try, so database
        // errors reach the caller.
        boolean success = false;
        if (group != null) {
            CommunityGroupDBO dbo = new CommunityGroupDBO();
            User user = UserPreference.getCachedUser();

            // The group is stored under the current community from AppCache, with the cached user
            // as creator, or 0 when no user is cached.
            dbo.setCommunityId(
                    AppCache.getInstance().getCurrentCommunity().getId());
            dbo.setCreatorUserId(user != null ? user.getId() : 0);
            dbo.setId(group.getId());
            dbo.setMemberCount(group.getCount());
            dbo.setName(group.getName());
            // exists() chooses update over insert when the row is already stored, so saving the
            // same group again rewrites its row.
            if (dbo.exists()) {
                dbo.update();
                Log.v("tag", "insertCommunityGroup update");
            } else {
                dbo.insert();
                Log.v("tag", "insertCommunityGroup insert");
            }

            // The saved object, whichever path was taken, is appended for the caller.
            if (communityGroupDBOs != null) {
                communityGroupDBOs.add(dbo);
            }

            success = true;
        }
        return success;
    }

    /**
     * 更新当前社群中成员的分组信息
     */
    public synchronized boolean updateCommunityMember(int userId,
                                                      int groupId, String groupName) {

        boolean success = false;
        // Exceptions here are not caught and reach the caller.
        int cid = AppCache.getInstance().getCurrentCommunity().getId();
        CommunityMemberDBO dbo = SQLite.select().from(CommunityMemberDBO.class)
                .where(CommunityMemberDBO_Table.communityId.eq(cid))
                .and(CommunityMemberDBO_Table.userId.eq(userId))
                .querySingle();
        // Returns false when the user has no row in the current community; otherwise it returns
        // the result of update().
        if (dbo != null) {
            dbo.setGroupId(groupId);
            dbo.setGroupName(groupName);
            success = dbo.update();
        }
        return success;
    }
}
