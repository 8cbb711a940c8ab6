/*
 * Drives the shop form opened by the directory's add button through three scenarios. Each scenario
 * opens a sub-screen for a result, fills it in, and then hands its result code and intent back to
 * the form with receiveResult before re-enabling clicks. It then adds a logo through pickAndCrop,
 * saves, and waits for the form to finish. Finally it finds the saved shop on the server's "shop"
 * items by its name and checks its fields. The helpers address and pickUnitedStates hold the
 * address-screen and country-list steps that the tests share.
 */
package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.modelShop.activity.AddShopActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.CropParameter;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.ImageCropActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J93: the directory's add button opens the shop form, which won't save a shop without a name; a
 * physical shop with an address (its own screen, with a country picked) and a cropped logo is saved
 * with the logo uploaded to the stand-in OSS; a net shop's website is saved with the country it lies in,
 * and in China with the district picked.
 */
@RunWith(RobolectricTestRunner.class)
public class J93AddShopRulesTest {

    @Test
    public void aShopNeedsANameAndIsSavedWithItsAddressAndLogo() throws Exception {
        cn.britenor.android.jyq.entity.User adder = AppHost.signIn("13993000002", "j93adder");
        TopicActivity topic = (TopicActivity) JcHost.menu(JcHost.home(), "模范店面");
        AppHost.tap(topic, R.id.btn_add_shop);
        Intent next = AppHost.nextStarted(topic, 3000);
        // nextStarted gives up after 3000 ms; this check turns a missing start into a clear
        // failure instead of a NullPointerException on the next line.
        assertNotNull(next);
        assertEquals(AddShopActivity.class.getName(), next.getComponent().getClassName());
        AddShopActivity add = (AddShopActivity) AppHost.open(next);

        AppHost.tap(add, R.id.btn_save_need_audit);
        // Lets the toast post before it is read; the form must stay open, since nothing was saved.
        AppHost.idle(200);
        assertEquals("请输入模型店名称.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.etShopName)).setText("j93 Rivet Workshop");
        // Toggles the cbNetShop box before the address is added; the saved type is then expected
        // to be 3.
        AppHost.tap(add, R.id.cbNetShop);
        AppHost.idle(100);

        // the address: its country from the country list, the street typed
        AppHost.tap(add, R.id.tvAddDetails);
        Intent details = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity address = AppHost.open(details);
        pickUnitedStates(address);
        ((EditText) address.findViewById(R.id.etAddress)).setText("j93 12 Gear Lane");
        AppHost.tap(address, R.id.btnSave);
        assertTrue(address.isFinishing());
        shadowOf(add).receiveResult(details, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        AppHost.enableClicks();

        // the logo: the gallery's pick, then the crop screen's "OK" writes the cropped file where it was asked to
        JcHost.tapAddTile(add.findViewById(R.id.selectedPhotoList));
        JcHost.clickInDialog(add.getString(R.string.photos));
        // The gallery pick leads to the crop screen's intent. Its CropParameter's outputUri names
        // the file the crop is written to, and that file's name and length are compared with the
        // uploaded logo below.
        Intent crop = AppHost.pickAndCrop(add, 8, 8);
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        CropParameter para = crop.getBundleExtra("bundle").getParcelable("para");
        java.io.File cropped = new java.io.File(para.outputUri.getPath());

        AppHost.idle(100);
        AppHost.tap(add, R.id.btn_save_need_audit);
        // Saving runs asynchronously, so the test polls for up to 15 s until the form finishes.
        AppHost.waitUntil("the shop is saved", 15000, add::isFinishing);
        // findFirst().get() throws NoSuchElementException when no shop with this name reached the
        // server, so a missed save fails here.
        JsonObject shop = AppHost.server().items("shop").stream()
                .filter(s -> s.has("name") && "j93 Rivet Workshop".equals(s.get("name").getAsString())).findFirst().get();
        assertEquals("physical shop only", 3, shop.get("type").getAsInt());
        assertEquals(1, shop.get("state").getAsInt());
        assertTrue(shop.get("sdList").toString().contains("j93 12 Gear Lane"));
        assertTrue(shop.get("sdList").toString().contains("United States"));
        String url = shop.getAsJsonObject("mainPic").get("url").getAsString();
        String prefix = "/oss/lcpic/" + adder.getId() + "/shopLogo/";
        // For a user id of 42, the URL must contain "/oss/lcpic/42/shopLogo/" and end with the
        // cropped file's name.
        assertTrue(url, url.contains(prefix) && url.endsWith(cropped.getName()));
        // The object key is everything after "/oss/lcpic/": for ".../oss/lcpic/42/shopLogo/a.jpg"
        // it is "42/shopLogo/a.jpg" in bucket "lcpic". Matching lengths show the whole cropped
        // file was stored.
        byte[] stored = AppHost.server().object("lcpic", url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length()));
        assertNotNull("the logo is stored", stored);
        assertEquals(cropped.length(), stored.length);
    }

    @Test
    public void aNetShopIsSavedWithItsWebsiteAndTheCountryItLiesIn() throws Exception {
        AppHost.signIn("13993000003", "j93webseller");
        TopicActivity topic = (TopicActivity) JcHost.menu(JcHost.home(), "模范店面");
        AppHost.tap(topic, R.id.btn_add_shop);
        AddShopActivity add = (AddShopActivity) AppHost.open(AppHost.nextStarted(topic, 3000));
        ((EditText) add.findViewById(R.id.etShopName)).setText("j93 Decals Online");
        // Toggles the cbPhysicalShop box, after which the saved type is expected to be 2.
        AppHost.tap(add, R.id.cbPhysicalShop);
        AppHost.idle(100);

        // a net shop's website screen asks for the country it lies in, on its own rows
        AppHost.tap(add, R.id.tvAddWebsite);
        Intent toSite = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity site = AppHost.open(toSite);
        // The layout's placeholder text must not survive into what the screen shows.
        assertFalse("no title button the form never sets: " + AppHost.shown(site), AppHost.shown(site).toString().contains("Right layout"));
        ((EditText) site.findViewById(R.id.etWedsiteAddress)).setText("https://j93-decals.example");
        ((EditText) site.findViewById(R.id.etWebsiteNote)).setText("j93 our web shop");
        pickUnitedStates(site);
        AppHost.tap(site, R.id.btnSave);
        assertTrue(site.isFinishing());
        shadowOf(add).receiveResult(toSite, shadowOf(site).getResultCode(), shadowOf(site).getResultIntent());
        AppHost.enableClicks();

        // a second website, in China, where the screen asks for the region down to the district
        AppHost.tap(add, R.id.tvAddWebsite);
        Intent toSite2 = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity site2 = AppHost.open(toSite2);
        ((EditText) site2.findViewById(R.id.etWedsiteAddress)).setText("https://j93-decals.example/cn");
        ((EditText) site2.findViewById(R.id.etWebsiteNote)).setText("j93 our Beijing shop");
        // China is picked directly rather than through pickUnitedStates. Doing so makes the screen
        // offer the area row used next.
        Activity countries = JcHost.follow(site2, R.id.llCountriesLayout);
        JcHost.waitShows(countries, "中国");
        JcHost.clickText(countries, "中国");
        Activity picker = JcHost.follow(site2, R.id.llAreaLayout);
        // Each pick may open a deeper level, waited for up to 500 ms. When nothing starts, the
        // next name is looked for on the same picker. Here 北京市 is picked at two levels before the
        // district 朝阳区.
        for (String place : new String[] {"北京市", "北京市", "朝阳区"}) {
            JcHost.waitShows(picker, place);
            JcHost.clickListRow(picker, place);
            Intent deeper = AppHost.nextStarted(picker, 500);
            picker = deeper == null ? picker : AppHost.open(deeper);
        }
        AppHost.tap(site2, R.id.btnSave);
        assertTrue(site2.isFinishing());
        shadowOf(add).receiveResult(toSite2, shadowOf(site2).getResultCode(), shadowOf(site2).getResultIntent());
        AppHost.enableClicks();

        JcHost.tapAddTile(add.findViewById(R.id.selectedPhotoList));
        JcHost.clickInDialog(add.getString(R.string.photos));
        AppHost.pickAndCrop(add, 8, 8);
        AppHost.idle(100);
        AppHost.tap(add, R.id.btn_save_need_audit);
        AppHost.waitUntil("the shop is saved", 15000, add::isFinishing);
        JsonObject shop = AppHost.server().items("shop").stream()
                .filter(s -> s.has("name") && "j93 Decals Online".equals(s.get("name").getAsString())).findFirst().get();
        assertEquals("net shop only", 2, shop.get("type").getAsInt());
        // The websites list must hold the first site's domain and country as well as the second
        // site's district.
        String sites = shop.get("ssList").toString();
        assertTrue(sites, sites.contains("j93-decals.example") && sites.contains("United States"));
        assertTrue("the district picked for the Beijing site: " + sites, sites.contains("朝阳区"));
    }

    /**
     * Two addresses are added first. The first is opened for editing and left unsaved, then the
     * second is edited. The saved list must keep the first as it was and carry only the second's
     * new street.
     */
    @Test
    public void editingOneAddressAfterLeavingAnotherKeepsBoth() throws Exception {
        AppHost.signIn("13993000004", "j93twodoors");
        TopicActivity topic = (TopicActivity) JcHost.menu(JcHost.home(), "模范店面");
        AppHost.tap(topic, R.id.btn_add_shop);
        AddShopActivity add = (AddShopActivity) AppHost.open(AppHost.nextStarted(topic, 3000));
        ((EditText) add.findViewById(R.id.etShopName)).setText("j93 Two Doors");
        AppHost.tap(add, R.id.cbNetShop);
        AppHost.idle(100);
        AppHost.tap(add, R.id.tvAddDetails);
        address(add, true, "j93 1 North Road");
        AppHost.tap(add, R.id.tvAddDetails);
        address(add, true, "j93 2 South Road");

        // the first address opened for editing and left unsaved, then the second one edited
        JcHost.clickInRow(add, "j93 1 North Road", R.id.ivEdit);
        // With isNew false and no street, this leaves the screen through its back button and
        // confirms, saving nothing.
        address(add, false, null);
        JcHost.clickInRow(add, "j93 2 South Road", R.id.ivEdit);
        address(add, false, "j93 2 South Lane");

        JcHost.tapAddTile(add.findViewById(R.id.selectedPhotoList));
        JcHost.clickInDialog(add.getString(R.string.photos));
        AppHost.pickAndCrop(add, 8, 8);
        AppHost.idle(100);
        AppHost.tap(add, R.id.btn_save_need_audit);
        AppHost.waitUntil("the shop is saved", 15000, add::isFinishing);
        String addresses = AppHost.server().items("shop").stream()
                .filter(s -> s.has("name") && "j93 Two Doors".equals(s.get("name").getAsString())).findFirst().get().get("sdList").toString();
        assertTrue(addresses, addresses.contains("j93 1 North Road") && addresses.contains("j93 2 South Lane"));
        assertFalse(addresses, addresses.contains("j93 2 South Road"));
    }

    /**
     * The address screen the form just opened: a new one gets United States; a typed street is saved, else the
     * screen is left with its back button and confirmed. Its result goes back to the form.
     */
    private static void address(AddShopActivity add, boolean isNew, String street) throws Exception {
        // Reads the for-result intent the form started last, so the caller must tap tvAddDetails
        // or an ivEdit just before calling this.
        Intent details = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity address = AppHost.open(details);
        if (isNew) {
            pickUnitedStates(address);
        }
        if (street != null) {
            ((EditText) address.findViewById(R.id.etAddress)).setText(street);
            AppHost.tap(address, R.id.btnSave);
        } else {
            AppHost.tap(address, R.id.actionbarBack);
            // Leaving by the back button raises a confirmation; pressing 确定 closes the screen.
            JcHost.clickInDialog("确定");
            AppHost.idle(100);
        }
        // Both paths must finish the screen, and whatever result code it set is handed back to the
        // form.
        assertTrue(address.isFinishing());
        shadowOf(add).receiveResult(details, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        AppHost.enableClicks();
        AppHost.idle(100);
    }

    /** The screen's country row opens the country list; United States is picked there and shows on the screen. */
    private static void pickUnitedStates(Activity screen) throws Exception {
        AppHost.tap(screen, R.id.llCountriesLayout);
        Activity countries = AppHost.open(AppHost.nextStarted(screen, 3000));
        JcHost.waitShows(countries, "United States");
        JcHost.clickText(countries, "United States");
        assertTrue(countries.isFinishing());
        JcHost.waitShows(screen, "United States");
    }
}
