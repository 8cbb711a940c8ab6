/*
 * Lets the user compose and publish a vote with either picture options or text options, then hands
 * the request to a moment presenter. One Vote object holds the on-screen choices: vt (1 for
 * pictures, 2 for text), duration in days and the multi-choice flag. Dialogs and listeners write
 * into it as the user works. Picture options live in mPhotoList, shown by the list adapter; text
 * options are EditTexts built in code and kept in editTexts. On publish, picture votes first
 * upload images through PhotoPickup and commit in its callback, while text votes commit at once,
 * each with the Vote serialized to JSON.
 */
package cn.britenor.android.jyq.businessModel.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.presenter.PublishMomentPresenter;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.contract.PublishMomentContract;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.businessModel.vote.adapter.AddPhotoTypeListAdapter;
import cn.britenor.android.jyq.businessModel.vote.object.Vote;
import cn.britenor.android.jyq.businessModel.vote.object.VoteTypeInfo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发布投票
 */
public class PublishVoteActivity extends BaseActivity implements PublishMomentContract.View {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvPublish;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.tvTextCount)
    TextView tvTextCount;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.textCount)
    TextView textCount;
    @Bind(R.id.tvVoteType)
    TextView tvVoteType;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.switchIsMultiVote)
    Switch switchIsMultiVote;
    @Bind(R.id.tvDay)
    TextView tvDay;
    @Bind(R.id.layoutAddText)
    LinearLayout layoutAddText;
    @Bind(R.id.tvAddItem)
    TextView tvAddItem;
    @Bind(R.id.photoTypeItemList)
    RecyclerView photoTypeItemList;
    @Bind(R.id.layoutText)
    LinearLayout layoutText;

    /**
     * Holds the delete dialog from the latest long-press, so its ok and cancel callbacks can
     * dismiss it through this field.
     */
    private CustomDialog mDialog;
    private Context context;
    /**
     * Created in onCreate with this activity as its view; setPresenter can replace it.
     */
    private PublishMomentContract.Presenter presenter;
    /**
     * This same list instance is given to the adapter, so adding to it and then notifying updates
     * the option rows; onActivityResult may swap in a different list.
     */
    private List<Photo> mPhotoList = new ArrayList<>();
    private AddPhotoTypeListAdapter addPhotoTypeListAdapter;
    /**
     * Labels for the vote-kind dialog, filled in initViews; position 0 must be the picture kind
     * and 1 the text kind for the vt mapping in onClick.
     */
    private List<String> voteType = new ArrayList<>(2);
    /**
     * Labels for the duration dialog, filled in initViews in the order 1, 3, 7, 15, 30 days that
     * the index mappings in onClick assume.
     */
    private List<String> days = new ArrayList<>(5);
    /**
     * Kept in the same order as the children of layoutAddText; each field's tag is a number that
     * no other field created on this screen has.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Source of field tags; it only ever increases, so no tag is given out twice even after fields
     * are removed.
     */
    private int nextEditTextTag;
    /**
     * Set in initVoteObject and rebuilt there whenever it is found null; the dialogs and the
     * multi-vote switch write into it, and publish serializes it.
     */
    private Vote vote;
    @Bind(R.id.layoutPhotoType)
    LinearLayout layoutPhotoType;

    /**
     * Starts the screen with no extras; every value begins from the defaults set in onCreate.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, PublishVoteActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters: ButterKnife.bind must fill the view fields before initVoteObject configures
     * photoTypeItemList and before initViews attaches listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_vote);
        ButterKnife.bind(this);
        context = this;
        presenter = new PublishMomentPresenter(context, this);
        initVoteObject();
        initViews();
    }

    /**
     * 初始化vote对象
     */
    private void initVoteObject() {
        // Defaults to a picture vote (vt 1) lasting 1 day, matching the first entries of voteType
        // and days and the "1天" label set in initViews.
        vote = new Vote();
        vote.setVt(1);
        vote.setDays(1);
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }
        // Two empty Photo placeholders give the picture vote its two starting option slots;
        // publish refuses any slot that still has no local path.
        mPhotoList.add(new Photo());
        mPhotoList.add(new Photo());
        // The adapter receives mPhotoList itself, so later changes to that list show after a
        // notify.
        photoTypeItemList.setLayoutManager(new LinearLayoutManager(this));
        addPhotoTypeListAdapter = new AddPhotoTypeListAdapter(this);
        photoTypeItemList.setAdapter(addPhotoTypeListAdapter);
        addPhotoTypeListAdapter.setData(mPhotoList);
    }

    /**
     * 使用代码添加edittext （最多20个）
     *
     * @param num 添加edittext的数量
     */
    private void addEditText(int num) {
        if (editTexts == null) {
            editTexts = new ArrayList<>();
        }
        // The 20-field limit is checked once against the current count, before the loop adds num
        // fields.
        if (editTexts.size() < 20) {
            // One params object is shared by every field created in this call: full width and 50dp
            // high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 50));
            for (int i = 0; i < num; i++) {
                EditText editText = new EditText(context);
                editText.setGravity(Gravity.CENTER_VERTICAL);
                editText.setLayoutParams(params);
                // The line drawable, sized to its intrinsic bounds, becomes the bottom compound
                // drawable, giving each field an underline in place of the default background
                // removed below.
                Drawable drawable = getResources().getDrawable(R.drawable.line);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                editText.setHint("请输入15字内的描述");
                // LengthFilter caps each option at 15 characters, the same limit the hint states.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                editText.setPadding(DisplayUtil.dip2px(context, 15), 0, DisplayUtil.dip2px(context, 15), 0);
                editText.setCompoundDrawables(null, null, null, drawable);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                editText.setTextColor(getResources().getColor(R.color.color_1));
                editText.setBackgroundDrawable(null);
                // Post-increment tags this field with the current counter and then advances it;
                // for example, the first call of addEditText(2) tags the fields 0 and 1 and leaves
                // the counter at 2.
                editText.setTag(nextEditTextTag++);
                disableCopyAndPaste(editText);
                // The field is added to the layout and to editTexts in the same step, which keeps
                // both in the same order.
                layoutAddText.addView(editText);
                editTexts.add(editText);
            }
        }
    }

    /**
     * 让edittext无法正常复制粘贴
     */
    private void disableCopyAndPaste(final EditText editText) {
        if (editText != null) {
            try {
                // Long-press is used for deletion instead of text selection: the listener always
                // returns true, consuming the press, and offers the delete dialog only while more
                // than two fields exist, so a text vote cannot drop below two options this way.
                editText.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (PublishVoteActivity.this.editTexts != null && PublishVoteActivity.this.editTexts.size() > 2) {
                            // The tag, not the list position, identifies the field, because
                            // positions shift after earlier removals; for example, with fields
                            // tagged 0, 1 and 2, deleting 1 leaves 0 and 2, and a later long-press
                            // on the last field still finds tag 2.
                            final int index = (Integer) editText.getTag();
                            EditText et = (EditText) v;
                            if (PublishVoteActivity.this.editTexts != null) {
                                mDialog = new CustomDialog(PublishVoteActivity.this,
                                        R.style.Customdialog,
                                        "提示",
                                        "确定要删除此投票项吗？",
                                        new CustomDialog.ButtonListener() {
                                            @Override
                                            public void ok() {
                                                mDialog.dismiss();
                                                try {
                                                    // Removes the matching field from both editTexts and
                                                    // layoutAddText; the loop stops at the first match
                                                    // because tags are unique.
                                                    Iterator<EditText> iterator = PublishVoteActivity.this.editTexts.iterator();

                                                    while (iterator.hasNext()) {
                                                        EditText editText = iterator.next();
                                                        if ((Integer) (editText.getTag()) == index) {
                                                            iterator.remove();
                                                            PublishVoteActivity.this.layoutAddText.removeView(editText);
                                                            break;
                                                        }
                                                    }
                                                    layoutAddText.invalidate();
                                                    layoutAddText.postInvalidate();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel() {
                                                mDialog.dismiss();
                                            }
                                        },
                                        "删除", "取消");
                                mDialog.show();
                            }
                        }
                        return true;
                    }
                });

                // Each ACTION_DOWN turns the selection and insertion handles off again; returning
                // false lets the EditText still handle the touch for focus and cursor placement.
                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            setInsertionDisabled(editText);
                        }
                        return false;
                    }
                });
                // Returning false from onCreateActionMode stops the selection action mode from
                // starting, so no copy, cut or paste menu appears.
                editText.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {

                    @Override
                    public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(android.view.ActionMode mode) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the private editor object that TextView holds and sets its insertion and selection
     * controller flags to false by reflection; if any field lookup or access fails, the exception
     * is printed and the EditText keeps its current behaviour.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            // disable the insertion handles
            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            // disable the selection handles
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for the five clickable views wired in the view binder, told apart by id; vote
     * is recreated first if null, because every branch reads it.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.tvVoteType, R.id.tvAddItem, R.id.tvDay})
    public void onClick(View view) {
        if (vote == null) {
            initVoteObject();
        }
        switch (view.getId()) {
            case R.id.tvDay:
                // Maps the stored duration back to its position in days so the dialog opens with
                // it checked: 1→0, 3→1, 7→2, 15→3, 30→4; any other value leaves index 0 checked.
                int checkIndex = 0;
                switch (vote.getDays()) {
                    case 1:
                        checkIndex = 0;
                        break;
                    case 3:
                        checkIndex = 1;
                        break;
                    case 7:
                        checkIndex = 2;
                        break;
                    case 15:
                        checkIndex = 3;
                        break;
                    case 30:
                        checkIndex = 4;
                        break;
                }
                // alwaysCallSingleChoiceCallback makes the callback run on each tap in the list,
                // so the label and vote update as soon as an item is chosen.
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.vote_limited))
                        .widgetColor(getResources().getColor(R.color.color_19140d))
                        .positiveColor(getResources().getColor(R.color.color_19140d))
                        .items(days)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(checkIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The bounds check skips any position outside days; the inner
                                // switch reverses the mapping above, so for example which 3 shows
                                // "15天" and sets 15 days.
                                if (which >= 0 && which < days.size()) {
                                    tvDay.setText(days.get(which));
                                    switch (which) {
                                        case 0:
                                            vote.setDays(1);
                                            break;
                                        case 1:
                                            vote.setDays(3);
                                            break;
                                        case 2:
                                            vote.setDays(7);
                                            break;
                                        case 3:
                                            vote.setDays(15);
                                            break;
                                        case 4:
                                            vote.setDays(30);
                                            break;
                                    }
                                }
                                return true;
                            }
                        })
                        .show();
                break;
            case R.id.tvAddItem:
                // Adds one option of the current kind: an empty photo slot for picture votes, or
                // one more text field, subject to the 20-field check in addEditText; exceptions in
                // the picture branch are swallowed.
                if (vote.getVt() == 1) {
                    try {
                        mPhotoList.add(new Photo());
                        addPhotoTypeListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                } else {
                    addEditText(1);
                }
                break;
            case R.id.tvVoteType:
                // Opens with the current kind checked: vt 2 selects the text entry at index 1, and
                // any other vt selects the picture entry.
                new MaterialDialog.Builder(this)
                        .title((CharSequence) getString(R.string.vote_type))
                        .backgroundColor(getResources().getColor(R.color.color_ffffff))
                        .titleColor(getResources().getColor(R.color.color_1))
                        .widgetColor(getResources().getColor(R.color.color_1))
                        .positiveColor(getResources().getColor(R.color.color_1))
                        .itemsColor(getResources().getColor(R.color.color_1))
                        .items(voteType)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(vote.getVt() == 2 ? 1 : 0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                if (i >= 0 && i < voteType.size()) {
                                    tvVoteType.setText(voteType.get(i));
                                    // Index i becomes vt i+1, so position 0 (图片投票) gives 1 and
                                    // position 1 (文字投票) gives 2, matching the order set in
                                    // initViews.
                                    vote.setVt(i + 1);
                                    if (i == 0) {
                                        layoutPhotoType.setVisibility(View.VISIBLE);
                                        layoutText.setVisibility(View.GONE);
                                    } else {
                                        // Switching to text shows the text layout and creates two
                                        // fields only when none exist yet, so switching kinds back
                                        // and forth keeps fields already typed.
                                        layoutPhotoType.setVisibility(View.GONE);
                                        layoutText.setVisibility(View.VISIBLE);
                                        if (editTexts == null) {
                                            editTexts = new ArrayList<>();
                                        }
                                        if (editTexts.size() == 0) {
                                            addEditText(2);
                                        }
                                    }
                                }
                                return true;
                            }
                        })
                        .show();
                break;
            case R.id.layout_back_button:
                // Leaving the screen is handed to the presenter's backConfirm rather than
                // finishing here.
                presenter.backConfirm();
                break;
            case R.id.tv_button:
                // Both strings are trimmed, so a title or body made only of spaces counts as
                // empty; at least one of them must have text.
                final String title = etTitle.getText().toString().trim();
                final String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写标题或正文");
                    return;
                }
                //当为图片投票
                if (vote.getVt() == 1) {
                    // A picture vote needs at least two slots, and every slot must have a local
                    // path; an empty placeholder left by initVoteObject or tvAddItem blocks
                    // publishing with the same message.
                    int photoCount = mPhotoList == null ? 0 : mPhotoList.size();
                    if (photoCount < 2) {
                        ToastUtils.showShort("请最少添加2个选项");
                        initPhotoPickup();
                        return;
                    }
                    //選項判空
                    boolean isEmpty = false;
                    for (Photo photo : mPhotoList) {
                        if (TextUtils.isEmpty(photo.getLocalPath())) {
                            isEmpty = true;
                            break;
                        }
                    }
                    if (isEmpty) {
                        ToastUtils.showShort("请最少添加2个选项");
                        return;
                    }
                    // The photo list goes to the widget, which uploads the images; the request is
                    // built only later, in uploadSuccessful.
                    photoPickup.setAndInitPhotoList(mPhotoList);
                    photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            // The progress dialog cannot be cancelled by the user; uploadFailure
                            // and any exception while building the request dismiss it.
                            showUncancelableProgress(getString(R.string.please_wait));
                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> picList) {
                            try {
                                final PublishDynamicRequestObject publishDynamicRequestObject = new PublishDynamicRequestObject();
                                publishDynamicRequestObject.title = title;
                                publishDynamicRequestObject.content = content;
                                publishDynamicRequestObject.dType = 35;

                                List<VoteTypeInfo> itemList = new ArrayList<>();
                                // Each uploaded picture becomes one VoteTypeInfo, in list order;
                                // any of width, height, size, url or desc missing from its JSON
                                // object is left unset on the Photo.
                                if (picList != null) {
                                    for (int i = 0; i < picList.size(); i++) {
                                        VoteTypeInfo voteTypeInfo = new VoteTypeInfo();
                                        JsonObject jsonObject = picList.get(i);

                                        Photo multimedia = new Photo();
                                        if (jsonObject.get("width") != null) {
                                            multimedia.setWidth(jsonObject.get("width").getAsInt());
                                        }
                                        if (jsonObject.get("height") != null) {
                                            multimedia.setHeight(jsonObject.get("height").getAsInt());
                                        }
                                        if (jsonObject.get("size") != null) {
                                            multimedia.setSize(jsonObject.get("size").getAsLong());
                                        }
                                        if (jsonObject.get("url") != null) {
                                            multimedia.setUrl(jsonObject.get("url").getAsString());
                                        }
                                        if (jsonObject.get("desc") != null) {
                                            multimedia.setDesc(jsonObject.get("desc").getAsString());
                                        }
                                        voteTypeInfo.setImg(multimedia);
                                        itemList.add(voteTypeInfo);
                                    }
                                }
                                // The vote is serialized after its image items are set, so
                                // voteInfo carries vt, days, the multi flag and the items
                                // together; dType 35 is used for both vote kinds.
                                vote.setImgItemList(itemList);
                                publishDynamicRequestObject.voteInfo = JSONUtils.object2Json(vote);
                                presenter.commit(false, publishDynamicRequestObject);

                            } catch (Exception e) {
                                dismissProgress();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void uploadFailure() {
                            dismissProgress();
                        }
                    });

                } else {
                    //文字投票
                    if (editTexts == null) {
                        editTexts = new ArrayList<>();
                    }
                    // If no fields exist yet, two empty ones are created; they then fail the check
                    // below, which prompts the user to fill them.
                    if (editTexts.size() == 0) {
                        addEditText(2);
                    }
                    boolean isRight = false;
                    // Every field must hold text: the first empty one gets focus and a toast, and
                    // publishing stops; the check uses untrimmed text, so a field of only spaces
                    // passes.
                    for (EditText editText : editTexts) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            isRight = true;
                        } else {
                            isRight = false;
                            ToastUtils.showLong("请输入文字描述");
                            editText.requestFocus();
                            break;
                        }
                    }
                    if (!isRight) {
                        return;
                    }
                    // Text votes are committed directly, with no upload step.
                    PublishDynamicRequestObject publishDynamicRequestObject = new PublishDynamicRequestObject();
                    publishDynamicRequestObject.title = title;
                    publishDynamicRequestObject.content = content;
                    publishDynamicRequestObject.dType = 35;

                    // Options are sent in the order of editTexts, which matches their order on
                    // screen.
                    List<VoteTypeInfo> mListItem = new ArrayList<>();
                    if (editTexts != null) {
                        for (int i = 0; i < editTexts.size(); i++) {
                            VoteTypeInfo voteTypeInfo = new VoteTypeInfo();
                            voteTypeInfo.setTitle(editTexts.get(i).getText().toString());
                            mListItem.add(voteTypeInfo);
                        }
                    }
                    vote.setItemList(mListItem);
                    publishDynamicRequestObject.voteInfo = JSONUtils.object2Json(vote);
                    presenter.commit(false, publishDynamicRequestObject);
                }

                break;
        }
    }

    @Override
    public void setPresenter(PublishMomentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    /**
     * Fills the labels behind both dialogs and sets the header texts; the order of voteType and
     * days must match the index mappings in onClick.
     */
    @Override
    public void initViews() {
        voteType.add("图片投票");
        voteType.add("文字投票");

        tvDay.setText("1天");
        days.add("1天");
        days.add("3天");
        days.add("7天");
        days.add("15天");
        days.add("30天");
        headerTitle.setText(getString(R.string.vote_top_title));
        tvPublish.setText(R.string.publish);
        // isMulti is stored as 1 while the switch is on and 0 while it is off.
        switchIsMultiVote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (vote == null) {
                    initVoteObject();
                }
                vote.setIsMulti(b ? 1 : 0);
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = etTitle.getText().toString();
                // Shows characters remaining out of 30, computed on untrimmed text; for example, a
                // 12-character title shows 18.
                tvTextCount.setText(String.valueOf(30 - string.length()));
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = etContent.getText().toString();
                // Shows characters used against 2000, counting untrimmed text; for example, 45
                // characters shows "45/2000".
                textCount.setText(string.length() + "/2000");
            }
        });

    }

    @Override
    public void initPhotoPickup() {

    }


    @Override
    public int getTargetId() {
        return 0;
    }

    @Override
    public void showLoading() {
        showUncancelableProgress(getString(R.string.please_wait));
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void exit() {
        // isFinishing prevents calling finish a second time when the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; codes 3 and 18 go to onTakephotoResult and
        // onGalleryResult of onPickedPhoto when it is set.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 37) {
                // Code 37 replaces mPhotoList with the list stored under "photo_list" and hands it
                // to the adapter; if the extras or that list are absent, the current options stay
                // as they are.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        List<Photo> multimedias = new ArrayList<>();
                        List<Photo> picked = bundle.getParcelableArrayList("photo_list");
                        if (picked != null) {
                            mPhotoList = picked;
                            multimedias.addAll(mPhotoList);
                            addPhotoTypeListAdapter.setData(mPhotoList);
                            addPhotoTypeListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


}
