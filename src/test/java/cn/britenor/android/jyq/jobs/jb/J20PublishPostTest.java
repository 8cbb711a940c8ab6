package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.activity.SearchTagActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.common.activity.SelectPublishToCommunityActivity;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: a photo post ("+" → Photo) written outside any community asks for one of the writer's
 * communities, takes a tag from the tag search, then is published there (with no photo picked
 * nothing goes through the OSS upload); a photo picked from the gallery is uploaded to the stand-in
 * OSS and published with the post in the current community;
 * an empty post is refused; a draft is kept per publish type.
 */
@RunWith(RobolectricTestRunner.class)
public class J20PublishPostTest {

    private User writer;
    private int communityId;

    @Before
    public void setUp() {
        writer = JbUsers.signIn("jb20 writer");
        JsonObject community = AppHost.server().seed("community", "{\"title\":\"jb20 plane spotters\",\"name\":\"jb20 plane spotters\",\"uid\":1}");
        communityId = community.get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + communityId + ",\"cid\":" + communityId + ",\"uid\":" + writer.getId()
                + ",\"userId\":" + writer.getId() + ",\"joinState\":1,\"roleId\":1}");
        AppCache.getInstance().setPublishTipsNoSwitchPhoto(null);
        AppCache.getInstance().setPublishTipsNoSwitchVideo(null);
    }

    /** The editor as the "+" menu's Photo (tvPublishTips) or Video (tvPublishVideo) opens it. */
    private static PublishTipsActivity editor(boolean video) {
        Activity menu = Robolectric.setupActivity(Activity.class);
        if (video) {
            PublishTipsActivity.publishVideo(menu);
        } else {
            PublishTipsActivity.publishPhoto(menu);
        }
        return (PublishTipsActivity) J19SearchTest.openNext(menu);
    }

    @Test
    public void postGoesToTheChosenCommunity() throws Exception {
        PublishTipsActivity editor = editor(false);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a 747 at dusk");
        AppHost.tap(editor, R.id.tv_button);
        Intent choose = AppHost.nextStarted(editor, 15000);
        assertNotNull("the community choice opens", choose);
        assertEquals(SelectPublishToCommunityActivity.class.getName(), choose.getComponent().getClassName());

        Activity chooser = AppHost.open(choose);
        AppHost.waitUntil("my community listed", 5000, () -> AppHost.shown(chooser).contains("jb20 plane spotters"));
        AppHost.tap(JbUsers.row(chooser, R.id.recyclerview, "jb20 plane spotters"));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(editor).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("jb20 plane spotters", ((android.widget.TextView) editor.findViewById(R.id.tvSelectCommunity)).getText().toString());

        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tvAddTag);
        Intent tags = AppHost.nextStarted(editor, 5000);
        assertEquals(SearchTagActivity.class.getName(), tags.getComponent().getClassName());
        Activity tagSearch = AppHost.open(tags);
        ((EditText) tagSearch.findViewById(R.id.edit)).setText("jb20 dusk");
        AppHost.waitUntil("the typed tag offered", 15000, () -> AppHost.shown(tagSearch).contains("jb20 dusk"));
        AppHost.tap(JbUsers.row(tagSearch, R.id.recyclerView, "jb20 dusk"));
        assertTrue(tagSearch.isFinishing());
        assertTrue("the tag on the post", AppHost.shown(editor).contains("jb20 dusk"));

        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
        assertEquals(editor.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        JsonObject post = AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("content") && "jb20 a 747 at dusk".equals(d.get("content").getAsString())).findFirst().get();
        assertEquals(communityId, post.get("cid").getAsInt());
        assertEquals(writer.getId(), post.get("uid").getAsInt());
        assertEquals("photo post", 1, post.get("dType").getAsInt());
        assertTrue(post.get("tagList").toString().contains("jb20 dusk"));
    }

    @Test
    public void anEmptyPostIsNotSent() {
        PublishTipsActivity editor = editor(false);
        AppHost.idle(100);
        assertTrue("with no keyboard shown the binds toggle is on", editor.findViewById(R.id.ivAddBinds).isEnabled());
        AppHost.tap(editor, R.id.tv_button);
        AppHost.idle(500);
        assertEquals(editor.getString(R.string.publish_tips_cannot_publish), ShadowToast.getTextOfLatestToast());
        assertNull("no community choice", shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aSavedPhotoDraftComesBackButNotInAVideoPost() throws Exception {
        PublishTipsActivity editor = editor(false);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 half a caption");
        AppHost.tap(editor, R.id.layout_back_button);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.idle(100);
        AppHost.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AppHost.idle(100);
        assertTrue(editor.isFinishing());

        PublishTipsActivity again = editor(false);
        assertEquals("jb20 half a caption", ((EditText) again.findViewById(R.id.etContent)).getText().toString());

        PublishTipsActivity video = editor(true);
        assertEquals("", ((EditText) video.findViewById(R.id.etContent)).getText().toString());
        Intent record = shadowOf(video).getNextStartedActivity();
        assertEquals("no video draft: recording starts", VideoRecordActivity.class.getName(), record.getComponent().getClassName());
    }

    @Test
    public void aPickedPhotoIsUploadedAndPublishedWithThePost() throws Exception {
        cn.britenor.android.jyq.businessModel.community.object.Community here = new cn.britenor.android.jyq.businessModel.community.object.Community();
        here.setId(communityId);
        here.setTitle("jb20 plane spotters");
        AppCache.getInstance().setCurrentCommunity(here);
        AppCache.getInstance().setPublishTipsPhoto(null);
        try {
            PublishTipsActivity editor = editor(false);
            ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a dc-3 on the apron");
            android.support.v7.widget.RecyclerView tiles = editor.findViewById(R.id.selectedPhotoList);
            android.widget.ImageView pic = tiles.getChildAt(0).findViewById(R.id.sd_pic);
            AppHost.waitUntil("the add tile's picture", 15000, () -> pic.getDrawable() != null);
            AppHost.tap(tiles.getChildAt(0).findViewById(R.id.layoutItem));
            AppHost.idle(100);
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            JbUsers.tapText(sheet.getWindow().getDecorView(), editor.getString(R.string.photos));
            Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
            java.io.File photo = java.io.File.createTempFile("jb20dc3", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
            shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                    "jiyouliang.com.gridview_extra_key_image_uri_list", new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));

            AppHost.enableClicks();
            AppHost.tap(editor, R.id.tv_button);
            AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
            JsonObject post = AppHost.server().items("dynamic").stream()
                    .filter(d -> d.has("content") && "jb20 a dc-3 on the apron".equals(d.get("content").getAsString())).findFirst().get();
            assertEquals(communityId, post.get("cid").getAsInt());
            String url = post.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
            assertTrue(url, url.contains("/oss/lcpic/" + writer.getId() + "/photo/") && url.endsWith(photo.getName()));
            String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
            AppHost.waitUntil("the photo is stored", 15000, () -> AppHost.server().object("lcpic", key) != null);
            assertEquals(photo.length(), AppHost.server().object("lcpic", key).length);
        } finally {
            AppCache.getInstance().setCurrentCommunity(null);
            AppCache.getInstance().setPublishTipsPhoto(null);
        }
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublishedWithThePost() throws Exception {
        cn.britenor.android.jyq.businessModel.community.object.Community here = new cn.britenor.android.jyq.businessModel.community.object.Community();
        here.setId(communityId);
        here.setTitle("jb20 plane spotters");
        AppCache.getInstance().setCurrentCommunity(here);
        AppCache.getInstance().setPublishTipsVideo(null);
        try {
            PublishTipsActivity editor = editor(true);
            Intent record = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
            java.io.File clip = java.io.File.createTempFile("jb20taxi", ".mp4");
            java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            java.io.File cover = java.io.File.createTempFile("jb20taxi", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", cover);
            cn.britenor.android.jyq.businessModel.video.object.RecordedVideo video = new cn.britenor.android.jyq.businessModel.video.object.RecordedVideo();
            video.setPath(clip.getPath());
            video.setTime(3);
            cn.britenor.android.jyq.entity.Photo coverPhoto = new cn.britenor.android.jyq.entity.Photo();
            coverPhoto.setLocalPath(cover.getPath());
            video.setCoverPhoto(coverPhoto);
            shadowOf(editor).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra(VideoRecordActivity.KEY_FOR_GET_VIDEO, video));
            ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a 737 taxiing");

            AppHost.enableClicks();
            AppHost.tap(editor, R.id.tv_button);
            AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
            JsonObject post = AppHost.server().items("dynamic").stream()
                    .filter(d -> d.has("content") && "jb20 a 737 taxiing".equals(d.get("content").getAsString())).findFirst().get();
            assertEquals(communityId, post.get("cid").getAsInt());
            String url = post.getAsJsonObject("video").get("url").getAsString();
            assertTrue(url, url.contains("/oss/lcpic/video/") && url.endsWith(clip.getName()));
            String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
            assertEquals(clip.length(), AppHost.server().object("lcpic", key).length);
        } finally {
            AppCache.getInstance().setCurrentCommunity(null);
            AppCache.getInstance().setPublishTipsVideo(null);
        }
    }
}
