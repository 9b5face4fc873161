/*
 * Holds the result for one course as a tree of plain objects. At the top are flags and counts, one
 * CourseDetailsBean with the course's own fields, a list of Evaluation entries, and a list of
 * ClassListBean rows. Each ClassListBean row carries its own list of ChildrenBean entries. No
 * class here computes, validates or converts anything: values go in through setters (or direct
 * field binding) and come out unchanged through getters. Nothing here requires calls in any order.
 * Lists are shared by reference, so the model and its callers see the same list objects.
 */
package com.belbevan.www.meishu.model.response;

import java.util.List;

public class CourseDetailsModel {

    /**
     * Defaults to false when never set. The accessors are isInClassTable() and setInClassTable(),
     * so JavaBeans introspection names this property inClassTable, not isInClassTable.
     */
    private boolean isInClassTable;
    /**
     * An int, so it reads 0 when never set, and an unset count cannot be told from a real zero.
     * Nothing here ties it to evaluation.size(), so the two are assigned independently and can
     * differ.
     */
    private int countEvaluation;
    /**
     * Defaults to false. The accessors isIsBuyCourse() and setIsBuyCourse() make the JavaBeans
     * property name isBuyCourse, which matches the field name.
     */
    private boolean isBuyCourse;
    private CourseDetailsBean courseDetails;
    /**
     * Kept as text, so any arithmetic needs parsing first. For example, Double.parseDouble("4.5")
     * gives 4.5, while null throws NullPointerException and "" throws NumberFormatException.
     */
    private String sumScore;
    /**
     * Null until setEvaluation is called; the class never creates an empty list itself, so readers
     * must check for null before iterating.
     */
    private List<Evaluation> evaluation;
    private List<ClassListBean> classList;

    public boolean isInClassTable() {
        return isInClassTable;
    }

    /**
     * The parameter is named inClassTable while the field keeps the is prefix, so the assignment
     * needs no this qualifier. It still writes the field because the names differ.
     */
    public void setInClassTable(boolean inClassTable) {
        isInClassTable = inClassTable;
    }

    public int getCountEvaluation() {
        return countEvaluation;
    }

    public void setCountEvaluation(int countEvaluation) {
        this.countEvaluation = countEvaluation;
    }

    /**
     * The doubled is prefix comes from the field name isBuyCourse; renaming either method changes
     * the property name that bean-based tools see.
     */
    public boolean isIsBuyCourse() {
        return isBuyCourse;
    }

    public void setIsBuyCourse(boolean isBuyCourse) {
        this.isBuyCourse = isBuyCourse;
    }

    public CourseDetailsBean getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(CourseDetailsBean courseDetails) {
        this.courseDetails = courseDetails;
    }

    public String getSumScore() {
        return sumScore;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes what this model holds.
     */
    public List<Evaluation> getEvaluation() {
        return evaluation;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up here, and passing null clears the field.
     */
    public void setEvaluation(List<Evaluation> evaluation) {
        this.evaluation = evaluation;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    /**
     * Same reference semantics as setEvaluation. Each ClassListBean inside keeps its own children
     * list, so replacing this list does not touch the children of the old rows.
     */
    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * Static, so it can be created without an enclosing CourseDetailsModel. This lets reflective
     * code use its implicit no-argument constructor. All of its values are strings, including
     * counts, score and price.
     */
    public static class CourseDetailsBean {

        private String id;
        private String rowGuid;
        private String tStatus;
        private String tTypeName;
        private String tCourseName;
        private String tLevelName;
        private String tClassName;
        private String tCourseIntroduce;
        private String tUsername;
        private String tUpdateDate;
        private String tUserGuid;
        private String tImgUrl;
        /**
         * Counts, order numbers, score and price below are all String. A value like "12" must go
         * through Integer.parseInt before comparison, because string order puts "12" before "9".
         */
        private String tCourseNum;
        private String tOrderNo;
        private String tPrompt;
        private String tScore;
        private String tPrice;
        private String tLearnCount;
        private String tContent;
        private String tCourseGuid;
        private String tClassTypeId;
        /**
         * These four counts exist here as strings alongside tLearnCount. No method sums or checks
         * them against each other or against classList.
         */
        private String stageCount;
        private String classCount;
        private String courseCount;
        private String buyCount;
        /**
         * Only getters exist for tIsStudy and tClassId, so this class's methods can read these two
         * values but not assign them. They stay null unless something writes the fields directly,
         * as reflection-based field binding does.
         */
        private String tIsStudy;
        private String tClassId;
        /**
         * By the two-capitals rule of JavaBeans decapitalization, this getter's property name is
         * TIsStudy. With no matching setter, bean tools treat the property as read-only.
         */
        public String getTIsStudy() { return tIsStudy; }
        public String getTClassId() { return tClassId; }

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

        public String getTStatus() {
            return tStatus;
        }

        public void setTStatus(String tStatus) {
            this.tStatus = tStatus;
        }

        public String getTTypeName() {
            return tTypeName;
        }

        public void setTTypeName(String tTypeName) {
            this.tTypeName = tTypeName;
        }

        public String getTCourseName() {
            return tCourseName;
        }

        public void setTCourseName(String tCourseName) {
            this.tCourseName = tCourseName;
        }

        public String getTLevelName() {
            return tLevelName;
        }

        public void setTLevelName(String tLevelName) {
            this.tLevelName = tLevelName;
        }

        public String getTClassName() {
            return tClassName;
        }

        public void setTClassName(String tClassName) {
            this.tClassName = tClassName;
        }

        public String getTCourseIntroduce() {
            return tCourseIntroduce;
        }

        public void setTCourseIntroduce(String tCourseIntroduce) {
            this.tCourseIntroduce = tCourseIntroduce;
        }

        public String getTUsername() {
            return tUsername;
        }

        public void setTUsername(String tUsername) {
            this.tUsername = tUsername;
        }

        public String getTUpdateDate() {
            return tUpdateDate;
        }

        public void setTUpdateDate(String tUpdateDate) {
            this.tUpdateDate = tUpdateDate;
        }

        public String getTUserGuid() {
            return tUserGuid;
        }

        public void setTUserGuid(String tUserGuid) {
            this.tUserGuid = tUserGuid;
        }

        public String getTImgUrl() {
            return tImgUrl;
        }

        public void setTImgUrl(String tImgUrl) {
            this.tImgUrl = tImgUrl;
        }

        public String getTCourseNum() {
            return tCourseNum;
        }

        public void setTCourseNum(String tCourseNum) {
            this.tCourseNum = tCourseNum;
        }

        public String getTOrderNo() {
            return tOrderNo;
        }

        public void setTOrderNo(String tOrderNo) {
            this.tOrderNo = tOrderNo;
        }

        public String getTPrompt() {
            return tPrompt;
        }

        public void setTPrompt(String tPrompt) {
            this.tPrompt = tPrompt;
        }

        /**
         * Returns the score text unchanged. A caller wanting a number must parse it and decide
         * what to do with null or empty text.
         */
        public String getTScore() {
            return tScore;
        }

        public void setTScore(String tScore) {
            this.tScore = tScore;
        }

        /**
         * The price stays text, so no rounding happens here. Parsing with new BigDecimal("12.50")
         * keeps both decimal places, whereas Double.parseDouble may lose exactness in later sums.
         */
        public String getTPrice() {
            return tPrice;
        }

        public void setTPrice(String tPrice) {
            this.tPrice = tPrice;
        }

        public String getTLearnCount() {
            return tLearnCount;
        }

        public void setTLearnCount(String tLearnCount) {
            this.tLearnCount = tLearnCount;
        }

        public String getTContent() {
            return tContent;
        }

        public void setTContent(String tContent) {
            this.tContent = tContent;
        }

        public String getTCourseGuid() {
            return tCourseGuid;
        }

        public void setTCourseGuid(String tCourseGuid) {
            this.tCourseGuid = tCourseGuid;
        }

        public String getTClassTypeId() {
            return tClassTypeId;
        }

        public void setTClassTypeId(String tClassTypeId) {
            this.tClassTypeId = tClassTypeId;
        }

        public String getStageCount() {
            return stageCount;
        }

        public void setStageCount(String stageCount) {
            this.stageCount = stageCount;
        }

        public String getClassCount() {
            return classCount;
        }

        public void setClassCount(String classCount) {
            this.classCount = classCount;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }
    }

    /**
     * One entry of the evaluation list, again static so it can be built without an outer instance.
     * It has the same fields as CourseDetailsBean except that it adds tCourseTypeId and lacks
     * stageCount, tIsStudy and tClassId. Every field has both a getter and a setter.
     */
    public static class Evaluation {

        private String id;
        private String tTypeName;
        private String tCourseName;
        private String tClassName;
        private String tUsername;
        private String tContent;
        private String tPrompt;
        /**
         * This entry's score as text, kept apart from the parent's sumScore. The model never
         * derives one from the other.
         */
        private String tScore;
        private String tLevelName;
        private String tUpdateDate;
        private String tStatus;
        private String tImgUrl;
        private String tUserGuid;
        private String tOrderNo;
        private String tCourseNum;
        private String tLearnCount;
        private String tCourseTypeId;
        private String tClassTypeId;
        private String tPrice;
        private String rowGuid;
        private String tCourseIntroduce;
        private String tCourseGuid;
        private String buyCount;
        private String courseCount;
        private String classCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTTypeName() {
            return tTypeName;
        }

        public void setTTypeName(String tTypeName) {
            this.tTypeName = tTypeName;
        }

        public String getTCourseName() {
            return tCourseName;
        }

        public void setTCourseName(String tCourseName) {
            this.tCourseName = tCourseName;
        }

        public String getTClassName() {
            return tClassName;
        }

        public void setTClassName(String tClassName) {
            this.tClassName = tClassName;
        }

        public String getTUsername() {
            return tUsername;
        }

        public void setTUsername(String tUsername) {
            this.tUsername = tUsername;
        }

        public String getTContent() {
            return tContent;
        }

        public void setTContent(String tContent) {
            this.tContent = tContent;
        }

        public String getTPrompt() {
            return tPrompt;
        }

        public void setTPrompt(String tPrompt) {
            this.tPrompt = tPrompt;
        }

        public String getTScore() {
            return tScore;
        }

        public void setTScore(String tScore) {
            this.tScore = tScore;
        }

        public String getTLevelName() {
            return tLevelName;
        }

        public void setTLevelName(String tLevelName) {
            this.tLevelName = tLevelName;
        }

        public String getTUpdateDate() {
            return tUpdateDate;
        }

        public void setTUpdateDate(String tUpdateDate) {
            this.tUpdateDate = tUpdateDate;
        }

        public String getTStatus() {
            return tStatus;
        }

        public void setTStatus(String tStatus) {
            this.tStatus = tStatus;
        }

        public String getTImgUrl() {
            return tImgUrl;
        }

        public void setTImgUrl(String tImgUrl) {
            this.tImgUrl = tImgUrl;
        }

        public String getTUserGuid() {
            return tUserGuid;
        }

        public void setTUserGuid(String tUserGuid) {
            this.tUserGuid = tUserGuid;
        }

        public String getTOrderNo() {
            return tOrderNo;
        }

        public void setTOrderNo(String tOrderNo) {
            this.tOrderNo = tOrderNo;
        }

        public String getTCourseNum() {
            return tCourseNum;
        }

        public void setTCourseNum(String tCourseNum) {
            this.tCourseNum = tCourseNum;
        }

        public String getTLearnCount() {
            return tLearnCount;
        }

        public void setTLearnCount(String tLearnCount) {
            this.tLearnCount = tLearnCount;
        }

        /**
         * tCourseTypeId appears only in this class, so code that copies fields from an Evaluation
         * into a CourseDetailsBean has nowhere to put it.
         */
        public String getTCourseTypeId() {
            return tCourseTypeId;
        }

        public void setTCourseTypeId(String tCourseTypeId) {
            this.tCourseTypeId = tCourseTypeId;
        }

        public String getTClassTypeId() {
            return tClassTypeId;
        }

        public void setTClassTypeId(String tClassTypeId) {
            this.tClassTypeId = tClassTypeId;
        }

        public String getTPrice() {
            return tPrice;
        }

        public void setTPrice(String tPrice) {
            this.tPrice = tPrice;
        }

        public String getRowGuid() {
            return rowGuid;
        }

        public void setRowGuid(String rowGuid) {
            this.rowGuid = rowGuid;
        }

        public String getTCourseIntroduce() {
            return tCourseIntroduce;
        }

        public void setTCourseIntroduce(String tCourseIntroduce) {
            this.tCourseIntroduce = tCourseIntroduce;
        }

        public String getTCourseGuid() {
            return tCourseGuid;
        }

        public void setTCourseGuid(String tCourseGuid) {
            this.tCourseGuid = tCourseGuid;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public String getClassCount() {
            return classCount;
        }

        public void setClassCount(String classCount) {
            this.classCount = classCount;
        }
    }

    /**
     * One row of classList, static like the other nested types. It carries stage and class names,
     * row GUIDs, counts and dates as strings. Two boolean flags start true, and a typed list of
     * ChildrenBean entries sits beneath the row.
     */
    public static class ClassListBean {

        /**
         * Initialised to true, so every instance made through the constructor starts with this
         * flag set. It only becomes false through setHasHeader(false) or a direct field write.
         */
        private boolean hasHeader = true;
        private String id;
        private String studyClassCount;
        private String stageClassCount;
        private String tIstest;
        private String tStatus;
        private String tCreationName;
        private String stageName;
        private String className;
        private String imgUrl;
        /**
         * Holds the entries nested under this row. It is null until set, and the getter and setter
         * pass the same list reference through without copying.
         */
        private List<ChildrenBean> children;
        /**
         * Also starts true. The accessors isExpand() and setExpand() give it the JavaBeans
         * property name expand, not isExpand.
         */
        private boolean isExpand = true;
        private String buyCount;
        private String classCount;
        private String tCourseName;
        private String tRealyname;
        private String tKnowledgeName;
        private String stageUpdateDate;
        private String tUsername;
        private String classUpdateDate;
        private String tUpdateDate;
        private String tTeacher;
        private String classRowGuid;
        private String stageRowGuid;

        public boolean isHasHeader() {
            return hasHeader;
        }

        public void setHasHeader(boolean hasHeader) {
            this.hasHeader = hasHeader;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStudyClassCount() {
            return studyClassCount;
        }

        public void setStudyClassCount(String studyClassCount) {
            this.studyClassCount = studyClassCount;
        }

        public String getStageClassCount() {
            return stageClassCount;
        }

        public void setStageClassCount(String stageClassCount) {
            this.stageClassCount = stageClassCount;
        }

        public String getTIstest() {
            return tIstest;
        }

        public void setTIstest(String tIstest) {
            this.tIstest = tIstest;
        }

        public String getTStatus() {
            return tStatus;
        }

        public void setTStatus(String tStatus) {
            this.tStatus = tStatus;
        }

        public String getTCreationName() {
            return tCreationName;
        }

        public void setTCreationName(String tCreationName) {
            this.tCreationName = tCreationName;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * The returned list is the live field value, so sorting or filtering it in place reorders
         * what this row holds for every other reader.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Returns the flag as stored; nothing in the class flips it or links it to whether
         * children is empty.
         */
        public boolean isExpand() {
            return isExpand;
        }

        /**
         * Plain assignment with no side effects; toggling does not change or reload the children
         * list.
         */
        public void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }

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

        public String getTCourseName() {
            return tCourseName;
        }

        public void setTCourseName(String tCourseName) {
            this.tCourseName = tCourseName;
        }

        public String getTRealyname() {
            return tRealyname;
        }

        public void setTRealyname(String tRealyname) {
            this.tRealyname = tRealyname;
        }

        public String getTKnowledgeName() {
            return tKnowledgeName;
        }

        public void setTKnowledgeName(String tKnowledgeName) {
            this.tKnowledgeName = tKnowledgeName;
        }

        public String getStageUpdateDate() {
            return stageUpdateDate;
        }

        public void setStageUpdateDate(String stageUpdateDate) {
            this.stageUpdateDate = stageUpdateDate;
        }

        public String getTUsername() {
            return tUsername;
        }

        public void setTUsername(String tUsername) {
            this.tUsername = tUsername;
        }

        public String getClassUpdateDate() {
            return classUpdateDate;
        }

        public void setClassUpdateDate(String classUpdateDate) {
            this.classUpdateDate = classUpdateDate;
        }

        public String getTUpdateDate() {
            return tUpdateDate;
        }

        public void setTUpdateDate(String tUpdateDate) {
            this.tUpdateDate = tUpdateDate;
        }

        public String getTTeacher() {
            return tTeacher;
        }

        public void setTTeacher(String tTeacher) {
            this.tTeacher = tTeacher;
        }

        public String getClassRowGuid() {
            return classRowGuid;
        }

        public void setClassRowGuid(String classRowGuid) {
            this.classRowGuid = classRowGuid;
        }

        public String getStageRowGuid() {
            return stageRowGuid;
        }

        public void setStageRowGuid(String stageRowGuid) {
            this.stageRowGuid = stageRowGuid;
        }

        /**
         * One entry of a row's children list. Apart from the two flags it has the same field names
         * as ClassListBean, but tStatus is an int here and children is a String. So the typed
         * nesting stops at two levels: ClassListBean holds ChildrenBean, and ChildrenBean holds no
         * further typed list.
         */
        public static class ChildrenBean {

            private String id;
            private String tCourseName;
            private String imgUrl;
            /**
             * An int, unlike the String tStatus in ClassListBean. It reads 0 when never set, and
             * copying a parent's status down needs parsing: Integer.parseInt("1") gives 1, while
             * null or "" throws NumberFormatException.
             */
            private int tStatus;
            private String tUsername;
            private String tUpdateDate;
            private String studyClassCount;
            private String tTeacher;
            private String classCount;
            private String buyCount;
            /**
             * Text, not a list, so getChildren on this class cannot be iterated like the parent's.
             */
            private String children;
            private String className;
            private String classRowGuid;
            private String classUpdateDate;
            private String stageClassCount;
            private String stageName;
            private String stageRowGuid;
            private String stageUpdateDate;
            private String tCreationName;
            private String tIstest;
            private String tKnowledgeName;
            private String tRealyname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTCourseName() {
                return tCourseName;
            }

            public void setTCourseName(String tCourseName) {
                this.tCourseName = tCourseName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Gives 0 for an entry whose status was never assigned, which callers cannot
             * distinguish from an explicit 0.
             */
            public int getTStatus() {
                return tStatus;
            }

            public void setTStatus(int tStatus) {
                this.tStatus = tStatus;
            }

            public String getTUsername() {
                return tUsername;
            }

            public void setTUsername(String tUsername) {
                this.tUsername = tUsername;
            }

            public String getTUpdateDate() {
                return tUpdateDate;
            }

            public void setTUpdateDate(String tUpdateDate) {
                this.tUpdateDate = tUpdateDate;
            }

            public String getStudyClassCount() {
                return studyClassCount;
            }

            public void setStudyClassCount(String studyClassCount) {
                this.studyClassCount = studyClassCount;
            }

            public String getTTeacher() {
                return tTeacher;
            }

            public void setTTeacher(String tTeacher) {
                this.tTeacher = tTeacher;
            }

            public String getClassCount() {
                return classCount;
            }

            public void setClassCount(String classCount) {
                this.classCount = classCount;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            /**
             * Returns whatever string was stored, or null; it does not parse anything into
             * ChildrenBean objects.
             */
            public String getChildren() {
                return children;
            }

            public void setChildren(String children) {
                this.children = children;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassRowGuid() {
                return classRowGuid;
            }

            public void setClassRowGuid(String classRowGuid) {
                this.classRowGuid = classRowGuid;
            }

            public String getClassUpdateDate() {
                return classUpdateDate;
            }

            public void setClassUpdateDate(String classUpdateDate) {
                this.classUpdateDate = classUpdateDate;
            }

            public String getStageClassCount() {
                return stageClassCount;
            }

            public void setStageClassCount(String stageClassCount) {
                this.stageClassCount = stageClassCount;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public String getStageRowGuid() {
                return stageRowGuid;
            }

            public void setStageRowGuid(String stageRowGuid) {
                this.stageRowGuid = stageRowGuid;
            }

            public String getStageUpdateDate() {
                return stageUpdateDate;
            }

            public void setStageUpdateDate(String stageUpdateDate) {
                this.stageUpdateDate = stageUpdateDate;
            }

            public String getTCreationName() {
                return tCreationName;
            }

            public void setTCreationName(String tCreationName) {
                this.tCreationName = tCreationName;
            }

            /**
             * tIstest is kept as text in both ClassListBean and ChildrenBean. No method here turns
             * it into a boolean, so callers choose how to compare it.
             */
            public String getTIstest() {
                return tIstest;
            }

            public void setTIstest(String tIstest) {
                this.tIstest = tIstest;
            }

            public String getTKnowledgeName() {
                return tKnowledgeName;
            }

            public void setTKnowledgeName(String tKnowledgeName) {
                this.tKnowledgeName = tKnowledgeName;
            }

            /**
             * By JavaBeans decapitalization this accessor pair exposes a property named
             * TRealyname, and it is the last of the accessor pairs shared with ClassListBean.
             */
            public String getTRealyname() {
                return tRealyname;
            }

            public void setTRealyname(String tRealyname) {
                this.tRealyname = tRealyname;
            }
        }
    }
}
