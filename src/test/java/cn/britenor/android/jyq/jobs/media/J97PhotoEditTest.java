/*
 * Robolectric tests that drive the app's photo screens the way a user would. They work on two
 * solid-colour PNGs that setUp writes to the emulated Pictures folder and lists through a stubbed
 * MediaStore provider. The pick helpers open the photo sheet, then the gallery, then its chooser
 * grid, and tap the pictures in the order the stub cursor lists them. Each test then checks a
 * result in files or result intents: tile order after a drag, the path a single pick hands back,
 * the turned picture's decoded size, and an unchanged path after a cancelled turn. Sign-in, taps,
 * idling and moving between activities come from AppHost and AdminTestHost.
 */
package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import com.wq.photo.PhotoEffiectActivity;
import com.wq.photo.PhotoRotateActivity;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.returnTo;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J97: photos picked from the phone on the publish screen, one turned a quarter and filtered on the effects screen; a cancelled turn keeps the photo. */
@RunWith(RobolectricTestRunner.class)
public class J97PhotoEditTest {

    /**
     * The Pictures folder on external storage. setUp assigns it, picture writes into it, and the
     * single-gallery test builds its expected path from it.
     */
    private File pictures;

    /** The phone's pictures: files in its Pictures folder, listed by its picture store (MediaStore). */
    @Before
    public void setUp() throws Exception {
        AppHost.server();
        pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // The folder must exist before picture opens a FileOutputStream in it; the boolean mkdirs
        // returns is ignored, so an existing folder is fine.
        pictures.mkdirs();
        // The cursor has only the DATA column, so each row is just a file path. Red is added
        // before green, so grid index 1 is the green picture in the single-gallery test.
        final MatrixCursor store = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        store.addRow(new Object[] {picture("j97-red.png", 80, 40, Color.RED)});
        store.addRow(new Object[] {picture("j97-green.png", 60, 60, Color.GREEN)});
        // Every query on the MediaStore authority returns this same cursor, whatever its uri,
        // projection, selection or order.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return store;
            }

            // The other provider methods are inert: no type, no inserted uri, and zero rows
            // deleted or updated.
            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Writes a picture of one colour at the given size and returns its absolute path, which is the
     * value the cursor lists. For example, picture("j97-red.png", 80, 40, Color.RED) gives an
     * image 80 wide and 40 high, which the turn test later expects as 40 by 80. PNG is lossless,
     * so the quality 100 argument has no effect.
     */
    private String picture(String name, int width, int height, int color) throws Exception {
        File file = new File(pictures, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The picker's list can hold entries without a local path, so callers count or map only the
     * non-null paths.
     */
    private static List<Photo> photos(Activity tips) {
        return ((PhotoPickup) tips.findViewById(R.id.photoPickup)).getPhotoList();
    }

    /** The photo post's publish screen (+ of a member of a community, his own) with the two phone pictures picked through its add tile. */
    private static Activity publishWithTwoPictures(String mobile) throws Exception {
        // The password takes the mobile's last two digits: "13709700001".substring(9) is "01",
        // giving "j97user01". Each mobile also gets a community of its own.
        AdminTestHost.community(AppHost.signIn(mobile, "j97user" + mobile.substring(9)), "J97 circle " + mobile);
        Activity tips = AdminTestHost.publish(ShellScreens.launch(null, null), R.id.tvPublishTips);
        assertEquals(PublishTipsActivity.class, tips.getClass());
        RecyclerView tiles = (RecyclerView) tips.findViewById(R.id.selectedPhotoList);
        // Waits up to 10000 ms for the add tile's image to load before tapping it, so the tap
        // lands on a ready tile.
        AppHost.waitUntil("the add tile's picture", 10000, () -> ((ImageView) tiles.getChildAt(0).findViewById(R.id.sd_pic)).getDrawable() != null);
        // Tapping the add tile opens the photo sheet dialog that pickTwo reads.
        AppHost.tap(tiles.getChildAt(0));
        pickTwo(tips);
        // Exactly the two picked pictures must have local paths.
        assertEquals(2, photos(tips).stream().filter(p -> p.getLocalPath() != null).count());
        return tips;
    }

    /** The screen's photo sheet (just opened) → Photos → the phone's two pictures, in their order. */
    private static void pickTwo(Activity screen) throws Exception {
        // Lets the just-opened sheet show before the latest dialog is read.
        AppHost.idle(100);
        tapText(ShadowDialog.getLatestDialog(), screen.getString(R.string.photos));
        // Photos launches the gallery, which in turn launches the chooser with the grid.
        Activity gallery = next(screen);
        Activity chose = next(gallery);
        GridView grid = (GridView) AdminTestHost.views(chose.getWindow().getDecorView(), GridView.class).get(0);
        for (int i = 0; i < 2; i++) {
            // Each cell gets both a tap and an item click at position i with id i.
            AppHost.tap(grid.getChildAt(i));
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        // OK confirms the choice. The returns then run chooser to gallery, then gallery to screen,
        // so each result goes back one level at a time.
        tapText(chose, chose.getString(android.R.string.ok));
        returnTo(gallery, chose);
        returnTo(screen, gallery);
    }

    /** The show form's two pictures open in the photo editor; held and dragged onto the first, the second comes first. */
    @Test
    public void thePhotoEditorReordersByDragging() throws Exception {
        Activity form = ShellScreens.follow(ShellScreens.launch("13709700003", "j97user3"), R.id.btnAddBabyShow);
        AppHost.tap(form, R.id.layoutPhoto);
        pickTwo(form);
        Activity editor = next(form);
        assertEquals(PhotoEditActivity.class, editor.getClass());
        AppHost.noTitleButton(editor);
        RecyclerView tiles = (RecyclerView) editor.findViewById(R.id.rvPic);
        AppHost.waitUntil("both tiles", 5000, () -> tiles.getChildCount() >= 2);
        // The order the editor was launched with, with null paths dropped.
        List<String> before = paths(editor.getIntent().getExtras().<Photo>getParcelableArrayList(PhotoEditActivity.KEY_PHOTO_LIST));
        View first = tiles.getChildAt(0), second = tiles.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        // The centre of the second tile, where the finger goes down.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        tiles.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, plus 300 ms, starts the drag before any move.
        AppHost.idle(ViewConfiguration.getLongPressTimeout() + 300);
        float toX = first.getLeft() + first.getWidth() / 4f, toY = first.getTop() + first.getHeight() / 2f;   // past its middle, in its row
        // Five moves step evenly from the start to the target, and the fifth lands exactly on it.
        // For example, x = 300 and toX = 50 give 250, 200, 150, 100 and 50.
        for (int i = 1; i <= 5; i++) {
            tiles.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (toX - x) * i / 5, y + (toY - y) * i / 5, 0));
            AppHost.idle(50);
        }
        tiles.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        AppHost.idle(500);
        // The title button finishes the editor with the reordered list in its result intent.
        AppHost.tap(editor, R.id.tv_button);
        List<String> after = paths(shadowOf(editor).getResultIntent().getExtras().<Photo>getParcelableArrayList(PhotoEditActivity.KEY_PHOTO_LIST));
        assertEquals(2, before.size());
        // After the drag, the two paths have swapped places.
        assertEquals(java.util.Arrays.asList(before.get(1), before.get(0)), after);
    }

    /** The goods form's main photo: Photos → the single-pick gallery, which names itself and hands the tapped picture back. */
    @Test
    public void theSingleGalleryHandsTheMainPhotoBack() throws Exception {
        MarketTestHost.user("13709700004", "j97user4");
        Activity form = MarketTestHost.partForm("J97 brass gear", "8");
        GridView cells = form.findViewById(R.id.gvCommPic);
        // Tapping and item-clicking the first cell of the goods form's picture grid opens the
        // photo sheet.
        AppHost.tap(cells.getChildAt(0));
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        AppHost.idle(100);
        tapText(ShadowDialog.getLatestDialog(), form.getString(R.string.photos));
        Activity gallery = next(form);
        Activity chose = next(gallery);
        // An empty list of blank texts means the chooser's heading shows text.
        assertEquals("the heading shows a word", "[]", AppHost.blankTexts(chose.getWindow().getDecorView()).toString());
        GridView grid = (GridView) AdminTestHost.views(chose.getWindow().getDecorView(), GridView.class).get(0);
        AppHost.tap(grid.getChildAt(1));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        returnTo(gallery, chose);
        // The first entry under "main_pic_uri" must be the green picture's path, the one tapped at
        // index 1.
        assertEquals(new File(pictures, "j97-green.png").getAbsolutePath(), shadowOf(gallery).getResultIntent().getStringArrayListExtra("main_pic_uri").get(0));
    }

    /**
     * Keeps the list's order and drops entries without a local path.
     */
    private static List<String> paths(List<Photo> photos) {
        return photos.stream().map(Photo::getLocalPath).filter(p -> p != null).collect(java.util.stream.Collectors.toList());
    }

    /** Opens the effects screen on the first picked photo. */
    private static Activity effects(Activity tips) throws Exception {
        // Tapping the first selected tile opens the effects screen for that photo.
        AppHost.tap(((RecyclerView) tips.findViewById(R.id.selectedPhotoList)).getChildAt(0));
        Activity effects = next(tips);
        assertEquals(PhotoEffiectActivity.class, effects.getClass());
        return effects;
    }

    /**
     * One quarter turn, confirmed, then one filter, then Finish: the first photo's file must now
     * have its width and height swapped.
     */
    @Test
    public void aPickedPhotoIsTurnedAndFilteredOnThePublishScreen() throws Exception {
        Activity tips = publishWithTwoPictures("13709700001");
        RecyclerView tiles = (RecyclerView) tips.findViewById(R.id.selectedPhotoList);
        // Waits until no tile shows blank text, so the pictures are loaded before any check.
        AppHost.waitUntil("the photos' pictures", 10000, () -> AppHost.blankTexts(tiles).isEmpty());
        assertEquals("the picker shows its photos alone", "[]", AppHost.blankTexts(tips.findViewById(R.id.photoPickup)).toString());
        Activity effects = effects(tips);
        AppHost.tap(effects, R.id.ivTurn);
        Activity rotate = next(effects);
        AppHost.tap(rotate, R.id.ivRotate);
        // OK keeps the single quarter turn.
        AppHost.tap(rotate, R.id.ivOk);
        returnTo(effects, rotate);

        AppHost.tap(effects, R.id.ivFilter);
        Activity filter = next(effects);
        // The filter screen draws into surfaceView asynchronously, so this waits up to 10000 ms
        // for its drawable.
        AppHost.waitUntil("the picture to filter", 10000, () -> ((ImageView) filter.findViewById(R.id.surfaceView)).getDrawable() != null);
        // Taps the filter that carries this label.
        tapText(filter, "黑白");
        AppHost.tap(filter, R.id.ivOk);
        // The result code is checked on the filter screen before control returns to effects.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        returnTo(effects, filter);

        AppHost.tap(effects, R.id.tvFinish);
        returnTo(tips, effects);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the image's size, without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos(tips).get(0).getLocalPath(), size);
        // The red picture was 80 by 40, so one quarter turn gives 40 wide and 80 high.
        assertEquals("the red picture turned", 40, size.outWidth);
        assertEquals(80, size.outHeight);
    }

    /**
     * A turn that is cancelled, followed by cancelling the effects screen, leaves the first
     * photo's path unchanged.
     */
    @Test
    public void aCancelledTurnKeepsThePhoto() throws Exception {
        Activity tips = publishWithTwoPictures("13709700002");
        // The path before any editing, compared again at the end.
        String before = photos(tips).get(0).getLocalPath();
        Activity effects = effects(tips);
        AppHost.tap(effects, R.id.ivTurn);
        PhotoRotateActivity rotate = (PhotoRotateActivity) next(effects);
        AppHost.tap(rotate, R.id.ivRotate);
        AppHost.tap(rotate, R.id.ivCancel);
        assertTrue(rotate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rotate).getResultCode());
        // The rotate screen was given a target path in "photo_new_path"; after a cancel, no file
        // exists there.
        assertTrue(!new File(rotate.getIntent().getStringExtra("photo_new_path")).exists());
        // Cancelling the effects screen returns to the publish screen without handing back an
        // edited photo.
        AppHost.tap(effects, R.id.tvCancel);
        returnTo(tips, effects);
        assertEquals(before, photos(tips).get(0).getLocalPath());
    }
}
