/*
 * Connects CommunityMainActivity's annotated view fields to the views of its layout and wires five
 * of those views to one click handler. bind runs once per inflated layout: for every field it
 * finds the view with that id inside source, casts it to the field's declared type and stores it
 * on target. The five clickable views also get a debouncing listener that forwards to
 * target.onViewClicked. unbind later sets the same 29 fields back to null. Adding a field or a
 * click target therefore means editing bind, unbind and the activity's annotations in step.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded to CommunityMainActivity so that bind and unbind can write the activity's
 * package-private view fields directly and call its public onViewClicked without casting.
 */
public class CommunityMainActivity$$ViewBinder<T extends CommunityMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each plain field follows one pattern: findRequiredView looks up the id inside source,
        // and castView converts the result to the field's type. The quoted description names the
        // field in the exception ButterKnife raises when the id is absent from the layout or the
        // view has the wrong type, so a layout change fails at bind time rather than later.
        target.ivCommunityIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'"), R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        target.tvCommunityName = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'"), R.id.tvCommunityName, "field 'tvCommunityName'");
        target.ivMoney = finder.castView((View) finder.findRequiredView(source, R.id.ivMoney, "field 'ivMoney'"), R.id.ivMoney, "field 'ivMoney'");
        target.tvRoomNumber = finder.castView((View) finder.findRequiredView(source, R.id.tvRoomNumber, "field 'tvRoomNumber'"), R.id.tvRoomNumber, "field 'tvRoomNumber'");
        target.tvOfficialName = finder.castView((View) finder.findRequiredView(source, R.id.tvOfficialName, "field 'tvOfficialName'"), R.id.tvOfficialName, "field 'tvOfficialName'");
        // For a clickable view the found view is kept in the local variable, so the same instance
        // is both cast into the field and given the listener. The description mentions the field
        // and onViewClicked together so that a binding error points at both.
        View view = (View) finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack' and method 'onViewClicked'");
        target.ibtnActionbarBack = finder.castView(view, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
        // DebouncingOnClickListener passes a click to doClick only when no other debounced click
        // has just been handled, so a fast double tap on back cannot call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners forward to the same onViewClicked, which switches on the view
                // id. A new clickable id needs a listener here and a matching case there, or its
                // taps fall through the switch.
                target.onViewClicked(v);
            }
        });
        // The local view is reused for each clickable view; each listener captures target, not
        // view, so reassigning the local does not affect listeners already set.
        view = (View) finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore' and method 'onViewClicked'");
        target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommunityNameTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityNameTitle, "field 'tvCommunityNameTitle'"), R.id.tvCommunityNameTitle, "field 'tvCommunityNameTitle'");
        target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'"), R.id.toolbarLayout, "field 'toolbarLayout'");
        // layoutMain, layoutJoinedDay and layoutMember are containers rather than buttons; their
        // listeners make the whole area tappable.
        view = (View) finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain' and method 'onViewClicked'");
        target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBackground = finder.castView((View) finder.findRequiredView(source, R.id.ivBackground, "field 'ivBackground'"), R.id.ivBackground, "field 'ivBackground'");
        target.ivUserIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'"), R.id.ivUserIcon, "field 'ivUserIcon'");
        target.tvJoinedTime = finder.castView((View) finder.findRequiredView(source, R.id.tvJoinedTime, "field 'tvJoinedTime'"), R.id.tvJoinedTime, "field 'tvJoinedTime'");
        view = (View) finder.findRequiredView(source, R.id.layoutJoinedDay, "field 'layoutJoinedDay' and method 'onViewClicked'");
        target.layoutJoinedDay = finder.castView(view, R.id.layoutJoinedDay, "field 'layoutJoinedDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutMemberList = finder.castView((View) finder.findRequiredView(source, R.id.layoutMemberList, "field 'layoutMemberList'"), R.id.layoutMemberList, "field 'layoutMemberList'");
        target.tvMemberCount = finder.castView((View) finder.findRequiredView(source, R.id.tvMemberCount, "field 'tvMemberCount'"), R.id.tvMemberCount, "field 'tvMemberCount'");
        view = (View) finder.findRequiredView(source, R.id.layoutMember, "field 'layoutMember' and method 'onViewClicked'");
        target.layoutMember = finder.castView(view, R.id.layoutMember, "field 'layoutMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommunityInto = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityInto, "field 'tvCommunityInto'"), R.id.tvCommunityInto, "field 'tvCommunityInto'");
        // The field flowLayout is bound to the id tags, so a rename on either side must keep this
        // line and the @Bind annotation in the activity in agreement.
        target.flowLayout = finder.castView((View) finder.findRequiredView(source, R.id.tags, "field 'flowLayout'"), R.id.tags, "field 'flowLayout'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.swipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
        target.tvTagTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTagTitle, "field 'tvTagTitle'"), R.id.tvTagTitle, "field 'tvTagTitle'");
        target.tvNoTag = finder.castView((View) finder.findRequiredView(source, R.id.tvNoTag, "field 'tvNoTag'"), R.id.tvNoTag, "field 'tvNoTag'");
        target.layoutAll = finder.castView((View) finder.findRequiredView(source, R.id.layoutAll, "field 'layoutAll'"), R.id.layoutAll, "field 'layoutAll'");
        target.coverPickup = finder.castView((View) finder.findRequiredView(source, R.id.coverPickup, "field 'coverPickup'"), R.id.coverPickup, "field 'coverPickup'");
        target.tvCommunityAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityAddress, "field 'tvCommunityAddress'"), R.id.tvCommunityAddress, "field 'tvCommunityAddress'");
        target.tvAddressTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvAddressTitle, "field 'tvAddressTitle'"), R.id.tvAddressTitle, "field 'tvAddressTitle'");
        target.mainMenu = finder.castView((View) finder.findRequiredView(source, R.id.mainMenu, "field 'mainMenu'"), R.id.mainMenu, "field 'mainMenu'");
        target.ivMoreMemberList = finder.castView((View) finder.findRequiredView(source, R.id.ivMoreMemberList, "field 'ivMoreMemberList'"), R.id.ivMoreMemberList, "field 'ivMoreMemberList'");
    }

    /**
     * Called when the binding is released; it clears the activity's references to views so they no
     * longer point at the old layout. The click listeners set in bind stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivCommunityIcon = null;
        target.tvCommunityName = null;
        target.ivMoney = null;
        target.tvRoomNumber = null;
        target.tvOfficialName = null;
        target.ibtnActionbarBack = null;
        target.ibtnActionbarMore = null;
        target.tvCommunityNameTitle = null;
        target.toolbarLayout = null;
        target.layoutMain = null;
        target.ivBackground = null;
        target.ivUserIcon = null;
        target.tvJoinedTime = null;
        target.layoutJoinedDay = null;
        target.layoutMemberList = null;
        target.tvMemberCount = null;
        target.layoutMember = null;
        target.tvCommunityInto = null;
        target.flowLayout = null;
        target.scrollView = null;
        target.swipeLayout = null;
        target.tvTagTitle = null;
        target.tvNoTag = null;
        target.layoutAll = null;
        target.coverPickup = null;
        target.tvCommunityAddress = null;
        target.tvAddressTitle = null;
        target.mainMenu = null;
        target.ivMoreMemberList = null;
    }
}
