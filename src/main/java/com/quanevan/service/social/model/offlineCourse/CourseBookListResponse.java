/*
 * Course book response that flattens into typed rows for a multi-type list adapter.
 * toOxfordBookList emits one header row for the cover, then for each non-null unit a category row
 * followed by one content row per lesson, tagging lesson rows with courseId and unitId.
 * OxfordBookItem reports its row kind through getItemType, fixed by which constructor built it.
 * Units and CourseLesson are serializable beans, and CourseLesson derives lock and availability
 * from the SSimpleLesson inside its SourceHelper.
 */
package com.quanevan.service.social.model.offlineCourse;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.course.eLectureStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseBookListResponse extends BaseResponse implements Serializable {

    private int courseId;
    private String courseTitle;
    private String rightAge;
    private int lectureNumber;
    private String desc;
    private List<Units> units;
    private String color;
    private String snapshotUrl; // 封面图
    private String colorSample;//背面色标 16进制
    private String colorTiTle;//背面色标主题
    private String colorId;
    private boolean selectAll;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getRightAge() {
        return rightAge;
    }

    public void setRightAge(String rightAge) {
        this.rightAge = rightAge;
    }

    public int getLectureNumber() {
        return lectureNumber;
    }

    public void setLectureNumber(int lectureNumber) {
        this.lectureNumber = lectureNumber;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Units> getUnits() {
        return units;
    }

    public void setUnits(List<Units> units) {
        this.units = units;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getColorTiTle() {
        return colorTiTle;
    }

    public void setColorTiTle(String colorTiTle) {
        this.colorTiTle = colorTiTle;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getColorSample() {
        return colorSample;
    }

    public void setColorSample(String colorSample) {
        this.colorSample = colorSample;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Example: two units holding 3 and 0 lessons give 1 header, 1 category, 3 content and 1
     * category row, six in that order; a null or empty units list gives only the header row.
     */
    public List<OxfordBookItem> toOxfordBookList(String bookCoverUrl ){
        List<OxfordBookItem> list = new ArrayList<>();
        OxfordBookItem bookitem = new OxfordBookItem(bookCoverUrl);
        list.add(bookitem);
        if(units != null && units.size() > 0){
            for (int i = 0; i < units.size(); i++) {
                // The local name shadows the field, so this.units is needed to index the list,
                // while units inside the loop means the current unit.
                Units units = this.units.get(i);
                // Null unit entries are skipped and produce no category row.
                if(units != null){
                    OxfordBookItem unitsitem = new OxfordBookItem(units);
                    // Counts every list entry, including null ones; a null lesson list gives 0.
                    unitsitem.setUnitsSize(units.courseLessons == null ? 0 : units.courseLessons.size());
                    list.add(unitsitem);
                    if(units.courseLessons != null && units.courseLessons.size() > 0){
                        for (int index = 0; index < units.courseLessons.size(); index++) {
                            Units.CourseLesson lesson = units.courseLessons.get(index);
                            // Null lesson entries are not filtered; they become content rows whose
                            // courseLesson is null.
                            OxfordBookItem item = new OxfordBookItem(lesson);
                            item.courseId = this.courseId;
                            // Reading the private id of Units works because nested classes share
                            // access with the enclosing class.
                            item.unitId = units.id;
                            list.add(item);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Row model in which exactly one of bookCoverUrl, units or courseLesson is set, matching
     * itemType; toOxfordBookList fills unitsSize only on category rows and courseId and unitId
     * only on content rows.
     */
    public static class OxfordBookItem implements MultiItemEntity, Serializable {

        public int courseId;
        public String unitId;
        //封面图
        public String bookCoverUrl;
        //单元下的课程数
        public int unitsSize;
        public eLectureStatus status;
        //10 为封面 0 为单元 1 为课程
        public int itemType;
        /**
         * Row kind values returned by getItemType: header 10, category 0, content 1.
         */
        public static final int header = 10, category = 0, content = 1;
        //单元
        public Units units;
        //课程
        public Units.CourseLesson courseLesson;


        public void setUnitsSize(int unitsSize) {
            this.unitsSize = unitsSize;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Lesson row; a null argument still yields a content row.
         */
        public OxfordBookItem(Units.CourseLesson courseLesson) {
            this.courseLesson = courseLesson;
            itemType = content;
        }

        /**
         * Unit row; unitsSize stays 0 until setUnitsSize is called.
         */
        public OxfordBookItem(Units units) {
            this.units = units;
            itemType = category;
        }

        /**
         * Cover row; a null URL still yields a header row.
         */
        public OxfordBookItem(String bookCoverUrl) {
            this.bookCoverUrl = bookCoverUrl;
            itemType = header;
        }
    }

    /**
     * Serializable unit bean whose id and index are strings and whose lessons are held in list
     * order.
     */
    public static class Units implements Serializable {
        /**
         * id : 1
         * title : Unit 1
         * index : 1
         */

        private String id;
        private String title;
        private String index;
        //右边单元名称颜色
        private int targetColor;
        private boolean selected;
        /**
         * May be null; toOxfordBookList treats null and empty alike, emitting the category row
         * with unitsSize 0.
         */
        private List<CourseLesson> courseLessons;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public List<CourseLesson> getCourseLessons() {
            return courseLessons;
        }

        public void setCourseLessons(List<CourseLesson> courseLessons) {
            this.courseLessons = courseLessons;
        }

        public int getTargetColor() {
            return targetColor;
        }

        public void setTargetColor(int targetColor) {
            this.targetColor = targetColor;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Serializable lesson bean whose lock state comes from sourceHelper rather than from a
         * field of its own.
         */
        public static class CourseLesson implements Serializable {
            /**
             * id : 1
             * index : 1
             * title : Lets start!
             * snapshotUrl : 123
             * targetColor: 123
             */
            private String id;
            private String index;
            private String title;
            private String snapshotUrl;
            private int lessonIndex;
            private boolean selected;
            /**
             * May be null, in which case isLock returns false and isAvailable returns true.
             */
            private SourceHelper sourceHelper;
            private boolean hasPrepare;//是否有课前
            private int targetColor;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTargetColor() {
                return targetColor;
            }

            public void setTargetColor(int targetColor) {
                this.targetColor = targetColor;
            }

            public int getLessonIndex() {
                return lessonIndex;
            }

            public void setLessonIndex(int lessonIndex) {
                this.lessonIndex = lessonIndex;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getSnapshotUrl() {
                return snapshotUrl;
            }

            public void setSnapshotUrl(String snapshotUrl) {
                this.snapshotUrl = snapshotUrl;
            }

            /**
             * Boxes the primitive on read; setHasPrepare unboxes its argument, so passing null
             * throws NullPointerException.
             */
            public Boolean getHasPrepare() {
                return hasPrepare;
            }

            public void setHasPrepare(Boolean hasPrepare) {
                this.hasPrepare = hasPrepare;
            }

            //拿资源ID和类型的
            public SourceHelper getSourceHelper() {
                return sourceHelper;
            }

            public void setSourceHelper(SourceHelper sourceHelper) {
                this.sourceHelper = sourceHelper;
            }

            /**
             * False when sourceHelper or its lesson is missing, otherwise the lesson's isLock
             * flag.
             */
            public boolean isLock() {
                if (sourceHelper != null && sourceHelper.getLesson() != null) {
                    return sourceHelper.getLesson().isLock;
                }
                return false;
            }

            //加锁的课程需激活后才可用
            public boolean isAvailable() {
                // Missing helper, missing lesson or an unlocked lesson gives true; a locked lesson
                // gives isActive, so only a locked, inactive lesson is unavailable.
                if (sourceHelper != null && sourceHelper.getLesson() != null && sourceHelper.getLesson().isLock) {
                    return sourceHelper.getLesson().isActive;
                }
                return true;
            }
        }
    }

}
