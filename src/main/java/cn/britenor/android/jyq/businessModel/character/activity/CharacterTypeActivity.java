/*
 * Lets the user choose a character type from a list fetched from the server, in one of two modes
 * picked by the KEY_IS_FLOW extra. openActivity starts flow mode, where the right title button
 * stores the chosen type's id on CharacterIntroduceActivity.mCharacter and opens
 * CharacterIdentityActivity. openActivityForAlter starts alter mode, where the button returns the
 * chosen type as the activity result and finishes. onCreate labels that button for its mode but
 * keeps it hidden until getData receives a non-empty list. getData then preselects the first type,
 * refills the list shared with the adapter and reveals the tips.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.adapter.CharacterTypeAdapter;
import cn.britenor.android.jyq.businessModel.character.api.CharacterTypeListRequest;
import cn.britenor.android.jyq.businessModel.character.object.CharacterType;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.recycview.CustomRecycView;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CharacterTypeActivity extends CharacterBaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.recyclerview)
    CustomRecycView recyclerView;
    @Bind(R.id.tvTip1)
    TextView tvTip1;
    @Bind(R.id.tvTip2)
    TextView tvTip2;
    CharacterTypeAdapter adapter;

    /**
     * Read with a default of false, so an intent without this extra behaves like alter mode and
     * returns a result.
     */
    private static String KEY_IS_FLOW = "KEY_IS_FLOW";
    private boolean isFlow;
    /**
     * The adapter is built on this same list object, and getData clears and refills it in place
     * before notifying, so the field must not be reassigned.
     */
    private List<CharacterType> list = new ArrayList<>();

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CharacterTypeActivity.class);
        intent.putExtra(KEY_IS_FLOW, true);
        activity.startActivity(intent);
    }

    public static void openActivityForAlter(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CharacterTypeActivity.class);
        intent.putExtra(KEY_IS_FLOW, false);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_type);
        ButterKnife.bind(this);

        isFlow = getIntent().getBooleanExtra(KEY_IS_FLOW, false);
        if (isFlow)
            titleBar.setRightTitle(getString(R.string.chara_nxet));
        else
            titleBar.setRightTitle(getString(R.string.chara_wancheng));
        // Hidden until data arrives, so rightClick cannot run before the adapter has any type to
        // return.
        titleBar.setRightTitleVisiable(View.GONE);

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                rightClick();
            }
        });


        adapter = new CharacterTypeAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void rightClick() {
        if (isFlow) {
            CharacterType characterType = adapter.getmCharacterType();
            // Writes into the static character held by CharacterIntroduceActivity, which must
            // already be set whenever this screen is reached in flow mode.
            CharacterIntroduceActivity.mCharacter.setPersonageType(characterType.getId());
            CharacterIdentityActivity.openActivity(this);
        } else {
            CharacterType characterType = adapter.getmCharacterType();
            Intent intent = new Intent();
            // Returned under the key "characterType" with RESULT_OK for the requestCode given to
            // openActivityForAlter.
            intent.putExtra("characterType", characterType);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void getData() {
        CharacterTypeListRequest.fetchCharacterTypes(new UiResponseListener<List<CharacterType>>(this, true, true) {
            @Override
            public void onResponseSuccess(List<CharacterType> characterTypes, String message, Object tag, boolean
                    isCache) {
                super.onResponseSuccess(characterTypes, message, tag, isCache);
                // The response arrives asynchronously, so the views are left alone once the
                // activity is finishing.
                if (isFinishing()) return;
                // An empty or null result leaves the right button and the tips hidden, so no
                // choice can be confirmed.
                if (characterTypes == null || characterTypes.size() <= 0) return;
                List<CharacterType> tmpList = characterTypes;
                // Preselects the first type in the received list so there is a default choice
                // before the user taps.
                tmpList.get(0).setSelector(true);
                CharacterTypeActivity.this.list.clear();
                CharacterTypeActivity.this.list.addAll(tmpList);
                CharacterTypeActivity.this.adapter.notifyDataSetChanged();
                titleBar.setRightTitleVisiable(View.VISIBLE);
                tvTip1.setVisibility(View.VISIBLE);
                tvTip2.setVisibility(View.VISIBLE);
                // Posted so the scroll runs after the new rows have been laid out, returning the
                // view to its top.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        }).sendRequest();
    }


}
