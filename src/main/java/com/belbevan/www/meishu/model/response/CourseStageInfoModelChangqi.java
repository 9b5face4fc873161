/*
 * Models a nested progress tree for a course stage. The top object holds overall class counts and
 * a list of ClassListBean entries; each ClassListBean holds ChildrenBean entries, and each
 * ChildrenBean holds ListBean leaves. All four types are plain getter/setter holders, so the tree
 * is built by setting lists from outside and read by walking getClassList(), getChildren() and
 * getList() in that order. Lists are stored and returned by reference, so editing a returned list
 * changes the model itself, and any list not yet set comes back as null.
 */
package com.belbevan.www.meishu.model.response;

import java.util.List;

public class CourseStageInfoModelChangqi {

    /**
     * Kept as an opaque String; nothing in this class reads or transforms it.
     */
    private String huacai;
    /**
     * Stored independently of studyClassCount, and no method here relates the two; a ratio is left
     * to the caller, for example 4 studied of 10 total gives 40 percent.
     */
    private int classTotalCount;
    private int studyClassCount;
    /**
     * Null until setClassList is called; the setter keeps the caller's list object, so later
     * changes to that list show up here.
     */
    private List<ClassListBean> classList;

    public String getHuacai() {
        return huacai;
    }

    public void setHuacai(String huacai) {
        this.huacai = huacai;
    }

    public int getClassTotalCount() {
        return classTotalCount;
    }

    public void setClassTotalCount(int classTotalCount) {
        this.classTotalCount = classTotalCount;
    }

    public int getStudyClassCount() {
        return studyClassCount;
    }

    public void setStudyClassCount(int studyClassCount) {
        this.studyClassCount = studyClassCount;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * One entry of the top-level list. Its count fields are int, while the same-named fields in
     * ChildrenBean are Strings, so moving values between the two levels needs a conversion, for
     * example Integer.parseInt on a child's classCount.
     */
    public static class ClassListBean {

        private int buyCount;
        private int classCount;
        private String className;
        private String classUpdateDate;
        private String classRowGuid;
        private String imgUrl;
        private String id;
        private int stageClassCount;
        private String stageName;
        private String stageRowGuid;
        private int studyClassCount;
        private String tCourseName;
        private String tPainting;
        private String tRealyname;
        private String tUsername;
        /**
         * An int here as in ChildrenBean; the class gives no meaning to particular values.
         */
        private int tIstest;
        private String stageUpdateDate;
        /**
         * The second level of the tree; ChildrenBean is also reused as the element type of the
         * list in CourseStageInfoModelDuanqi.
         */
        private List<ChildrenBean> children;
        /**
         * An unbounded wildcard list: any element type can be set, and elements read from it come
         * out only as Object, so callers must cast. Unlike children, it has no typed element class
         * here.
         */
        private List<?> list;

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public int getClassCount() {
            return classCount;
        }

        public void setClassCount(int classCount) {
            this.classCount = classCount;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassUpdateDate() {
            return classUpdateDate;
        }

        public void setClassUpdateDate(String classUpdateDate) {
            this.classUpdateDate = classUpdateDate;
        }

        public String getClassRowGuid() {
            return classRowGuid;
        }

        public void setClassRowGuid(String classRowGuid) {
            this.classRowGuid = classRowGuid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStageClassCount() {
            return stageClassCount;
        }

        public void setStageClassCount(int stageClassCount) {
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

        public int getStudyClassCount() {
            return studyClassCount;
        }

        public void setStudyClassCount(int studyClassCount) {
            this.studyClassCount = studyClassCount;
        }

        public String getTCourseName() {
            return tCourseName;
        }

        public void setTCourseName(String tCourseName) {
            this.tCourseName = tCourseName;
        }

        public String getTPainting() {
            return tPainting;
        }

        public void setTPainting(String tPainting) {
            this.tPainting = tPainting;
        }

        public String getTRealyname() {
            return tRealyname;
        }

        public void setTRealyname(String tRealyname) {
            this.tRealyname = tRealyname;
        }

        public String getTUsername() {
            return tUsername;
        }

        public void setTUsername(String tUsername) {
            this.tUsername = tUsername;
        }

        public int getTIstest() {
            return tIstest;
        }

        public void setTIstest(int tIstest) {
            this.tIstest = tIstest;
        }

        public String getStageUpdateDate() {
            return stageUpdateDate;
        }

        public void setStageUpdateDate(String stageUpdateDate) {
            this.stageUpdateDate = stageUpdateDate;
        }

        /**
         * Returns the stored children list or null; changing that list changes this bean.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Through a List<?> reference nothing but null can be added without a cast, and reads give
         * Object.
         */
        public List<?> getList() {
            return list;
        }

        public void setList(List<?> list) {
            this.list = list;
        }

        /**
         * The second level of the tree. It repeats ClassListBean's descriptive fields but types
         * every count as String, so a value like "12" must be parsed before arithmetic, and
         * Integer.parseInt throws NumberFormatException on a missing or non-numeric value. It adds
         * the isStudy flag and a typed list of ListBean leaves.
         */
        public static class ChildrenBean {

            /**
             * Counts in this class are Strings, so an absent value stays null rather than 0,
             * unlike the int fields of ClassListBean.
             */
            private String buyCount;
            private String classCount;
            private String className;
            private String classUpdateDate;
            private String classRowGuid;
            private String imgUrl;
            private String id;
            private String stageClassCount;
            private String stageName;
            private String stageRowGuid;
            private String studyClassCount;
            private String tCourseName;
            private String tPainting;
            private String tRealyname;
            private String tUsername;
            private int tIstest;
            private String stageUpdateDate;
            /**
             * The third level of the tree; null until setList is called.
             */
            private List<ListBean> list;
            /**
             * Exposed as isStudy()/setStudy(), so its bean property is study; it starts false, and
             * only setStudy changes it.
             */
            private boolean isStudy;

            public boolean isStudy() {
                return isStudy;
            }

            public void setStudy(boolean study) {
                isStudy = study;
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

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassUpdateDate() {
                return classUpdateDate;
            }

            public void setClassUpdateDate(String classUpdateDate) {
                this.classUpdateDate = classUpdateDate;
            }

            public String getClassRowGuid() {
                return classRowGuid;
            }

            public void setClassRowGuid(String classRowGuid) {
                this.classRowGuid = classRowGuid;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getStudyClassCount() {
                return studyClassCount;
            }

            public void setStudyClassCount(String studyClassCount) {
                this.studyClassCount = studyClassCount;
            }

            public String getTCourseName() {
                return tCourseName;
            }

            public void setTCourseName(String tCourseName) {
                this.tCourseName = tCourseName;
            }

            public String getTPainting() {
                return tPainting;
            }

            public void setTPainting(String tPainting) {
                this.tPainting = tPainting;
            }

            public String getTRealyname() {
                return tRealyname;
            }

            public void setTRealyname(String tRealyname) {
                this.tRealyname = tRealyname;
            }

            public String getTUsername() {
                return tUsername;
            }

            public void setTUsername(String tUsername) {
                this.tUsername = tUsername;
            }

            public int getTIstest() {
                return tIstest;
            }

            public void setTIstest(int tIstest) {
                this.tIstest = tIstest;
            }

            public String getStageUpdateDate() {
                return stageUpdateDate;
            }

            public void setStageUpdateDate(String stageUpdateDate) {
                this.stageUpdateDate = stageUpdateDate;
            }

            /**
             * Returns the stored list reference; callers iterating it must handle null when
             * setList was never called.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * The leaf of the tree, one item under a child entry, carrying its own classRowGuid,
             * studyStatus, type and videoUrl. The int fields default to 0 when never set, so here
             * a stored 0 cannot be told apart from a missing value.
             */
            public static class ListBean {

                private String classRowGuid;
                /**
                 * The class assigns no meaning to particular numbers and accepts any int.
                 */
                private int studyStatus;
                private String tClassName;
                private String tLinkName;
                private String tableRowGuid;
                /**
                 * Like studyStatus, any int is accepted and stored unchanged.
                 */
                private int type;
                private String videoUrl;

                /**
                 * classRowGuid also appears on ChildrenBean and ClassListBean; nothing here links
                 * a leaf's value to its parent's, so consistency depends on how the tree was
                 * filled.
                 */
                public String getClassRowGuid() {
                    return classRowGuid;
                }

                public void setClassRowGuid(String classRowGuid) {
                    this.classRowGuid = classRowGuid;
                }

                public int getStudyStatus() {
                    return studyStatus;
                }

                public void setStudyStatus(int studyStatus) {
                    this.studyStatus = studyStatus;
                }

                public String getTClassName() {
                    return tClassName;
                }

                public void setTClassName(String tClassName) {
                    this.tClassName = tClassName;
                }

                public String getTLinkName() {
                    return tLinkName;
                }

                public void setTLinkName(String tLinkName) {
                    this.tLinkName = tLinkName;
                }

                public String getTableRowGuid() {
                    return tableRowGuid;
                }

                public void setTableRowGuid(String tableRowGuid) {
                    this.tableRowGuid = tableRowGuid;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }
    }
}
