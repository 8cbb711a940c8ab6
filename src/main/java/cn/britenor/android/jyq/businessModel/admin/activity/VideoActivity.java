/*
 * Plays one video passed in the intent under the key "video", using the JZ video player.
 * openActivity packs the object, and onCreate closes the screen at once if it is missing.
 * Otherwise onCreate sets up the player with the video URL and loads the cover as the thumbnail.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.JZVideoPlayerStandard;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.Glide;

public class VideoActivity extends BaseActivity {
    JZVideoPlayerStandard jzVideoPlayerStandard;
    BabyShowVideo babyShowVideo;

    public static void openActivity(Activity activity, BabyShowVideo video) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("video", video);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);

        babyShowVideo = (BabyShowVideo) getIntent().getSerializableExtra("video");
        if (babyShowVideo == null) {
            finish();
        } else {
            jzVideoPlayerStandard.setUp(babyShowVideo.getUrl(), 0, "");
            Photo s = babyShowVideo.getCover();
            if (s != null) {
                // Without a cover the thumbnail is left as is; if the cover fails to load, the
                // default background image is shown instead.
                Glide.with(this).load(s.getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into(jzVideoPlayerStandard.thumbImageView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when backPress returns
        // false.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever the screen leaves the
        // foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }
}
