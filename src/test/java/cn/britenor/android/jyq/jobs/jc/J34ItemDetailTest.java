package cn.britenor.android.jyq.jobs.jc;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/**
 * J34: an item's detail page — another collector comments on it and collects it; its owner can sell
 * it or take it out of the collection with a reason. (A tall screen: the detail page stacks many parts.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J34ItemDetailTest {

    @Test
    public void aVisitorCommentsAndCollectsTheOwnerSellsOrRemovesIt() {
        User owner = AppHost.signIn("13934000001", "j34owner");
        int ownerId = owner.getId();
        JsonObject item = AppHost.server().seed("treasure", "{\"uid\":" + ownerId + ",\"name\":\"j34 Zeppelin\",\"brandName\":\"j34 Brand\","
                + "\"userInfo\":{\"id\":" + ownerId + ",\"nickname\":\"j34owner\"}}");
        int id = item.get("id").getAsInt();

        // another collector comments on it ...
        User visitor = AppHost.signIn("13934000002", "j34visitor");
        BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), id));
        JcHost.waitShows(detail, "j34 Zeppelin");
        EditText input = (EditText) detail.findViewById(R.id.editInputComment);
        input.setText("j34 what a fine airship");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment is stored", 10000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> "j34 what a fine airship".equals(text(c)) && c.get("targetId").getAsInt() == id));
        JcHost.waitListShows(detail, R.id.commentListView, "j34 what a fine airship");
        // ... and collects it (the button heads the list)
        ((RecyclerView) detail.findViewById(R.id.commentListView)).scrollToPosition(0);
        AppHost.waitUntil("the header", 10000, () -> detail.findViewById(R.id.tvFav) != null);
        detail.findViewById(R.id.tvFav).performClick();
        AppHost.waitUntil("the collect is stored", 10000, () -> AppHost.server().items("collect").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == visitor.getId() && r.get("tid").getAsInt() == id
                        && "treasure".equals(r.get("tcoll").getAsString())));
        assertEquals(1, AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id)
                .findFirst().get().get("focusCount").getAsInt());
        detail.finish();

        // the owner's menu
        UserPreference.saveUser(owner);
        BabyDetailActivity mine = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), id));
        JcHost.waitShows(mine, "j34 Zeppelin");
        // "sell it" on an item not yet public goes to choosing how to sell it
        mine.findViewById(R.id.ibtnActionbarMore).performClick();
        AppHost.idle(100);
        clickInDialog(mine.getString(R.string.sell_baby));
        Intent sell = AppHost.nextStarted(mine, 2000);
        assertEquals(SelectSellTypeActivity.class.getName(), sell.getComponent().getClassName());
        assertEquals(id, sell.getIntExtra("babyId", 0));
        // "delete" asks for a reason and reports the item out of the collection
        mine.findViewById(R.id.ibtnActionbarMore).performClick();
        AppHost.idle(100);
        clickInDialog(mine.getString(R.string.delete_baby));
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        AppHost.waitUntil("the report is stored", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("treasureId") && r.has("reasonId") && id == r.get("treasureId").getAsInt()));
        JcHost.waitFinishing(mine);
    }

    /** Clicks the entry of the latest dialog that shows the text. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static String text(JsonObject c) {
        return c.has("contents") ? c.get("contents").getAsString() : c.has("content") ? c.get("content").getAsString() : "";
    }
}
