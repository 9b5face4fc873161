/*
 * Holds a pre-order response made of one CourseBean and a list of PackageBean entries. Gson fills
 * it from JSON keys spelled like the field names, and Android passes it between components as a
 * Parcelable. Each nested bean stores every value as a String and writes its fields to a Parcel in
 * a fixed order, which its Parcel constructor reads back in the same order. PreOrderModel itself
 * writes the course first and the package list second, and its CREATOR rebuilds it by reading them
 * in that order. PackageBean also carries a selection flag that lives only in memory and is not
 * parcelled.
 */
package com.belbevan.www.meishu.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson sets course and packageX directly by reflection from the response body; either one stays
 * null when its key is missing or is JSON null.
 */
public class PreOrderModel implements Parcelable {

    /**
     * course : {"buyCount":null,"classCount":null,"classId":null,"coursePackageId":null,"groupGuid":null,"id":null,"rowGuid":null,"stageId":null,"tClassTypeId":null,"tCourseIntroduce":null,"tCourseName":null,"tCourseNum":null,"tCourseTypeId":null,"tImgUrl":null,"tLearnCount":null,"tLevel":null,"tOrderNo":null,"tPainting":null,"tPrice":null,"tPrompt":null,"tServiceId":null,"tStatus":null,"tTeacherId":null,"tTryListen":null,"tUpdateDate":null,"tUpdateMan":null}
     * package : [{"classCount":null,"courseGuid":null,"cpuRowguid":null,"cpuStatus":null,"isBuy":null,"packageName":null,"packageRowguid":null,"price":null,"stageName":null,"stageRowguid":null,"tCourseName":null,"tDueTime":null,"t_class_type_id":null}]
     */

    private CourseBean course;
    /**
     * The JSON key is "package", a Java reserved word, so the field is named packageX and this
     * annotation binds the two; Gson also writes it back under "package". Without the annotation
     * Gson would look for a "packageX" key, and the list would stay null.
     */
    @SerializedName("package")
    private List<PackageBean> packageX;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes to the list or to its
     * elements, such as setSelect, are seen through this model. It is null when the JSON had no
     * package key.
     */
    public List<PackageBean> getPackageX() {
        return packageX;
    }

    public void setPackageX(List<PackageBean> packageX) {
        this.packageX = packageX;
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor; the nested beans
     * hold only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the course first and then the package list, and PreOrderModel(Parcel) must read them
     * in this same order. writeParcelable also records the bean's class name, or a null marker, so
     * a null course is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.course, flags);
        // writeTypedList writes the element count and then each PackageBean through its own
        // writeToParcel, so the list's element order is kept.
        dest.writeTypedList(this.packageX);
    }

    /**
     * Leaves course and packageX null until Gson or the setters fill them.
     */
    public PreOrderModel() {
    }

    /**
     * Used only by CREATOR. The class loader passed to readParcelable lets it find CourseBean and
     * its CREATOR from the class name that writeParcelable stored.
     */
    protected PreOrderModel(Parcel in) {
        this.course = in.readParcelable(CourseBean.class.getClassLoader());
        // Rebuilds each element through PackageBean.CREATOR. A list written as null comes back
        // null, and an empty list comes back as an empty ArrayList.
        this.packageX = in.createTypedArrayList(PackageBean.CREATOR);
    }

    /**
     * Android finds this public static field named CREATOR when it unparcels a PreOrderModel;
     * newArray only allocates an array of the requested size, with every slot null.
     */
    public static final Creator<PreOrderModel> CREATOR = new Creator<PreOrderModel>() {
        @Override
        public PreOrderModel createFromParcel(Parcel source) {
            return new PreOrderModel(source);
        }

        @Override
        public PreOrderModel[] newArray(int size) {
            return new PreOrderModel[size];
        }
    };

    /**
     * The course part of the response: 26 String fields, each filled by Gson from a JSON key
     * spelled exactly like the field name, so renaming a field changes which key it reads. Counts,
     * prices and ids are all text here, so any arithmetic on them needs parsing first.
     */
    public static class CourseBean implements Parcelable {
        /**
         * buyCount : null
         * classCount : null
         * classId : null
         * coursePackageId : null
         * groupGuid : null
         * id : null
         * rowGuid : null
         * stageId : null
         * tClassTypeId : null
         * tCourseIntroduce : null
         * tCourseName : null
         * tCourseNum : null
         * tCourseTypeId : null
         * tImgUrl : null
         * tLearnCount : null
         * tLevel : null
         * tOrderNo : null
         * tPainting : null
         * tPrice : null
         * tPrompt : null
         * tServiceId : null
         * tStatus : null
         * tTeacherId : null
         * tTryListen : null
         * tUpdateDate : null
         * tUpdateMan : null
         */

        private String buyCount;
        private String classCount;
        private String classId;
        private String coursePackageId;
        private String groupGuid;
        private String id;
        private String rowGuid;
        private String stageId;
        private String tClassTypeId;
        private String tCourseIntroduce;
        private String tCourseName;
        private String tCourseNum;
        private String tCourseTypeId;
        private String tImgUrl;
        private String tLearnCount;
        private String tLevel;
        private String tOrderNo;
        private String tPainting;
        /**
         * Gson turns a JSON number into its text form for a String field, so 12.5 in the response
         * is stored here as "12.5".
         */
        private String tPrice;
        private String tPrompt;
        private String tServiceId;
        private String tStatus;
        private String tTeacherId;
        private String tTryListen;
        private String tUpdateDate;
        private String tUpdateMan;

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getClassCount() {
            return classCount;
        }

        public void setClassCount(String classCount) {
            this.classCount = classCount;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getCoursePackageId() {
            return coursePackageId;
        }

        public void setCoursePackageId(String coursePackageId) {
            this.coursePackageId = coursePackageId;
        }

        public String getGroupGuid() {
            return groupGuid;
        }

        public void setGroupGuid(String groupGuid) {
            this.groupGuid = groupGuid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRowGuid() {
            return rowGuid;
        }

        public void setRowGuid(String rowGuid) {
            this.rowGuid = rowGuid;
        }

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        /**
         * The accessors of the t-prefixed fields are spelled gettX and settX in this class, unlike
         * PackageBean, which uses getTX, so callers must use the names exactly as written here.
         */
        public String gettClassTypeId() {
            return tClassTypeId;
        }

        public void settClassTypeId(String tClassTypeId) {
            this.tClassTypeId = tClassTypeId;
        }

        public String gettCourseIntroduce() {
            return tCourseIntroduce;
        }

        public void settCourseIntroduce(String tCourseIntroduce) {
            this.tCourseIntroduce = tCourseIntroduce;
        }

        public String gettCourseName() {
            return tCourseName;
        }

        public void settCourseName(String tCourseName) {
            this.tCourseName = tCourseName;
        }

        public String gettCourseNum() {
            return tCourseNum;
        }

        public void settCourseNum(String tCourseNum) {
            this.tCourseNum = tCourseNum;
        }

        public String gettCourseTypeId() {
            return tCourseTypeId;
        }

        public void settCourseTypeId(String tCourseTypeId) {
            this.tCourseTypeId = tCourseTypeId;
        }

        public String gettImgUrl() {
            return tImgUrl;
        }

        public void settImgUrl(String tImgUrl) {
            this.tImgUrl = tImgUrl;
        }

        public String gettLearnCount() {
            return tLearnCount;
        }

        public void settLearnCount(String tLearnCount) {
            this.tLearnCount = tLearnCount;
        }

        public String gettLevel() {
            return tLevel;
        }

        public void settLevel(String tLevel) {
            this.tLevel = tLevel;
        }

        public String gettOrderNo() {
            return tOrderNo;
        }

        public void settOrderNo(String tOrderNo) {
            this.tOrderNo = tOrderNo;
        }

        public String gettPainting() {
            return tPainting;
        }

        public void settPainting(String tPainting) {
            this.tPainting = tPainting;
        }

        public String gettPrice() {
            return tPrice;
        }

        public void settPrice(String tPrice) {
            this.tPrice = tPrice;
        }

        public String gettPrompt() {
            return tPrompt;
        }

        public void settPrompt(String tPrompt) {
            this.tPrompt = tPrompt;
        }

        public String gettServiceId() {
            return tServiceId;
        }

        public void settServiceId(String tServiceId) {
            this.tServiceId = tServiceId;
        }

        public String gettStatus() {
            return tStatus;
        }

        public void settStatus(String tStatus) {
            this.tStatus = tStatus;
        }

        public String gettTeacherId() {
            return tTeacherId;
        }

        public void settTeacherId(String tTeacherId) {
            this.tTeacherId = tTeacherId;
        }

        public String gettTryListen() {
            return tTryListen;
        }

        public void settTryListen(String tTryListen) {
            this.tTryListen = tTryListen;
        }

        public String gettUpdateDate() {
            return tUpdateDate;
        }

        public void settUpdateDate(String tUpdateDate) {
            this.tUpdateDate = tUpdateDate;
        }

        public String gettUpdateMan() {
            return tUpdateMan;
        }

        public void settUpdateMan(String tUpdateMan) {
            this.tUpdateMan = tUpdateMan;
        }

        /**
         * Returns 0 for the same reason as in PreOrderModel: only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 26 strings in declaration order, and CourseBean(Parcel) reads them back by
         * position, so adding or removing a field means changing both methods at the same place.
         * For example, if the write of classId were dropped, the reader would put
         * coursePackageId's value into classId, and every later field would shift by one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.buyCount);
            dest.writeString(this.classCount);
            dest.writeString(this.classId);
            dest.writeString(this.coursePackageId);
            dest.writeString(this.groupGuid);
            dest.writeString(this.id);
            dest.writeString(this.rowGuid);
            dest.writeString(this.stageId);
            dest.writeString(this.tClassTypeId);
            dest.writeString(this.tCourseIntroduce);
            dest.writeString(this.tCourseName);
            dest.writeString(this.tCourseNum);
            dest.writeString(this.tCourseTypeId);
            dest.writeString(this.tImgUrl);
            dest.writeString(this.tLearnCount);
            dest.writeString(this.tLevel);
            dest.writeString(this.tOrderNo);
            dest.writeString(this.tPainting);
            dest.writeString(this.tPrice);
            dest.writeString(this.tPrompt);
            dest.writeString(this.tServiceId);
            dest.writeString(this.tStatus);
            dest.writeString(this.tTeacherId);
            dest.writeString(this.tTryListen);
            dest.writeString(this.tUpdateDate);
            dest.writeString(this.tUpdateMan);
        }

        /**
         * Gives Gson and callers an empty course whose fields are all null.
         */
        public CourseBean() {
        }

        /**
         * Assigns the strings position by position in the order writeToParcel used; a null string
         * written there comes back as null.
         */
        protected CourseBean(Parcel in) {
            this.buyCount = in.readString();
            this.classCount = in.readString();
            this.classId = in.readString();
            this.coursePackageId = in.readString();
            this.groupGuid = in.readString();
            this.id = in.readString();
            this.rowGuid = in.readString();
            this.stageId = in.readString();
            this.tClassTypeId = in.readString();
            this.tCourseIntroduce = in.readString();
            this.tCourseName = in.readString();
            this.tCourseNum = in.readString();
            this.tCourseTypeId = in.readString();
            this.tImgUrl = in.readString();
            this.tLearnCount = in.readString();
            this.tLevel = in.readString();
            this.tOrderNo = in.readString();
            this.tPainting = in.readString();
            this.tPrice = in.readString();
            this.tPrompt = in.readString();
            this.tServiceId = in.readString();
            this.tStatus = in.readString();
            this.tTeacherId = in.readString();
            this.tTryListen = in.readString();
            this.tUpdateDate = in.readString();
            this.tUpdateMan = in.readString();
        }

        /**
         * readParcelable in PreOrderModel(Parcel) finds this field through the class loader passed
         * there; each createFromParcel call builds a new CourseBean from the current parcel
         * position.
         */
        public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
            @Override
            public CourseBean createFromParcel(Parcel source) {
                return new CourseBean(source);
            }

            @Override
            public CourseBean[] newArray(int size) {
                return new CourseBean[size];
            }
        };
    }

    /**
     * One element of the package list: 17 String fields that are parcelled, plus the in-memory
     * boolean isSelect. The sample above lists only the first 13 keys; studyDate, activateDate,
     * t_activate_date and t_study_date are extra fields that Gson fills from keys with the same
     * spelling.
     */
    public static class PackageBean implements Parcelable {
        /**
         * classCount : null
         * courseGuid : null
         * cpuRowguid : null
         * cpuStatus : null
         * isBuy : null
         * packageName : null
         * packageRowguid : null
         * price : null
         * stageName : null
         * stageRowguid : null
         * tCourseName : null
         * tDueTime : null
         * t_class_type_id : null
         */

        private String classCount;
        private String courseGuid;
        private String cpuRowguid;
        private String cpuStatus;
        private String isBuy;
        private String packageName;
        private String packageRowguid;
        private String price;
        private String stageName;
        private String stageRowguid;
        private String tCourseName;
        private String tDueTime;
        private String t_class_type_id;
        /**
         * The camel-case and underscore spellings are separate fields, and Gson fills only the one
         * whose key appears in the JSON. For example, a response holding "t_study_date" sets
         * t_study_date and leaves studyDate null.
         */
        private String studyDate;
        private String activateDate;
        private String t_activate_date;
        private String t_study_date;

        public String getStudyDate() {
            return studyDate;
        }

        public void setStudyDate(String studyDate) {
            this.studyDate = studyDate;
        }

        public String getActivateDate() {
            return activateDate;
        }

        public void setActivateDate(String activateDate) {
            this.activateDate = activateDate;
        }

        public String getT_activate_date() {
            return t_activate_date;
        }

        public void setT_activate_date(String t_activate_date) {
            this.t_activate_date = t_activate_date;
        }

        public String getT_study_date() {
            return t_study_date;
        }

        public void setT_study_date(String t_study_date) {
            this.t_study_date = t_study_date;
        }

        /**
         * writeToParcel does not write this field, so a PackageBean rebuilt from a parcel always
         * starts with isSelect false, whatever it was before. Only Gson, from an "isSelect" key,
         * or setSelect can set it.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes the element in place, so the new value is visible through any list returned by
         * getPackageX that holds this element, until the model is parcelled.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getClassCount() {
            return classCount;
        }

        public void setClassCount(String classCount) {
            this.classCount = classCount;
        }

        public String getCourseGuid() {
            return courseGuid;
        }

        public void setCourseGuid(String courseGuid) {
            this.courseGuid = courseGuid;
        }

        public String getCpuRowguid() {
            return cpuRowguid;
        }

        public void setCpuRowguid(String cpuRowguid) {
            this.cpuRowguid = cpuRowguid;
        }

        public String getCpuStatus() {
            return cpuStatus;
        }

        public void setCpuStatus(String cpuStatus) {
            this.cpuStatus = cpuStatus;
        }

        /**
         * isBuy is kept as the raw JSON text, not as a boolean, so checking it means comparing the
         * string.
         */
        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageRowguid() {
            return packageRowguid;
        }

        public void setPackageRowguid(String packageRowguid) {
            this.packageRowguid = packageRowguid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getStageRowguid() {
            return stageRowguid;
        }

        public void setStageRowguid(String stageRowguid) {
            this.stageRowguid = stageRowguid;
        }

        public String getTCourseName() {
            return tCourseName;
        }

        public void setTCourseName(String tCourseName) {
            this.tCourseName = tCourseName;
        }

        public String getTDueTime() {
            return tDueTime;
        }

        public void setTDueTime(String tDueTime) {
            this.tDueTime = tDueTime;
        }

        public String getT_class_type_id() {
            return t_class_type_id;
        }

        public void setT_class_type_id(String t_class_type_id) {
            this.t_class_type_id = t_class_type_id;
        }

        /**
         * Returns 0, since only strings are parcelled and isSelect is left out.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same positional rule as CourseBean: PackageBean(Parcel) must read these 17 strings in
         * exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.classCount);
            dest.writeString(this.courseGuid);
            dest.writeString(this.cpuRowguid);
            dest.writeString(this.cpuStatus);
            dest.writeString(this.isBuy);
            dest.writeString(this.packageName);
            dest.writeString(this.packageRowguid);
            dest.writeString(this.price);
            dest.writeString(this.stageName);
            dest.writeString(this.stageRowguid);
            dest.writeString(this.tCourseName);
            dest.writeString(this.tDueTime);
            dest.writeString(this.t_class_type_id);
            dest.writeString(this.studyDate);
            dest.writeString(this.activateDate);
            dest.writeString(this.t_activate_date);
            dest.writeString(this.t_study_date);
        }

        /**
         * All fields start null and isSelect starts false.
         */
        public PackageBean() {
        }

        /**
         * Reads the 17 strings written by writeToParcel, in the same order.
         */
        protected PackageBean(Parcel in) {
            this.classCount = in.readString();
            this.courseGuid = in.readString();
            this.cpuRowguid = in.readString();
            this.cpuStatus = in.readString();
            this.isBuy = in.readString();
            this.packageName = in.readString();
            this.packageRowguid = in.readString();
            this.price = in.readString();
            this.stageName = in.readString();
            this.stageRowguid = in.readString();
            this.tCourseName = in.readString();
            this.tDueTime = in.readString();
            this.t_class_type_id = in.readString();
            this.studyDate = in.readString();
            this.activateDate = in.readString();
            this.t_activate_date = in.readString();
            this.t_study_date = in.readString();
        }

        /**
         * Passed to createTypedArrayList in PreOrderModel(Parcel), which calls createFromParcel
         * once for each stored element.
         */
        public static final Creator<PackageBean> CREATOR = new Creator<PackageBean>() {
            @Override
            public PackageBean createFromParcel(Parcel source) {
                return new PackageBean(source);
            }

            @Override
            public PackageBean[] newArray(int size) {
                return new PackageBean[size];
            }
        };
    }
}
