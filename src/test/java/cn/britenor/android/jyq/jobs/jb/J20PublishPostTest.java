package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void postGoesToTheChosenCommunity() throws Exception {
        PublishTipsActivity editor = AppHost.start(PublishTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishTipsActivity.class));
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a 747 at dusk");
        editor.findViewById(R.id.tv_button).performClick();
        Intent choose = AppHost.nextStarted(editor, 15000);
        assertNotNull("the community choice opens", choose);
        assertEquals(SelectPublishToCommunityActivity.class.getName(), choose.getComponent().getClassName());

        Activity chooser = AppHost.open(choose);
        AppHost.waitUntil("my community listed", 5000, () -> AppHost.shown(chooser).contains("jb20 plane spotters"));
        AppHost.enableClicks();
        row(chooser, R.id.recyclerview, "jb20 plane spotters").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(editor).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("jb20 plane spotters", ((android.widget.TextView) editor.findViewById(R.id.tvSelectCommunity)).getText().toString());

        AppHost.enableClicks();
        editor.findViewById(R.id.tvAddTag).performClick();
        Intent tags = AppHost.nextStarted(editor, 5000);
        assertEquals(SearchTagActivity.class.getName(), tags.getComponent().getClassName());
        Activity tagSearch = AppHost.open(tags);
        ((EditText) tagSearch.findViewById(R.id.edit)).setText("jb20 dusk");
        AppHost.waitUntil("the typed tag offered", 15000, () -> find(tagSearch, R.id.recyclerView, "jb20 dusk") != null);
        AppHost.enableClicks();
        row(tagSearch, R.id.recyclerView, "jb20 dusk").performClick();
        assertTrue(tagSearch.isFinishing());
        assertTrue("the tag on the post", AppHost.shown(editor).contains("jb20 dusk"));

        AppHost.enableClicks();
        editor.findViewById(R.id.tv_button).performClick();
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
        PublishTipsActivity editor = AppHost.start(PublishTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishTipsActivity.class));
        editor.findViewById(R.id.tv_button).performClick();
        AppHost.idle(500);
        assertEquals(editor.getString(R.string.publish_tips_cannot_publish), ShadowToast.getTextOfLatestToast());
        assertNull("no community choice", shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aSavedPhotoDraftComesBackButNotInAVideoPost() throws Exception {
        PublishTipsActivity editor = AppHost.start(PublishTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishTipsActivity.class));
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 half a caption");
        editor.findViewById(R.id.layout_back_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertTrue(editor.isFinishing());

        PublishTipsActivity again = AppHost.start(PublishTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishTipsActivity.class));
        assertEquals("jb20 half a caption", ((EditText) again.findViewById(R.id.etContent)).getText().toString());

        PublishTipsActivity.publishVideo(again);
        PublishTipsActivity video = (PublishTipsActivity) AppHost.open(shadowOf(again).getNextStartedActivity());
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
            PublishTipsActivity editor = AppHost.start(PublishTipsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PublishTipsActivity.class));
            ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a dc-3 on the apron");
            android.support.v7.widget.RecyclerView tiles = editor.findViewById(R.id.selectedPhotoList);
            tiles.getChildAt(0).findViewById(R.id.layoutItem).performClick();
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            textView(sheet.getWindow().getDecorView(), editor.getString(R.string.photos)).performClick();
            Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
            java.io.File photo = java.io.File.createTempFile("jb20dc3", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
            shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                    "jiyouliang.com.gridview_extra_key_image_uri_list", new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));

            AppHost.enableClicks();
            editor.findViewById(R.id.tv_button).performClick();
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
            PublishTipsActivity editor = AppHost.start(PublishTipsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PublishTipsActivity.class).putExtra("publish_type", 1));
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
            editor.findViewById(R.id.tv_button).performClick();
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

    private static android.view.View textView(android.view.View root, String text) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        textViews(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no " + text);
        }
        return found.get(0);
    }

    private static void textViews(android.view.View view, String text, java.util.List<android.view.View> out) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                textViews(((android.view.ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** The list row (a RecyclerView item) that shows the text. */
    static android.view.View row(Activity activity, int listId, String text) {
        android.view.View row = find(activity, listId, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        return row;
    }

    private static android.view.View find(Activity activity, int listId, String text) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            java.util.List<String> texts = new java.util.ArrayList<>();
            collect(child, texts);
            if (texts.contains(text)) {
                return child;
            }
        }
        return null;
    }

    private static void collect(android.view.View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
