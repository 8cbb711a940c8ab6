/*
 * Each test signs in a fixed user, sets community 7701 as current and wipes the whole database,
 * and the database is wiped again afterwards, so every test starts with no rows. Members are
 * parsed from JSON with Gson, written through Insert and read back through CommunityMemberDao; the
 * helpers turn the returned rows into names and find rows by name, because the queries give no
 * order. Groups, renames and deletes go through Insert, CommunityGroupDbOperation and
 * DatabaseOperation, and the last test treats the request cache key as one value per community and
 * pair of numbers.
 */
package cn.britenor.android.jyq.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroup;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.operation.CommunityGroupDbOperation;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The local member book of a community (database/ through the DBFlow stand-in): members and groups
 * stored from the server's lists and read back the way the member, group and @-pick screens read
 * them, and the cache key of the member list request.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMemberDbTest {

    /**
     * The same id is the rel.cid of every MEMBERS entry, so all three rows land in this community.
     */
    private static final int CID = 7701;
    /**
     * Three members picked for their differences: Amy has a photo, an owner role, pinyin and two
     * block types; Bo has empty pinyin; Cy has pinyin and nothing else.
     */
    private static final String MEMBERS = "["
            + "{\"user\":{\"id\":501,\"nickname\":\"Amy\",\"head\":\"h/amy.png\"},"
            + "\"rel\":{\"cid\":7701,\"pinyin\":\"amy\",\"roleId\":1,\"roleName\":\"owner\"},\"blackTypeList\":[1,2]},"
            + "{\"user\":{\"id\":502,\"nickname\":\"Bo\"},\"rel\":{\"cid\":7701,\"pinyin\":\"\"}},"
            + "{\"user\":{\"id\":503,\"nickname\":\"Cy\"},\"rel\":{\"cid\":7701,\"pinyin\":\"cy\"}}]";

    private final CommunityMemberDao dao = CommunityMemberDao.getInstance();

    @Before
    public void setUp() {
        // The signed-in user's id 77001 becomes the creator of any group stored later, as the
        // group test checks.
        UserPreference.saveUser(new Gson().fromJson("{\"id\":77001,\"nickname\":\"ht-db\",\"token\":\"t\"}", User.class));
        Community community = new Community();
        community.setId(CID);
        community.setTitle("HT club");
        AppCache.getInstance().setCurrentCommunity(community);
        // The wipe has to succeed here, since rows left by an earlier test would change every
        // count the tests assert.
        assertTrue(DatabaseOperation.getInstance().deleteAll());
    }

    @After
    public void tearDown() {
        DatabaseOperation.getInstance().deleteAll();
        UserPreference.clearUser();
    }

    private static List<CommunityMember> members(String json) {
        // The anonymous TypeToken subclass keeps the List<CommunityMember> element type, which
        // Gson needs to build CommunityMember objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<CommunityMember>>() {
        }.getType());
    }

    private static List<String> names(List<CommunityMemberDBO> dbos) {
        List<String> out = new ArrayList<>();
        for (CommunityMemberDBO dbo : dbos) {
            out.add(dbo.getUserName());
        }
        return out;
    }

    /** The names in sorted order: the member queries promise no order. */
    private static List<String> sortedNames(List<CommunityMemberDBO> dbos) {
        List<String> out = names(dbos);
        Collections.sort(out);
        return out;
    }

    private static CommunityMemberDBO named(List<CommunityMemberDBO> dbos, String name) {
        for (CommunityMemberDBO dbo : dbos) {
            if (name.equals(dbo.getUserName())) {
                return dbo;
            }
        }
        // Failing with the names that are present shows what was stored instead of the expected
        // member.
        throw new AssertionError("no member " + name + " in " + names(dbos));
    }

    @Test
    public void membersAreStoredAndReadBack() {
        List<CommunityMemberDBO> inserted = new ArrayList<>();
        final List<Integer> reported = new ArrayList<>();
        // The callback receives each member's index as it is stored, 0, 1 and 2 for three members,
        // and the passed list is filled with the created rows.
        assertTrue(Insert.getInstance().insertCommunityMembers(CID, members(MEMBERS), inserted, reported::add));
        assertEquals(Arrays.asList(0, 1, 2), reported);
        assertEquals(3, inserted.size());

        List<CommunityMemberDBO> stored = dao.getMembers(CID);
        assertEquals(Arrays.asList("Amy", "Bo", "Cy"), sortedNames(stored));
        CommunityMemberDBO amy = named(stored, "Amy");
        assertEquals(501, amy.getUserId());
        assertEquals("h/amy.png", amy.getProfilePhoto());
        assertEquals("owner", amy.getRoleName());
        // The first letter comes from the pinyin, upper-cased: "amy" gives "A".
        assertEquals("A", amy.getPinyinFirstLetter());
        assertEquals("no pinyin sorts under #", "#", named(stored, "Bo").getPinyinFirstLetter());
        // Block types are kept as one comma-joined string, here from [1,2]; splitting and using
        // containsAll avoids depending on their order.
        assertTrue(Arrays.asList(amy.getBlockTypes().split(",")).containsAll(Arrays.asList("1", "2")));
        assertTrue(dao.getMembers(9999).isEmpty());

        // picked ids come back in the order asked, unknown ones skipped
        assertEquals(Arrays.asList("Cy", "Amy"), names(dao.queryByIds(CID, Arrays.asList(503, 999, 501))));

        // a new list replaces the old one
        assertTrue(Insert.getInstance().insertCommunityMembers(CID,
                members("[{\"user\":{\"id\":504,\"nickname\":\"Di\"},\"rel\":{\"cid\":7701}}]"), null, null));
        // Null for both the row list and the callback is accepted, and the new list drops the
        // earlier three members, leaving only Di.
        assertEquals(Arrays.asList("Di"), names(dao.getMembers(CID)));

        assertTrue(DatabaseOperation.getInstance().deleteCommunityMember(CID, 504));
        assertTrue(dao.getMembers(CID).isEmpty());
    }

    @Test
    public void groupsHoldMembersAndFollowRenamesAndDeletes() {
        Insert.getInstance().insertCommunityMembers(CID, members(MEMBERS), null, null);
        CommunityGroup group = new CommunityGroup();
        group.setId(61);
        group.setName("Pilots");
        group.setCount(1);
        // Storing the same group id twice updates the first row rather than adding a second one,
        // so the rename to Pilots+ lands in that row.
        assertTrue(Insert.getInstance().insertCommunityGroup(group, null));
        group.setName("Pilots+");
        assertTrue(Insert.getInstance().insertCommunityGroup(group, null));
        List<CommunityGroupDBO> groups = dao.getGroupList();
        assertEquals("stored once, then updated", 1, groups.size());
        assertEquals("Pilots+", groups.get(0).getName());
        assertEquals(CID, groups.get(0).getCommunityId());
        assertEquals(77001, groups.get(0).getCreatorUserId());

        assertTrue(Insert.getInstance().updateCommunityMember(501, 61, "Pilots+"));
        // Moving member 501 into group 61 succeeds; user 999 has no row in this community, so the
        // same call returns false.
        assertFalse("not a member here", Insert.getInstance().updateCommunityMember(999, 61, "Pilots+"));
        assertEquals(Arrays.asList("Amy"), names(dao.getMembersByCommunityAndGroup(CID, 61)));
        // Group id 0 collects the members in no group, which here are Bo and Cy.
        assertEquals(Arrays.asList("Bo", "Cy"), sortedNames(dao.getMembersByCommunityAndGroup(CID, 0)));
        assertTrue(dao.existCommunityGroup(501));
        assertFalse(dao.existCommunityGroup(502));
        // An unknown group id gives an empty name rather than null.
        assertEquals("", dao.getGroupName(404));

        assertTrue(CommunityGroupDbOperation.getInstance().updateGroupName(61, "Aces"));
        assertEquals("Aces", dao.getGroupName(61));
        // Renaming the group also changes the group name held on each member row in it.
        assertEquals("Aces", dao.getMembersByCommunityAndGroup(CID, 61).get(0).getGroupName());

        assertTrue(DatabaseOperation.getInstance().deleteCommunityGroup(61));
        assertTrue(dao.getGroupList().isEmpty());
        assertFalse("its members are ungrouped", dao.existCommunityGroup(501));
        // Deleting the group moves Amy back under group 0, so all three members are ungrouped
        // again.
        assertEquals(3, dao.getMembersByCommunityAndGroup(CID, 0).size());
    }

    @Test
    public void theMemberListCacheKeyIsReplacedPerCommunity() {
        // Before anything is stored the key reads as an empty string, not null.
        assertEquals("", dao.getRequestCacheKey(CID, 3, 71));
        assertTrue(Insert.getInstance().insertRequestCacheKey(3, 71, CID, "key-1"));
        assertEquals("key-1", dao.getRequestCacheKey(CID, 3, 71));
        // The key is bound to its community: the same pair 3 and 71 under CID + 1 finds nothing.
        assertEquals("", dao.getRequestCacheKey(CID + 1, 3, 71));
        // as the member list request stores a new key: the old one out, the new one in
        assertTrue(DatabaseOperation.getInstance().deleteRequestCacheKey(3, 71, CID));
        assertTrue(Insert.getInstance().insertRequestCacheKey(3, 71, CID, "key-2"));
        assertEquals("key-2", dao.getRequestCacheKey(CID, 3, 71));
        assertTrue(DatabaseOperation.getInstance().deleteRequestCacheKey(3, 71, CID));
        assertEquals("", dao.getRequestCacheKey(CID, 3, 71));
    }
}
