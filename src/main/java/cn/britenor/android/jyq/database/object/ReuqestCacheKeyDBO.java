/*
 * DBFlow row read by CommunityMemberDao.getRequestCacheKey, which matches serviceId, actionId and
 * communityId together and returns cacheKey.
 */
package cn.britenor.android.jyq.database.object;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 请求缓存key（表 ReuqestCacheKeyDBO，自增主键 id，见 ReuqestCacheKeyDBO_Table）。
 * serviceId、actionId、communityId 与 SendJson 的参数一致，cacheKey 是上次响应返回的key。
 */
public class ReuqestCacheKeyDBO extends BaseModel {

    // 自增id，0表示尚未保存
    private long id;

    /**
     * Part of the lookup triple: a row is found only when all three values match the query
     * exactly.
     */
    private int serviceId;

    private int actionId;

    private int communityId;

    private String cacheKey;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * A null key reads back from getRequestCacheKey as an empty string, the same as a missing row.
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
