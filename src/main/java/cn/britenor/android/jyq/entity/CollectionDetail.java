/*
 * Holds the full record of one collectible item (ids, int flags, display names, notes and a photo
 * list) so it can be filled from JSON through Gson annotations and passed between Android
 * components as a Parcelable. Each annotated field takes the value of the camelCase JSON key named
 * in its annotation. Unannotated fields are matched by their own spelling. writeToParcel and the
 * Parcel constructor must stay in lockstep, handling the same fields in the same sequence. CREATOR
 * calls that constructor to rebuild an instance. Everything else is plain accessors and a toString
 * that prints every field.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The only declared constructor is protected and takes a Parcel, and there is no no-argument
 * constructor. Code outside this package and its subclasses therefore cannot create an instance
 * with new.
 */
public class CollectionDetail implements Parcelable {
    private int id;
    private String wings900code;
    private String uid;
    /**
     * The annotation string, not the field name, decides which JSON key fills the field. A field
     * can be renamed without changing JSON binding, but the annotation value must match the key
     * exactly.
     */
    @SerializedName("parentCpkId")
    private int parent_cpk_id;
    private int sort;
    @SerializedName("createBy")
    private String create_by;
    /**
     * cpk_id and parent_cpk_id are primitive ints, so a missing value reads as 0 rather than null.
     */
    @SerializedName("cpkId")
    private int cpk_id; //cpk id
    @SerializedName("patternId")
    private String pattern_id;
    @SerializedName("collectibleType")
    private int collectible_type; //类型是机型还是什么

    /**
     * Starts at 0 from its initializer. When an instance is built from a Parcel, the constructor
     * replaces it with the parceled int.
     */
    private int parent_aircraft_type_id = 0;
    /**
     * The value comes from the JSON key "title". getModel_name and setModel_name read and write
     * this field.
     */
    @SerializedName("title")
    private String model_name;
    @SerializedName("auditState")
    private int audit_state;
    @SerializedName("isVisible")
    private int is_visible;
    /**
     * Starts as a single space rather than null. Like modified_time, listed_state, create_time and
     * release_amount, it has no annotation, so its JSON key is this snake_case name and not a
     * camelCase form.
     */
    private String modified_by = " "; //这个 是修改者的名字
    @SerializedName("tyreTurn")
    private int tyre_turn;
    @SerializedName("isPedestal")
    private int is_pedestal;
    @SerializedName("isAntenna")
    private int is_antenna;
    @SerializedName("airlineCompanyId")
    private int airline_company_id;
    @SerializedName("aircraftTypeId")
    private int aircraft_type_id;
    @SerializedName("isLimit")
    private int is_limit;
    @SerializedName("mainMaterial")
    private int main_material;
    @SerializedName("oeNumber")
    private String oe_number;
    private String modified_time;
    //机型所属 国家
    @SerializedName("countryId")
    private int country_id;
    //品牌id
    @SerializedName("brandId")
    private int brand_id;
    @SerializedName("isSerield")
    private int is_serield;
    /**
     * Unannotated, so Gson binds it from the key "registerNumber".
     */
    private String registerNumber;
    //创建者
    @SerializedName("aircraftsCreaterId")
    private int aircrafts_creater_id;
    //机型规格 id
    @SerializedName("specificationId")
    private int specification_id;
    @SerializedName("frontwheelTurnto")
    private int frontwheel_turnto;
    //上架状态
    private int listed_state = 0;
    //创建时间
    private String create_time = " ";
    //是否单次发行
    @SerializedName("isSingle")
    private int is_single;
    @SerializedName("isHollowout")
    private int is_hollowout;
    /**
     * Display names for the aircraft type, brand, specification, airline and country travel
     * alongside their numeric ids. Nothing in this class keeps a name consistent with its id.
     */
    @SerializedName("aircraftTypeName")
    private String air_craft_type_name;
    @SerializedName("brandName")
    private String brand_name;
    @SerializedName("specificationName")
    private String spec_name;
    @SerializedName("airlineCompanyName")
    private String air_company_name;
    //国家名称
    @SerializedName("countryName")
    private String country_name;
    //CPK名称
    private String cpkName;
    //创建者的名字
    private String aircraftsCreaterName;
    /**
     * Elements must be Photo. The Parcel code packs them with writeTypedList and rebuilds them
     * with Photo.CREATOR, so Photo has to remain Parcelable.
     */
    @SerializedName("picList")
    private ArrayList<Photo> pic_list;
    //机型特征
    private String features;
    private String patternDisplay;
    //备注
    @SerializedName("supplementExplain")
    private String supplement_explain;
    //全球发行量
    private String release_amount;
    @SerializedName("sideState")
    private int side_state;
    //备注
    private String remarks;
    //出品年份
    private String releaseYear;


    /**
     * Concatenates every field in declaration order and quotes the string values. Null strings
     * print as null, and pic_list prints through ArrayList.toString, which calls each Photo's
     * toString.
     */
    @Override
    public String toString() {
        return "CollectionDetail{" +
                "id=" + id +
                ", wings900code='" + wings900code + '\'' +
                ", uid='" + uid + '\'' +
                ", parent_cpk_id=" + parent_cpk_id +
                ", sort=" + sort +
                ", create_by='" + create_by + '\'' +
                ", cpk_id=" + cpk_id +
                ", pattern_id='" + pattern_id + '\'' +
                ", collectible_type=" + collectible_type +
                ", parent_aircraft_type_id=" + parent_aircraft_type_id +
                ", model_name='" + model_name + '\'' +
                ", audit_state=" + audit_state +
                ", is_visible=" + is_visible +
                ", modified_by='" + modified_by + '\'' +
                ", tyre_turn=" + tyre_turn +
                ", is_pedestal=" + is_pedestal +
                ", is_antenna=" + is_antenna +
                ", airline_company_id=" + airline_company_id +
                ", aircraft_type_id=" + aircraft_type_id +
                ", is_limit=" + is_limit +
                ", main_material=" + main_material +
                ", oe_number='" + oe_number + '\'' +
                ", modified_time='" + modified_time + '\'' +
                ", country_id=" + country_id +
                ", brand_id=" + brand_id +
                ", is_serield=" + is_serield +
                ", registerNumber='" + registerNumber + '\'' +
                ", aircrafts_creater_id=" + aircrafts_creater_id +
                ", specification_id=" + specification_id +
                ", frontwheel_turnto=" + frontwheel_turnto +
                ", listed_state=" + listed_state +
                ", create_time='" + create_time + '\'' +
                ", is_single=" + is_single +
                ", is_hollowout=" + is_hollowout +
                ", air_craft_type_name='" + air_craft_type_name + '\'' +
                ", brand_name='" + brand_name + '\'' +
                ", spec_name='" + spec_name + '\'' +
                ", air_company_name='" + air_company_name + '\'' +
                ", country_name='" + country_name + '\'' +
                ", cpkName='" + cpkName + '\'' +
                ", aircraftsCreaterName='" + aircraftsCreaterName + '\'' +
                ", pic_list=" + pic_list +
                ", features='" + features + '\'' +
                ", patternDisplay='" + patternDisplay + '\'' +
                ", supplement_explain='" + supplement_explain + '\'' +
                ", release_amount='" + release_amount + '\'' +
                ", side_state=" + side_state +
                ", remarks='" + remarks + '\'' +
                ", releaseYear='" + releaseYear + '\'' +
                '}';
    }

    /**
     * The accessor name differs from the field: this pair reads and writes patternDisplay.
     */
    public String getPattern_display() {
        return patternDisplay;
    }

    public void setPattern_display(String pattern_display) {
        this.patternDisplay = pattern_display;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this object. It
     * is null until set, parsed, or rebuilt from a parcel that held a non-null list.
     */
    public ArrayList<Photo> getPic_list() {
        return pic_list;
    }

    /**
     * Keeps the caller's reference rather than a copy. Later edits to that list show up here and
     * in any later writeToParcel.
     */
    public void setPic_list(ArrayList<Photo> pic_list) {
        this.pic_list = pic_list;
    }

    public int getSpecification_id() {
        return specification_id;
    }

    public void setSpecification_id(int specification_id) {
        this.specification_id = specification_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getParent_cpk_id() {
        return parent_cpk_id;
    }

    public void setParent_cpk_id(int parent_cpk_id) {
        this.parent_cpk_id = parent_cpk_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    /**
     * cpk_id and parent_cpk_id are independent ints. Nothing here checks that the parent id refers
     * to another record.
     */
    public int getCpk_id() {
        return cpk_id;
    }

    public void setCpk_id(int cpk_id) {
        this.cpk_id = cpk_id;
    }

    public String getPattern_id() {
        return pattern_id;
    }

    public void setPattern_id(String pattern_id) {
        this.pattern_id = pattern_id;
    }

    public int getCollectible_type() {
        return collectible_type;
    }

    public void setCollectible_type(int collectible_type) {
        this.collectible_type = collectible_type;
    }

    /**
     * remarks and supplement_explain are separate fields under separate JSON keys, even though
     * both are labelled as notes. Each is parceled in its own slot.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getParent_aircraft_type_id() {
        return parent_aircraft_type_id;
    }

    public void setParent_aircraft_type_id(int parent_aircraft_type_id) {
        this.parent_aircraft_type_id = parent_aircraft_type_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public int getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(int is_visible) {
        this.is_visible = is_visible;
    }

    /**
     * id is bound from the key "id" and is the first value written to a Parcel.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Yields a single space until something sets it. After unparceling it holds whatever string
     * was written, which may be null.
     */
    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getSupplement_explain() {
        return supplement_explain;
    }

    public void setSupplement_explain(String supplement_explain) {
        this.supplement_explain = supplement_explain;
    }

    public int getTyre_turn() {
        return tyre_turn;
    }

    public void setTyre_turn(int tyre_turn) {
        this.tyre_turn = tyre_turn;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public int getIs_pedestal() {
        return is_pedestal;
    }

    public void setIs_pedestal(int is_pedestal) {
        this.is_pedestal = is_pedestal;
    }

    public int getIs_antenna() {
        return is_antenna;
    }

    public void setIs_antenna(int is_antenna) {
        this.is_antenna = is_antenna;
    }

    public int getAirline_company_id() {
        return airline_company_id;
    }

    public void setAirline_company_id(int airline_company_id) {
        this.airline_company_id = airline_company_id;
    }

    public int getAircraft_type_id() {
        return aircraft_type_id;
    }

    public void setAircraft_type_id(int aircraft_type_id) {
        this.aircraft_type_id = aircraft_type_id;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public int getMain_material() {
        return main_material;
    }

    public void setMain_material(int main_material) {
        this.main_material = main_material;
    }

    public String getOe_number() {
        return oe_number;
    }

    public void setOe_number(String oe_number) {
        this.oe_number = oe_number;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getIs_serield() {
        return is_serield;
    }

    public void setIs_serield(int is_serield) {
        this.is_serield = is_serield;
    }

    /**
     * The amount is kept as text, so no numeric parsing or range check happens here.
     */
    public String getRelease_amount() {
        return release_amount;
    }

    public void setRelease_amount(String release_amount) {
        this.release_amount = release_amount;
    }

    public int getSide_state() {
        return side_state;
    }

    public void setSide_state(int side_state) {
        this.side_state = side_state;
    }

    /**
     * The accessor name differs from the field: this pair is backed by registerNumber.
     */
    public String getRegister_number() {
        return registerNumber;
    }

    public void setRegister_number(String register_number) {
        this.registerNumber = register_number;
    }

    public int getAircrafts_creater_id() {
        return aircrafts_creater_id;
    }

    public void setAircrafts_creater_id(int aircrafts_creater_id) {
        this.aircrafts_creater_id = aircrafts_creater_id;
    }

    public int getFrontwheel_turnto() {
        return frontwheel_turnto;
    }

    public void setFrontwheel_turnto(int frontwheel_turnto) {
        this.frontwheel_turnto = frontwheel_turnto;
    }

    public int getListed_state() {
        return listed_state;
    }

    public void setListed_state(int listed_state) {
        this.listed_state = listed_state;
    }

    public String getWings900code() {
        return wings900code;
    }

    public void setWings900code(String wings900code) {
        this.wings900code = wings900code;
    }

    /**
     * Like modified_by, defaults to a single space instead of null.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_single() {
        return is_single;
    }

    public void setIs_single(int is_single) {
        this.is_single = is_single;
    }

    public int getIs_hollowout() {
        return is_hollowout;
    }

    public void setIs_hollowout(int is_hollowout) {
        this.is_hollowout = is_hollowout;
    }

    public String getAir_craft_type_name() {
        return air_craft_type_name;
    }

    public void setAir_craft_type_name(String air_craft_type_name) {
        this.air_craft_type_name = air_craft_type_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getAir_company_name() {
        return air_company_name;
    }

    public String getCpkName() {
        return cpkName;
    }

    public void setCpkName(String cpkName) {
        this.cpkName = cpkName;
    }

    public void setAir_company_name(String air_company_name) {
        this.air_company_name = air_company_name;
    }

    public String getAircraftsCreaterName() {
        return aircraftsCreaterName;
    }

    public void setAircraftsCreaterName(String aircraftsCreaterName) {
        this.aircraftsCreaterName = aircraftsCreaterName;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    /**
     * Returns 0 because no field is a file descriptor. The Parcelable contract asks for
     * CONTENTS_FILE_DESCRIPTOR only when one is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that is not declaration order: cpkName comes right after
     * uid, and aircraftsCreaterName comes just before releaseYear. A Parcel stores no field names,
     * so the constructor must read the same types in the same sequence or every later value
     * shifts. A new field has to go into the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.wings900code);
        dest.writeString(this.uid);
        dest.writeString(this.cpkName);
        // parent_cpk_id is written before sort. If the constructor read them the other way round,
        // a record with parent_cpk_id 7 and sort 2 would come back as 2 and 7. No error would be
        // raised, because both values are ints.
        dest.writeInt(this.parent_cpk_id);
        dest.writeInt(this.sort);
        dest.writeString(this.create_by);
        dest.writeInt(this.cpk_id);
        dest.writeString(this.pattern_id);
        dest.writeInt(this.collectible_type);
        dest.writeInt(this.parent_aircraft_type_id);
        dest.writeString(this.model_name);
        dest.writeInt(this.audit_state);
        dest.writeInt(this.is_visible);
        dest.writeString(this.modified_by);
        dest.writeInt(this.tyre_turn);
        dest.writeInt(this.is_pedestal);
        dest.writeInt(this.is_antenna);
        dest.writeInt(this.airline_company_id);
        dest.writeInt(this.aircraft_type_id);
        dest.writeInt(this.is_limit);
        dest.writeInt(this.main_material);
        dest.writeString(this.oe_number);
        dest.writeString(this.modified_time);
        dest.writeInt(this.country_id);
        dest.writeInt(this.brand_id);
        dest.writeInt(this.is_serield);
        dest.writeString(this.registerNumber);
        dest.writeInt(this.aircrafts_creater_id);
        dest.writeInt(this.specification_id);
        dest.writeInt(this.frontwheel_turnto);
        dest.writeInt(this.listed_state);
        dest.writeString(this.create_time);
        dest.writeInt(this.is_single);
        dest.writeInt(this.is_hollowout);
        dest.writeString(this.air_craft_type_name);
        dest.writeString(this.brand_name);
        dest.writeString(this.spec_name);
        dest.writeString(this.air_company_name);
        dest.writeString(this.country_name);
        // Writes the element count, or -1 for a null list, followed by each Photo's own parcel
        // data. createTypedArrayList in the constructor reverses this.
        dest.writeTypedList(this.pic_list);
        dest.writeString(this.features);
        dest.writeString(this.patternDisplay);
        dest.writeString(this.supplement_explain);
        dest.writeString(this.release_amount);
        dest.writeInt(this.side_state);
        dest.writeString(this.remarks);
        dest.writeString(this.aircraftsCreaterName);
        dest.writeString(this.releaseYear);
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading each value in exactly
     * that method's sequence. Field initializers run first, so the space defaults of modified_by
     * and create_time are overwritten by the parceled strings, which may be null.
     */
    protected CollectionDetail(Parcel in) {
        this.id = in.readInt();
        this.wings900code = in.readString();
        this.uid = in.readString();
        this.cpkName = in.readString();
        this.parent_cpk_id = in.readInt();
        this.sort = in.readInt();
        this.create_by = in.readString();
        this.cpk_id = in.readInt();
        this.pattern_id = in.readString();
        this.collectible_type = in.readInt();
        this.parent_aircraft_type_id = in.readInt();
        this.model_name = in.readString();
        this.audit_state = in.readInt();
        this.is_visible = in.readInt();
        this.modified_by = in.readString();
        this.tyre_turn = in.readInt();
        this.is_pedestal = in.readInt();
        this.is_antenna = in.readInt();
        this.airline_company_id = in.readInt();
        this.aircraft_type_id = in.readInt();
        this.is_limit = in.readInt();
        this.main_material = in.readInt();
        this.oe_number = in.readString();
        this.modified_time = in.readString();
        this.country_id = in.readInt();
        this.brand_id = in.readInt();
        this.is_serield = in.readInt();
        this.registerNumber = in.readString();
        this.aircrafts_creater_id = in.readInt();
        this.specification_id = in.readInt();
        this.frontwheel_turnto = in.readInt();
        // Replaces the 0 initializer with the parceled value.
        this.listed_state = in.readInt();
        this.create_time = in.readString();
        this.is_single = in.readInt();
        this.is_hollowout = in.readInt();
        this.air_craft_type_name = in.readString();
        this.brand_name = in.readString();
        this.spec_name = in.readString();
        this.air_company_name = in.readString();
        this.country_name = in.readString();
        // Uses Photo.CREATOR to rebuild each element. Returns null when a null list was written.
        this.pic_list = in.createTypedArrayList(Photo.CREATOR);
        this.features = in.readString();
        this.patternDisplay = in.readString();
        this.supplement_explain = in.readString();
        this.release_amount = in.readString();
        this.side_state = in.readInt();
        this.remarks = in.readString();
        this.aircraftsCreaterName = in.readString();
        this.releaseYear = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR when unparceling the class, so its name
     * and modifiers must not change.
     */
    public static final Creator<CollectionDetail> CREATOR = new Creator<CollectionDetail>() {
        @Override
        public CollectionDetail createFromParcel(Parcel source) {
            return new CollectionDetail(source);
        }

        @Override
        public CollectionDetail[] newArray(int size) {
            return new CollectionDetail[size];
        }
    };
}
