/*
 * Deletes and resets rows of the community member, community group and request cache key tables
 * through DBFlow queries. One shared instance serves all callers, and its public methods are
 * synchronized so calls run one at a time. Each method catches any exception, prints it and
 * returns false. The group-related methods read the current community id from AppCache, so a
 * current community must be set before they are called.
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

import java.util.List;

public class DatabaseOperation {
    private static DatabaseOperation instance = null;

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static synchronized DatabaseOperation getInstance() {
        if (instance == null) {
            synchronized (DatabaseOperation.class) {
                if (instance == null) {
                    instance = new DatabaseOperation();
                }
            }
        }
        return instance;
    }

    /**
     * 逐条删除社员、请求缓存和分组
     */
    public synchronized boolean deleteAll() {
        boolean success;
        try {
            // Each row is loaded and deleted one at a time: members first, then cache keys, then
            // groups. An exception stops the remaining deletions, and rows already deleted stay
            // gone because no transaction wraps the loops.
            List<CommunityMemberDBO> dbos = SQLite.select().from(CommunityMemberDBO.class).queryList();
            if (dbos != null) {
                for (CommunityMemberDBO dbo : dbos) {
                    dbo.delete();
                }
            }

            List<ReuqestCacheKeyDBO> cacheKeyDBOs = SQLite.select().from(ReuqestCacheKeyDBO.class).queryList();
            if (cacheKeyDBOs != null) {
                for (ReuqestCacheKeyDBO dbo : cacheKeyDBOs) {
                    dbo.delete();
                }
            }

            List<CommunityGroupDBO> groupDBOs = SQLite.select().from(CommunityGroupDBO.class).queryList();
            if (groupDBOs != null) {
                for (CommunityGroupDBO dbo : groupDBOs) {
                    dbo.delete();
                }
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 删除社员的请求缓存
     */
    public synchronized boolean deleteRequestCacheKey(int serviceId, int actionId,
                                                      int communityId) {
        boolean success;
        try {
            // querySingle takes only the first row matching all three ids. If the same triple was
            // stored more than once, each call removes one row; no match still returns true.
            ReuqestCacheKeyDBO dbo = SQLite.select().from(ReuqestCacheKeyDBO.class)
                    .where(ReuqestCacheKeyDBO_Table.serviceId.eq(serviceId))
                    .and(ReuqestCacheKeyDBO_Table.actionId.eq(actionId))
                    .and(ReuqestCacheKeyDBO_Table.communityId.eq(communityId))
                    .querySingle();
            if (dbo != null) {
                dbo.delete();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 根据userId删除对象
     */
    public synchronized boolean deleteCommunityMemberByUserId(int userId) {
        boolean success;
        try {
            // Matches on userId alone across all communities and deletes only the first row found.
            CommunityMemberDBO dbo = SQLite.select().from(CommunityMemberDBO.class)
                    .where(CommunityMemberDBO_Table.userId.eq(userId))
                    .querySingle();
            if (dbo != null) {
                dbo.delete();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 删除某个社群下的制定成员对象
     */
    public synchronized boolean deleteCommunityMember(int communityId, int userId) {
        boolean success;
        try {
            // Also filtering by community leaves the same user's rows in other communities in
            // place.
            CommunityMemberDBO dbo = SQLite.select().from(CommunityMemberDBO.class)
                    .where(CommunityMemberDBO_Table.userId.eq(userId))
                    .and(CommunityMemberDBO_Table.communityId.eq(communityId))
                    .querySingle();
            if (dbo != null) {
                dbo.delete();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 删除所有的社员关系表
     */
    public synchronized boolean deleteAllCommunityMembers() {
        boolean success;
        try {
            // A single DELETE statement clears the whole member table, rather than deleting row by
            // row as deleteAll does.
            SQLite.delete().from(CommunityMemberDBO.class).execute();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 删除分组
     */
    public synchronized boolean deleteCommunityGroup(long groupId) {
        boolean success;
        try {
            // The group lookup below is limited to this current community.
            int cid = AppCache.getInstance().getCurrentCommunity().getId();

            // 对已经归属于分组的置空
            List<CommunityMemberDBO> mdbos = SQLite.select().from(CommunityMemberDBO.class)
                    .where(CommunityMemberDBO_Table.groupId.eq((int)groupId))
                    .queryList();
            if (mdbos != null) {
                for (CommunityMemberDBO mdbo : mdbos) {
                    if (mdbo != null) {
                        // 0 is the no-group value that resetMemberGroup also writes. Members are
                        // detached before the group row is removed, and their reset stays even if
                        // the group delete fails later.
                        mdbo.setGroupId(0);
                        mdbo.update();
                    }
                }
            }

            // 删除对应分组
            CommunityGroupDBO gdbo = SQLite.select().from(CommunityGroupDBO.class)
                    .where(CommunityGroupDBO_Table.communityId.eq(cid))
                    .and(CommunityGroupDBO_Table.id.eq(groupId))
                    .querySingle();
            // The result is the delete outcome for the group row matched by id within the current
            // community.
            success = gdbo.delete();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 将用户的分组关系重置
     */
    public synchronized boolean resetMemberGroup(int userId) {
        boolean success;
        try {
            // Only the member's row in the current community is reset; rows in other communities
            // keep their group.
            int communityId = AppCache.getInstance().getCurrentCommunity().getId();
            CommunityMemberDBO mdbo = SQLite.select().from(CommunityMemberDBO.class)
                    .where(CommunityMemberDBO_Table.communityId.eq(communityId))
                    .and(CommunityMemberDBO_Table.userId.eq(userId))
                    .querySingle();
            mdbo.setGroupId(0);
            // Success is whatever the DBFlow update reports.
            success = mdbo.update();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }
}
