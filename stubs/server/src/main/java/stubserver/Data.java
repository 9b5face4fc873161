// Stand-in for the app's HTTP backend: the seed's records and the server's in-memory state.
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Data {
    private Data() {}

    public static class Seed {
        public List<Level> stages = new ArrayList<>();
        public List<Type> types = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
        public List<Video> videos = new ArrayList<>();
        public List<Course> courses = new ArrayList<>();
        public List<User> demoUsers = new ArrayList<>();
        public List<Work> demoWorks = new ArrayList<>();
    }

    public static class Level { public int id; public String stageName; }
    public static class Type { public int id; public String rowGuid, tTypeName; public int tOrder, tStatus; }
    public static class Banner { public String rowGuid, tName, tImgUrl, linkId, tOrderNo, tStatus; }
    public static class Video { public String videoId, url; }
    public static class Region { public int code; public String name; public List<Region> children; }

    public static class Course {
        public String rowGuid, tCourseName, tClassTypeId, tCourseTypeId, stageId, tImgUrl, tCourseIntroduce, tPrompt,
                tPrice, qrCodeUrl, huacai, teacher;
        public long tUpdateDate;
        public int baseBuyCount;
        public List<Stage> stages = new ArrayList<>();
        public List<Eval> evaluations = new ArrayList<>();
    }

    /** A section of a course; a long-term course sells each section as a package (packageName set). */
    public static class Stage {
        public String rowGuid, stageName, packageName, price;
        public int studyDate = 90, activateDate = 30;
        public List<Klass> classes = new ArrayList<>();
        public transient Course course;
        public String pkg() { return packageName == null ? null : rowGuid + "-p"; }
    }

    public static class Klass {
        public String rowGuid, className, tTeacher, tIstest, imgUrl, tPainting;
        public List<String> images;
        public List<Link> links;
        public transient Stage stage;
    }

    public static class Link {
        public String rowGuid, tLinkName, videoId;
        public int type;
        public transient Klass klass;
    }

    public static class Eval { public String tUsername, tImgUrl, tScore, tContent; public long tUpdateDate; }

    public static class User {
        public int id;
        public String rowGuid, groupGuid, stageId, tAge, tChildrenDate, tCourseId, tHeadImg, tMobile, tName, tPassword,
                tRegisterDate, tRegisterIp, tSex, tStatus, tStudentNo, tUsername, workCount, wxUnionid, qqUnionid;
        public boolean registered;
        public String showStageId;
    }

    public static class Sms { public String code; public long expiresAt; }
    public static class Grant { public String guid; public long until; }
    public static class Session { public String token, userGuid, showStageId; }

    public static class Address {
        public String tUsername, tMobile, tAddress;
        public int tProvinceDic = -1, tCityDic = -1, tAreaDic = -1;
    }

    /** orderStatus: 1 unpaid, 2 paid/completed, 3 cancelled. packageGuids empty = the whole course of type 0/2. */
    public static class Order {
        public String orderNo, orderRowguid, userGuid, courseGuid, orderPayWay, orderTotalPrice, acceptPeople,
                acceptPhone, acceptAddress;
        public List<String> packageGuids = new ArrayList<>();
        public int orderStatus;
        public long placedAt, paidAt;
    }

    /** A started package (packageGuid "" = a whole course without packages). */
    public static class Unlock {
        public String cpuRowguid, userGuid, courseGuid, packageGuid, week;
        public long activatedAt, dueAt;
    }

    public static class Row { public String tableRowGuid, userGuid, courseGuid, classGuid; public long studyDate; }

    /** valuationDate 0: not yet reviewed by a teacher. */
    public static class Work {
        public String rowGuid, userGuid, courseGuid, classGuid, linkGuid, tImgUrl, teacherName, tContent;
        public long tUploadDate, valuationDate;
    }

    public static class Blob { public byte[] data; public String type; }
}
