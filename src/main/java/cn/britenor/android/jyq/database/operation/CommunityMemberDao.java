/*
 * Answers read queries against the local DBFlow cache of members, groups and request cache keys
 * through one lazily created singleton. Each instance method is synchronized on that singleton, so
 * queries from different threads run one after another. getGroupList and existCommunityGroup take
 * the community from AppCache's current community, and the other methods receive it as an
 * argument.
 */
package cn.britenor.android.jyq.database.operation;

import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO_Table;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO_Table;
import cn.britenor.android.jyq.database.object.ReuqestCacheKeyDBO;
import cn.britenor.android.jyq.database.object.ReuqestCacheKeyDBO_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 社员、分组和请求缓存key的查询
 */
public class CommunityMemberDao {
    private static CommunityMemberDao instance = null;

    public static synchronized CommunityMemberDao getInstance() {
        if (instance == null) {
            synchronized (CommunityMemberDao.class) {
                if (instance == null) {
                    instance = new CommunityMemberDao();
                }
            }
        }
        return instance;
    }

    /**
     * 当前社群的分组列表
     */
    public synchronized List<CommunityGroupDBO> getGroupList() {
        // Needs a current community in AppCache before this call; the group rows are filtered by
        // its id.
        int cid = AppCache.getInstance().getCurrentCommunity().getId();
        return SQLite.select().from(CommunityGroupDBO.class)
                .where(CommunityGroupDBO_Table.communityId.eq(cid))
                .queryList();
    }

    /**
     * 某个社群的全部社员
     */
    public synchronized List<CommunityMemberDBO> getMembers(int communityId) {
        return SQLite.select().from(CommunityMemberDBO.class)
                .where(CommunityMemberDBO_Table.communityId.eq(communityId))
                .queryList();
    }

    /**
     * 某个社群中某个分组的社员，groupId为0时是未分组的社员
     */
    public synchronized List<CommunityMemberDBO> getMembersByCommunityAndGroup(int communityId, int groupId) {
        // Both conditions apply, so the same groupId in another community is not included.
        return SQLite.select().from(CommunityMemberDBO.class)
                .where(CommunityMemberDBO_Table.communityId.eq(communityId))
                .and(CommunityMemberDBO_Table.groupId.eq(groupId))
                .queryList();
    }

    /**
     * 按userId取某个社群中的社员，顺序与userIds相同，本地没有的跳过
     */
    public synchronized List<CommunityMemberDBO> queryByIds(int communityId, List<Integer> userIds) {
        // Runs one query per id instead of an IN clause, which keeps the input order. Example:
        // userIds [5, 9, 5] with no stored row for 9 gives [member 5, member 5]. Duplicates
        // repeat, and userIds must not be null.
        List<CommunityMemberDBO> members = new ArrayList<>();
        for (Integer userId : userIds) {
            CommunityMemberDBO dbo = SQLite.select().from(CommunityMemberDBO.class)
                    .where(CommunityMemberDBO_Table.communityId.eq(communityId))
                    .and(CommunityMemberDBO_Table.userId.eq(userId))
                    .querySingle();
            if (dbo != null) {
                members.add(dbo);
            }
        }
        return members;
    }

    /**
     * 分组名称，没有该分组时为空字符串
     */
    public synchronized String getGroupName(int groupId) {
        // Group ids are stored as long, hence the cast. A stored row with a null name returns
        // null, not the empty string.
        CommunityGroupDBO dbo = SQLite.select().from(CommunityGroupDBO.class)
                .where(CommunityGroupDBO_Table.id.eq((long) groupId))
                .querySingle();
        return dbo != null ? dbo.getName() : "";
    }

    /**
     * 社员记录里分组的key，即分组名称（与getGroupName相同）
     */
    public synchronized String getCacheKey(int groupId) {
        return getGroupName(groupId);
    }

    /**
     * 当前社群中该用户是否已属于某个分组
     */
    public synchronized boolean existCommunityGroup(int userId) {
        // Like getGroupList, this depends on AppCache's current community.
        int cid = AppCache.getInstance().getCurrentCommunity().getId();
        CommunityMemberDBO dbo = SQLite.select().from(CommunityMemberDBO.class)
                .where(CommunityMemberDBO_Table.communityId.eq(cid))
                .and(CommunityMemberDBO_Table.userId.eq(userId))
                .querySingle();
        // False both when the user has no row in the current community and when the row's groupId
        // is 0.
        return dbo != null && dbo.getGroupId() != 0;
    }

    /**
     * 上次请求保存的缓存key，没有时为空字符串
     */
    public synchronized String getRequestCacheKey(int communityId, int serviceId, int actionId) {
        ReuqestCacheKeyDBO dbo = SQLite.select().from(ReuqestCacheKeyDBO.class)
                .where(ReuqestCacheKeyDBO_Table.serviceId.eq(serviceId))
                .and(ReuqestCacheKeyDBO_Table.actionId.eq(actionId))
                .and(ReuqestCacheKeyDBO_Table.communityId.eq(communityId))
                .querySingle();
        // A missing row and a null key both give the empty string, so callers cannot tell them
        // apart.
        if (dbo == null || dbo.getCacheKey() == null) {
            return "";
        }
        return dbo.getCacheKey();
    }
}
