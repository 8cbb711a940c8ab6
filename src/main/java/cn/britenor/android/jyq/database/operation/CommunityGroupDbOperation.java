/*
 * Writes group changes to the local DBFlow cache through a lazily created singleton whose
 * synchronized methods run one at a time.
 */
package cn.britenor.android.jyq.database.operation;

import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO_Table;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * 分组的数据库操作
 */
public class CommunityGroupDbOperation {
    private static CommunityGroupDbOperation instance = null;

    /**
     * The method lock already serializes callers, so the first call creates the instance and later
     * calls return it.
     */
    public static synchronized CommunityGroupDbOperation getInstance() {
        if (instance == null) {
            synchronized (CommunityGroupDbOperation.class) {
                if (instance == null) {
                    instance = new CommunityGroupDbOperation();
                }
            }
        }
        return instance;
    }

    /**
     * 修改分组名称，组内社员记录的分组名称一起修改
     */
    public synchronized boolean updateGroupName(int groupId, String name) {
        boolean success;
        try {
            CommunityGroupDBO gdbo = SQLite.select().from(CommunityGroupDBO.class)
                    .where(CommunityGroupDBO_Table.id.eq((long) groupId))
                    .querySingle();
            // A missing group row is not an error: members are still renamed and the method
            // returns true.
            if (gdbo != null) {
                gdbo.setName(name);
                gdbo.update();
            }

            // Matches members by groupId alone, in any community, and saves each row with its own
            // update call.
            List<CommunityMemberDBO> mdbos = SQLite.select().from(CommunityMemberDBO.class)
                    .where(CommunityMemberDBO_Table.groupId.eq(groupId))
                    .queryList();
            for (CommunityMemberDBO mdbo : mdbos) {
                mdbo.setGroupName(name);
                mdbo.update();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }
}
