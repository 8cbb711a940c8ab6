package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;

/** Helpers of the J32–J36 / J92–J96 tests. */
final class JcHost {

    private JcHost() {
    }

    static boolean shows(Activity activity, String text) {
        return AppHost.shown(activity).toString().contains(text);
    }

    /** Waits until the screen shows the text; a failure tells what it shows and the last toast. */
    static void waitShows(Activity activity, String text) {
        try {
            AppHost.waitUntil(text, 10000, () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity) + " toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the screen closes; a failure tells the last toast. */
    static void waitFinishing(Activity activity) {
        try {
            AppHost.waitUntil("the screen closes", 10000, activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("still open, toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Scrolls the list to its end until the text shows. */
    static void waitListShows(Activity activity, int listId, String text) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        try {
            AppHost.waitUntil(text, 10000, () -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return shows(activity, text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity) + " toast: "
                    + ShadowToast.getTextOfLatestToast() + " list: " + list.getChildCount() + "/" + list.getAdapter().getItemCount()
                    + " " + list.getWidth() + "x" + list.getHeight() + " vis " + list.isShown());
        }
    }

    /**
     * Taps the "+" tile of a photo picker (PhotoPickup's list) once Glide has loaded its picture, which it does on its
     * own threads.
     */
    static void tapAddTile(RecyclerView tiles) {
        View tile = tiles.getChildAt(tiles.getChildCount() - 1);
        AppHost.waitUntil("the + tile's picture", 10000, () -> ((android.widget.ImageView) tile.findViewById(cn.britenor.android.jyq.R.id.sd_pic)).getDrawable() != null);
        AppHost.tap(tile.findViewById(cn.britenor.android.jyq.R.id.layoutItem));
    }

    /** Taps the tab of the TabLayout with the given text. */
    static void tapTab(Activity activity, int tabLayoutId, String text) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(tabLayoutId)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (containing(strip.getChildAt(i), text) != null) {
                AppHost.tap(strip.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** Taps the nearest clickable view around the TextView that shows the text. */
    static void clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity));
        }
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable around " + text);
        }
        AppHost.tap(v);
    }

    /** Taps the view with the given id in the list row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity));
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        AppHost.tap(v.findViewById(id));
    }

    /** The TextView under root (a dialog's window, say) that shows the text. */
    static View textView(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text);
        }
        return v;
    }

    /** Taps the entry of the latest dialog that shows the text. */
    static void clickInDialog(String text) {
        AppHost.idle(100);
        View v = textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
    }

    /** Taps the row of a list (ListView or RecyclerView) whose text contains the given text. */
    static void clickListRow(Activity activity, String text) {
        View v = containing(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity));
        }
        while (!(v.getParent() instanceof android.widget.AdapterView) && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("row " + text + " is not shown with a size");
            }
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            View t = containing(v, text);
            while (t != v && !t.hasOnClickListeners()) {
                t = (View) t.getParent();
            }
            AppHost.tap(t);
        }
    }

    private static View containing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = containing(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The tappable view of the latest popup window that shows the text, or null. */
    static View popupRow(String text) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (popup != null && popup.getContentView() != null) {
            popup.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View v : found) {
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
