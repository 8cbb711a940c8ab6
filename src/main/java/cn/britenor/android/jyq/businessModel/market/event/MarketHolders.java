package cn.britenor.android.jyq.businessModel.market.event;

import android.content.Intent;

import cn.britenor.android.jyq.businessModel.market.object.CommTypeSubObj;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class MarketHolders {

    /**
     * Immutable once built. The styles list is stored as passed, not copied, so later changes by
     * the caller show through getStyles.
     */
    public static class StyleGroup {

        private String title;
        private int quantity;
        private List<CommTypeSubObj> styles;

        public StyleGroup(String title, int quantity, List<CommTypeSubObj> styles) {
            this.title = title;
            this.quantity = quantity;
            this.styles = styles;
        }

        public String getTitle() {
            return title;
        }

        public int getQuantity() {
            return quantity;
        }

        public List<CommTypeSubObj> getStyles() {
            return styles;
        }
    }

    /**
     * Built empty. Until the setters run, index is 0, photo is null and checked is false.
     */
    public static class PhotoSlot {

        private int index;
        private Photo photo;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Photo getPhoto() {
            return photo;
        }

        public void setPhoto(Photo photo) {
            this.photo = photo;
        }
    }

    public static class NameCount {

        private String name;
        private int count;

        public NameCount(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }

    public static class LabelAmount {

        private String label;
        private int amount;

        public LabelAmount(String label, int amount) {
            this.label = label;
            this.amount = amount;
        }

        public String getLabel() {
            return label;
        }

        public int getAmount() {
            return amount;
        }
    }

    /**
     * Stores the ids array by reference. Selected starts false and is never set by the
     * constructor.
     */
    public static class MenuItem2 {

        private MenuObject menuObject;
        private int position;
        private int[] ids;
        private boolean selected;

        public MenuItem2(MenuObject menuObject, int position, int[] ids) {
            this.menuObject = menuObject;
            this.position = position;
            this.ids = ids;
        }

        public int[] getIds() {
            return ids;
        }

        public int getPosition() {
            return position;
        }

        public MenuObject getMenuObject() {
            return menuObject;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 索引
     */
    public static class ItemIndex {

        /**
         * Fixed at construction; there is no setter.
         */
        private int index;

        public ItemIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 数量
     */
    public static class ItemCount {

        /**
         * Fixed at construction; there is no setter.
         */
        private int count;

        public ItemCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class StringPair {

        private String first;
        private String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }

    /**
     * The intent stays null until setIntent is called.
     */
    public static class IntentHolder {

        private Intent intent;

        public Intent getIntent() {
            return intent;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }
    }

    /**
     * This and the following nested classes declare no members, so any instance carries no state.
     */
    public static class PlaceholderAlpha {

    }

    public static class PlaceholderBravo {

    }

    public static class PlaceholderCharlie {

    }

    public static class PlaceholderDelta {

    }

    public static class PlaceholderEcho {

    }

    public static class PlaceholderFoxtrot {

    }

    public static class PlaceholderGolf {

    }

    public static class PlaceholderHotel {

    }

    public static class PlaceholderIndia {

    }

    public static class PlaceholderJuliet {

    }

    public static class PlaceholderKilo {

    }

    public static class PlaceholderLima {

    }

    public static class PlaceholderMike {

    }

    public static class PlaceholderNovember {

    }

    public static class PlaceholderOscar {

    }

    public static class PlaceholderPapa {

    }

    public static class PlaceholderQuebec {

    }

    public static class PlaceholderRomeo {

    }

    public static class PlaceholderSierra {

    }

    public static class PlaceholderTango {

    }

    public static class PlaceholderUniform {

    }

    public static class PlaceholderVictor {

    }
}
