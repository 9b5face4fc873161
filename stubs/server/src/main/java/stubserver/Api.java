// Stand-in for the app's HTTP backend: the logic of each ApiService endpoint over StubServer's state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.Data.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;

final class Api {
    static final long DAY = 86400, ORDER_TTL = 1800;
    private final StubServer s;
    private int orderSeq;

    Api(StubServer s) { this.s = s; }

    static final class Call {
        final String path, body, sid;
        final Map<String, String> params;
        String setSid;

        Call(String path, Map<String, String> params, String body, String sid) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.sid = sid;
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }
    }

    Object call(Call c) {
        expireOrders();
        String path = c.path.replaceAll("/+", "/");
        switch (path) {
            case "/app/api/user/registerCode": return sendCode(c.p("phone"));
            case "/app/api/user/forgetCode":
                return byPhone(c.p("phone")) == null ? fail("该手机号未注册") : sendCode(c.p("phone"));
            case "/app/api/user/thirdLoginCode": return thirdLoginCode(c);
            case "/app/api/user/checkCodeLogin": return checkCodeLogin(c);
            case "/app/api/user/check_code": return checkCode(c);
            case "/app/api/user/register": return register(c);
            case "/app/api/user/login": return login(c);
            case "/app/api/user/check_pwd_code": return checkPwdCode(c);
            case "/app/api/user/forgetPwd": return forgetPwd(c);
            case "/app/api/user/third_login": return thirdLogin(c);
            case "/app/api/user/thirdLoginCheckCode": return thirdLoginCheckCode(c);
            case "/app/api/user/userInfo": return userInfo(c);
            case "/app/api/user/updateUserInfo": return updateUserInfo(c);
            case "/app/api/user/studyLevel": return studyLevel();
            case "/app/api/user/courseLevel": return courseLevel(c);
            case "/app/api/course/branner": return banners();
            case "/app/api/course/findType": return findType();
            case "/app/api/course/course": return courseList(c);
            case "/app/api/course/free": return sample(Collections.singletonList("0"));
            case "/app/api/course/charge": return sample(Arrays.asList("1", "2"));
            case "/app/api/course/search": return search(c);
            case "/app/api/course/twoCode": return twoCode(c);
            case "/app/api/course/courseDetail": return courseDetail(c);
            case "/app/api/course/coursePackage": return coursePackage(c);
            case "/app/api/course/selectByCourseInfo": return selectByCourseInfo(c);
            case "/app/api/course/saveOrder": return saveOrder(c);
            case "/app/api/course/secondOrderPay": return secondOrderPay(c);
            case "/app/api/course/myOrder": return myOrder(c);
            case "/app/api/course/findOrderDetail": return findOrderDetail(c);
            case "/app/api/course/cancelOrder": return cancelOrder(c);
            case "/app/api/course/editAddress": return editAddress(c);
            case "/app/api/course/findAddress": return findAddress(c);
            case "/app/api/course/getFreeCourse": return getFreeCourse(c);
            case "/app/api/course/myCourse": return myCourse(c);
            case "/app/api/course/findMyCoursePackage": return findMyCoursePackage(c);
            case "/app/api/course/goClass": return goClass(c);
            case "/app/api/course/table_user": return tableUser(c);
            case "/app/api/course/courseStage": return courseStage(c);
            case "/app/api/course/findClassLink": return findClassLink(c);
            case "/app/api/course/findClassImage": return findClassImage(c);
            case "/app/api/admin/aliyunVideoPlayUrl": return videoUrl(c);
            case "/app/api/course/studyVideo": return studyVideo(c);
            case "/app/api/course/uploadWork": return uploadWork(c);
            case "/app/api/course/findMyWork": return myWorks(c, "courseguid");
            case "/app/api/course/findMyClassWork": return myWorks(c, "classguid");
            case "/app/api/course/findWorkDetail": return findWorkDetail(c);
            default: return fail("接口不存在");
        }
    }

    // ---- envelope and small helpers

    static Map<String, Object> env(boolean ok, String msg, int meta, Object data) {
        return m("success", ok, "message", msg, "meta", meta, "data", data);
    }

    static Map<String, Object> ok(Object data) { return env(true, "操作成功", 0, data); }

    static Map<String, Object> ok(Object data, String msg) { return env(true, msg, 0, data); }

    static Map<String, Object> fail(String msg) { return env(false, msg, 0, null); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static long today() { return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond(); }

    static int num(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static BigDecimal dec(String v) { return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v); }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String nz(String v) { return v == null ? "" : v; }

    String uuid() { return UUID.randomUUID().toString().replace("-", ""); }

    static String fmt(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= l.size() || size <= 0 ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    // ---- users and sessions

    User byPhone(String phone) {
        for (User u : s.users.values()) if (u.registered && phone.equals(u.tMobile)) return u;
        return null;
    }

    User byGuid(String g) {
        User u = g.isEmpty() ? null : s.users.get(g);
        return u != null && u.registered ? u : null;
    }

    /** The user of the call's session cookie. */
    User me(Call c) {
        Session se = c.sid == null ? null : s.sessions.get(c.sid);
        return se == null || se.userGuid == null ? null : byGuid(se.userGuid);
    }

    Session session(Call c) {
        Session se = c.sid == null ? null : s.sessions.get(c.sid);
        if (se == null) {
            se = new Session();
            se.token = uuid();
            s.sessions.put(se.token, se);
        }
        c.setSid = se.token;
        return se;
    }

    void bind(Call c, User u) { session(c).userGuid = u.rowGuid; }

    User pending(String phone) {
        for (User u : s.users.values()) if (!u.registered && phone.equals(u.tMobile)) return u;
        User u = new User();
        u.rowGuid = uuid();
        u.tMobile = phone;
        for (User o : s.users.values()) u.id = Math.max(u.id, o.id);
        u.id++;
        s.users.put(u.rowGuid, u);
        return u;
    }

    JsonObject userJson(User u) {
        JsonObject o = s.gson.toJsonTree(u).getAsJsonObject();
        o.remove("tPassword");
        o.remove("registered");
        o.remove("showStageId");
        int n = 0;
        for (Work w : s.works.values()) if (w.userGuid.equals(u.rowGuid)) n++;
        o.addProperty("workCount", String.valueOf(n));
        return o;
    }

    static String sex(String v) { return v == null ? null : "女".equals(v) ? "0" : "男".equals(v) ? "1" : v; }

    Object sendCode(String phone) {
        if (phone.isEmpty()) return fail("请输入手机号");
        Sms x = new Sms();
        x.phone = phone;
        x.code = String.format("%04d", s.rnd.nextInt(10000));
        x.sentAt = now();
        x.expiresAt = x.sentAt + 300;
        s.codes.put(phone, x);
        System.out.println("SMS to " + phone + ": code " + x.code);
        return ok(null, "验证码发送成功");
    }

    boolean codeOk(String phone, String code) {
        Sms x = s.codes.get(phone);
        return x != null && x.code.equals(code) && now() <= x.expiresAt;
    }

    Object thirdLoginCode(Call c) {
        if (c.p("unionid").isEmpty()) return fail("未获取到授权信息");
        s.thirdPending.put(c.p("phone") + "|" + c.p("type"), c.p("unionid"));
        return sendCode(c.p("phone"));
    }

    Object checkCodeLogin(Call c) {
        if (!codeOk(c.p("mobile"), c.p("code"))) return fail("验证码错误");
        User u = byPhone(c.p("mobile"));
        if (u == null) return env(true, "验证成功", 0, null);
        bind(c, u);
        return env(true, "登录成功", 1, m("rowGuid", u.rowGuid));
    }

    Object checkCode(Call c) {
        if (!codeOk(c.p("mobile"), c.p("code"))) return fail("验证码错误");
        if (byPhone(c.p("mobile")) != null) return fail("该手机号已注册");
        return ok(m("rowGuid", pending(c.p("mobile")).rowGuid), "验证成功");
    }

    Object register(Call c) {
        JsonObject b;
        try {
            b = JsonParser.parseString(c.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
        String mobile = c.p("mobile");
        User u = s.users.get(nz(str(b, "rowGuid")));
        if (u == null || u.registered || !mobile.equals(u.tMobile)) return fail("注册信息已失效，请重新获取验证码");
        if (byPhone(mobile) != null) return fail("该手机号已注册");
        if (nz(str(b, "tPassword")).isEmpty()) return fail("请设置登录密码");
        u.tUsername = str(b, "tUsername");
        u.tHeadImg = s.oss(str(b, "tHeadImg"));
        u.tSex = sex(str(b, "tSex"));
        u.stageId = str(b, "stageId");
        u.tPassword = str(b, "tPassword");
        if (!nz(str(b, "wxUnionid")).isEmpty()) u.wxUnionid = str(b, "wxUnionid");
        if (!nz(str(b, "qqUnionid")).isEmpty()) u.qqUnionid = str(b, "qqUnionid");
        u.tRegisterDate = fmt(now());
        u.tChildrenDate = fmt(today());
        u.tStudentNo = "MS" + (100000 + u.id);
        u.tStatus = "1";
        u.registered = true;
        s.codes.remove(mobile);
        bind(c, u);
        return ok(null, "注册成功");
    }

    Object login(Call c) {
        User u = byPhone(c.p("mobile"));
        if (u == null || !c.p("password").equals(u.tPassword)) return fail("账号或密码错误");
        bind(c, u);
        return ok(userJson(u), "登录成功");
    }

    Object checkPwdCode(Call c) {
        if (!codeOk(c.p("mobile"), c.p("code"))) return fail("验证码错误");
        User u = byPhone(c.p("mobile"));
        if (u == null) return fail("该手机号未注册");
        Grant g = new Grant();
        g.guid = u.rowGuid;
        g.until = now() + 600;
        s.resetGrants.put(c.p("mobile"), g);
        return ok(m("rowGuid", u.rowGuid), "验证成功");
    }

    Object forgetPwd(Call c) {
        Grant g = s.resetGrants.get(c.p("mobile"));
        if (g == null || g.until < now() || !g.guid.equals(c.p("rowguid"))) return fail("验证已失效，请重新获取验证码");
        if (c.p("password").isEmpty()) return fail("请输入新密码");
        s.users.get(g.guid).tPassword = c.p("password");
        s.resetGrants.remove(c.p("mobile"));
        s.codes.remove(c.p("mobile"));
        return ok(null, "密码修改成功");
    }

    Object thirdLogin(Call c) {
        String id = c.p("unionid");
        if (id.isEmpty()) return fail("未获取到授权信息");
        boolean qq = "qq".equals(c.p("type"));
        for (User u : s.users.values())
            if (u.registered && id.equals(qq ? u.qqUnionid : u.wxUnionid)) {
                bind(c, u);
                return ok(userJson(u), "登录成功");
            }
        return fail("该账号未绑定手机号");
    }

    Object thirdLoginCheckCode(Call c) {
        String phone = c.p("phone");
        if (!codeOk(phone, c.p("code"))) return fail("验证码错误");
        String id = s.thirdPending.remove(phone + "|" + c.p("type"));
        User u = byPhone(phone);
        boolean isNew = u == null;
        if (isNew) u = pending(phone);
        if (id != null) {
            if ("qq".equals(c.p("type"))) u.qqUnionid = id;
            else u.wxUnionid = id;
        }
        if (isNew) return ok(m("needRegist", true, "rowGuid", u.rowGuid), "验证成功，请完善信息");
        bind(c, u);
        return ok(m("needRegist", false, "rowGuid", u.rowGuid), "登录成功");
    }

    Object userInfo(Call c) {
        User u = byGuid(c.p("rowguid"));
        if (u == null) return fail("未登录");
        bind(c, u);
        return ok(userJson(u));
    }

    Object updateUserInfo(Call c) {
        JsonObject b;
        try {
            b = JsonParser.parseString(c.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
        User u = byGuid(nz(str(b, "rowGuid")));
        if (u == null) return fail("用户不存在");
        if (str(b, "tUsername") != null) u.tUsername = str(b, "tUsername");
        if (str(b, "tHeadImg") != null) u.tHeadImg = s.oss(str(b, "tHeadImg"));
        if (str(b, "tSex") != null) u.tSex = sex(str(b, "tSex"));
        if (!nz(str(b, "tChildrenDate")).isEmpty()) u.tChildrenDate = str(b, "tChildrenDate");
        if (str(b, "stageId") != null) u.stageId = str(b, "stageId");
        return ok(null, "设置成功");
    }

    Object studyLevel() {
        List<Object> r = new ArrayList<>();
        for (Level l : s.seed.stages) r.add(m("id", l.id, "stageName", l.stageName));
        return ok(r);
    }

    Object courseLevel(Call c) {
        String st = c.p("showStageId");
        session(c).showStageId = st;
        User u = c.p("rowguid").isEmpty() ? me(c) : byGuid(c.p("rowguid"));
        if (u != null) u.showStageId = st;
        return ok(null, "设置成功");
    }

    String stageFilter(Call c) {
        User u = me(c);
        if (u != null && u.showStageId != null && !u.showStageId.isEmpty()) return u.showStageId;
        Session se = c.sid == null ? null : s.sessions.get(c.sid);
        return se == null ? null : se.showStageId;
    }

    // ---- catalogue

    Object banners() {
        List<Banner> l = new ArrayList<>();
        for (Banner b : s.seed.banners) if ("1".equals(b.tStatus)) l.add(b);
        l.sort(Comparator.comparingInt(b -> num(b.tOrderNo, 0)));
        return ok(l);
    }

    Object findType() {
        List<Data.Type> l = new ArrayList<>();
        for (Data.Type t : s.seed.types) if (t.tStatus == 1) l.add(t);
        l.sort(Comparator.comparingInt(t -> t.tOrder));
        return ok(l);
    }

    int classCount(Course c) {
        int n = 0;
        for (Stage st : c.stages) n += st.classes.size();
        return n;
    }

    /** Distinct buyers of a course (pkg null) or of one package. */
    int buyers(Course c, String pkg) {
        Set<String> us = new HashSet<>();
        for (Order o : s.orders.values())
            if (o.orderStatus == 2 && o.courseGuid.equals(c.rowGuid) && (pkg == null || o.packageGuids.contains(pkg))) us.add(o.userGuid);
        return c.baseBuyCount + us.size();
    }

    Map<String, Object> courseItem(Course c) {
        return m("rowGuid", c.rowGuid, "tCourseName", c.tCourseName, "tImgUrl", c.tImgUrl, "tClassTypeId", c.tClassTypeId,
                "tCourseTypeId", c.tCourseTypeId, "stageId", c.stageId, "tPrice", c.tPrice, "tStatus", "1",
                "tUpdateDate", String.valueOf(c.tUpdateDate), "classCount", String.valueOf(classCount(c)),
                "buyCount", String.valueOf(buyers(c, null)));
    }

    List<Object> items(List<Course> l) {
        List<Object> r = new ArrayList<>();
        for (Course c : l) r.add(courseItem(c));
        return r;
    }

    Object courseList(Call c) {
        int type = num(c.p("type"), 0), size = num(c.p("size"), 15), pg = num(c.p("page"), 1);
        String st = stageFilter(c);
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values()) {
            String t = type <= 2 ? co.tClassTypeId : co.tCourseTypeId;
            if (String.valueOf(type).equals(t) && (st == null || st.isEmpty() || st.equals(co.stageId))) l.add(co);
        }
        Comparator<Course> byDate = (a, b) -> Long.compare(b.tUpdateDate, a.tUpdateDate);
        if (num(c.p("NewHot"), 1) == 1) l.sort(byDate);
        else l.sort(Comparator.comparingInt((Course a) -> -buyers(a, null)).thenComparing(byDate));
        return ok(items(page(l, pg, size)));
    }

    Object sample(List<String> types) {
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values()) if (types.contains(co.tClassTypeId)) l.add(co);
        Collections.shuffle(l, s.rnd);
        return ok(items(l.subList(0, Math.min(4, l.size()))));
    }

    Object search(Call c) {
        String q = c.p("courseName").toLowerCase(Locale.ROOT);
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values()) if (co.tCourseName.toLowerCase(Locale.ROOT).contains(q)) l.add(co);
        return ok(items(l));
    }

    Object twoCode(Call c) {
        Course co = s.courses.get(c.p("rowguid"));
        return co == null ? fail("课程不存在") : ok(m("imgUrl", co.qrCodeUrl));
    }

    // ---- ownership and progress

    /** Purchase time of a package by a paid order, or -1. */
    long boughtAt(User u, String pkg) {
        for (Order o : s.orders.values())
            if (o.orderStatus == 2 && o.userGuid.equals(u.rowGuid) && o.packageGuids.contains(pkg)) return o.paidAt > 0 ? o.paidAt : o.placedAt;
        return -1;
    }

    boolean owns(User u, Course c) {
        if (u != null) for (Order o : s.orders.values())
            if (o.orderStatus == 2 && o.userGuid.equals(u.rowGuid) && o.courseGuid.equals(c.rowGuid)) return true;
        return false;
    }

    boolean inUnpaidOrder(User u, String pkg) {
        if (u != null) for (Order o : s.orders.values())
            if (o.orderStatus == 1 && o.userGuid.equals(u.rowGuid) && o.packageGuids.contains(pkg)) return true;
        return false;
    }

    boolean hasRows(User u, Course c) {
        if (u != null) for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid) && r.courseGuid.equals(c.rowGuid)) return true;
        return false;
    }

    boolean linkDone(User u, Link l) {
        if (u == null) return false;
        if (l.type != 3) return s.progress.containsKey(u.rowGuid + "|" + l.rowGuid);
        for (Work w : s.works.values())
            if (w.userGuid.equals(u.rowGuid) && (l.rowGuid.equals(w.linkGuid) || l.klass.rowGuid.equals(w.classGuid))) return true;
        return false;
    }

    /** A class is studied once all its video links are watched. */
    boolean classDone(User u, Klass k) {
        boolean any = false;
        for (Link l : k.links) {
            if (l.type == 3) continue;
            if (!linkDone(u, l)) return false;
            any = true;
        }
        return any;
    }

    boolean anyStudied(User u, List<Klass> ks) {
        if (u != null) for (Klass k : ks) for (Link l : k.links) if (l.type != 3 && linkDone(u, l)) return true;
        return false;
    }

    List<Klass> classes(Course c) {
        List<Klass> r = new ArrayList<>();
        for (Stage st : c.stages) r.addAll(st.classes);
        return r;
    }

    String unlockKey(User u, Course c, String pkg) { return u.rowGuid + "|" + c.rowGuid + "|" + nz(pkg); }

    Unlock unlock(User u, Course c, Stage st, long at) {
        Unlock k = s.unlocks.get(unlockKey(u, c, st == null ? null : st.pkg()));
        if (k != null) return k;
        k = new Unlock();
        k.cpuRowguid = uuid();
        k.userGuid = u.rowGuid;
        k.courseGuid = c.rowGuid;
        k.packageGuid = st == null ? "" : st.pkg();
        k.activatedAt = at;
        k.dueAt = st == null ? 0 : at + st.studyDate * DAY;
        s.unlocks.put(unlockKey(u, c, k.packageGuid), k);
        return k;
    }

    /** 4 not bought, 3 bought and not started, 0 started, 1 studying, 2 expired. */
    int cpuStatus(User u, Course c, Stage st) {
        long b = u == null ? -1 : boughtAt(u, st.pkg());
        if (b < 0) return 4;
        Unlock k = s.unlocks.get(unlockKey(u, c, st.pkg()));
        if (k == null) {
            long deadline = b + st.activateDate * DAY;
            if (now() < deadline) return 3;
            k = unlock(u, c, st, deadline);
        }
        if (k.dueAt > 0 && now() >= k.dueAt) return 2;
        return anyStudied(u, st.classes) ? 1 : 0;
    }

    String dueTime(User u, Course c, Stage st, int status) {
        if (status == 4) return "";
        if (status == 3) return String.valueOf(boughtAt(u, st.pkg()) + st.activateDate * DAY);
        return String.valueOf(s.unlocks.get(unlockKey(u, c, st.pkg())).dueAt);
    }

    // ---- course detail, packages, quotes, orders

    Object courseDetail(Call c) {
        Course co = s.courses.get(c.p("RowGuid"));
        if (co == null) return fail("课程不存在");
        User u = byGuid(c.p("userguid"));
        Map<String, Object> d = courseItem(co);
        d.put("tTypeName", s.typeNames.get(co.tCourseTypeId));
        d.put("tCourseIntroduce", co.tCourseIntroduce);
        d.put("tPrompt", co.tPrompt);
        d.put("stageCount", String.valueOf(co.stages.size()));
        d.put("tIsStudy", anyStudied(u, classes(co)) ? "1" : "0");
        d.put("tClassId", co.tClassTypeId);
        List<Object> list = new ArrayList<>();
        for (Stage st : co.stages) {
            if ("1".equals(co.tClassTypeId)) {
                List<Object> ch = new ArrayList<>();
                for (Klass k : st.classes)
                    ch.add(m("className", k.className, "classRowGuid", k.rowGuid, "tTeacher", k.tTeacher, "tIstest", k.tIstest,
                            "imgUrl", k.imgUrl, "stageName", st.stageName, "stageRowGuid", st.rowGuid));
                list.add(m("stageName", st.stageName, "stageRowGuid", st.rowGuid, "classCount", String.valueOf(st.classes.size()),
                        "buyCount", String.valueOf(buyers(co, st.pkg())), "children", ch));
            } else {
                for (Klass k : st.classes)
                    list.add(m("className", k.className, "classRowGuid", k.rowGuid, "tTeacher", k.tTeacher, "tUsername", k.tTeacher,
                            "tIstest", k.tIstest, "imgUrl", k.imgUrl, "stageName", st.stageName, "stageRowGuid", st.rowGuid));
            }
        }
        List<Eval> ev = new ArrayList<>(co.evaluations);
        ev.sort((a, b) -> Long.compare(b.tUpdateDate, a.tUpdateDate));
        BigDecimal sum = BigDecimal.ZERO;
        List<Object> evs = new ArrayList<>();
        for (Eval e : ev) {
            sum = sum.add(dec(e.tScore));
            evs.add(m("rowGuid", e.rowGuid, "tUsername", e.tUsername, "tImgUrl", e.tImgUrl, "tScore", e.tScore, "tContent", e.tContent,
                    "tUpdateDate", String.valueOf(e.tUpdateDate), "tCourseName", co.tCourseName));
        }
        String score = ev.isEmpty() ? "0.0" : sum.divide(BigDecimal.valueOf(ev.size()), 1, RoundingMode.HALF_UP).toPlainString();
        return ok(m("courseDetails", d, "isBuyCourse", owns(u, co), "isInClassTable", hasRows(u, co), "countEvaluation", ev.size(),
                "sumScore", score, "evaluation", evs, "classList", list));
    }

    Object coursePackage(Call c) {
        Course co = s.courses.get(c.p("RowGuid"));
        if (co == null) return fail("课程不存在");
        User u = byGuid(c.p("userGuid"));
        List<Object> r = new ArrayList<>();
        for (Stage st : co.stages) {
            if (st.pkg() == null) continue;
            int status = cpuStatus(u, co, st);
            Unlock k = u == null ? null : s.unlocks.get(unlockKey(u, co, st.pkg()));
            r.add(m("cprowGuid", st.pkg(), "tPackageGuid", st.pkg(), "packageName", st.packageName, "stageId", st.rowGuid,
                    "stageName", st.stageName, "totalPrice", co.tPrice, "isSelect", false,
                    "canChoose", status == 4 && !inUnpaidOrder(u, st.pkg()), "tStatus", status,
                    "tActivateDate", String.valueOf(st.activateDate), "tStudyDate", String.valueOf(st.studyDate), "tPrice", st.price,
                    "classCount", st.classes.size(), "cpuRowGuid", k == null ? "" : k.cpuRowguid));
        }
        return ok(r);
    }

    /** The packages and the price of buying a course or some of its packages; a String on refusal. */
    Object quote(User u, Course co, String csv) {
        List<Stage> ps = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        if (!csv.isEmpty()) {
            for (String g : csv.split(",")) {
                Stage st = s.packages.get(g.trim());
                if (g.trim().isEmpty() || ps.contains(st)) continue;
                if (st == null || st.course != co) return "课包不存在";
                if (u != null && boughtAt(u, st.pkg()) >= 0) return "课包已购买";
                ps.add(st);
                total = total.add(dec(st.price));
            }
            if (ps.isEmpty()) return "请选择课包";
        } else if ("1".equals(co.tClassTypeId)) {
            int all = 0;
            for (Stage st : co.stages) {
                if (st.pkg() == null) continue;
                all++;
                if (u == null || boughtAt(u, st.pkg()) < 0) {
                    ps.add(st);
                    total = total.add(dec(st.price));
                }
            }
            if (ps.isEmpty()) return "您已购买该课程";
            if (ps.size() == all) total = dec(co.tPrice);
        } else {
            if (owns(u, co)) return "您已购买该课程";
            total = dec(co.tPrice);
        }
        return new Object[]{ps, total};
    }

    Object selectByCourseInfo(Call c) {
        Course co = s.courses.get(c.p("courseguid"));
        if (co == null) return fail("课程不存在");
        User u = me(c);
        Object q = quote(u, co, c.p("packageguid"));
        if (q instanceof String) return fail((String) q);
        @SuppressWarnings("unchecked") List<Stage> ps = (List<Stage>) ((Object[]) q)[0];
        Map<String, Object> course = courseItem(co);
        course.put("tPrice", money((BigDecimal) ((Object[]) q)[1]));
        List<Object> pk = new ArrayList<>();
        for (Stage st : ps)
            pk.add(m("packageRowguid", st.pkg(), "packageName", st.packageName, "stageName", st.stageName, "stageRowguid", st.rowGuid,
                    "courseGuid", co.rowGuid, "tCourseName", co.tCourseName, "price", st.price, "classCount", String.valueOf(st.classes.size()),
                    "studyDate", String.valueOf(st.studyDate), "activateDate", String.valueOf(st.activateDate),
                    "cpuStatus", String.valueOf(cpuStatus(u, co, st)), "isBuy", "false", "cpuRowguid", "", "tDueTime", ""));
        return ok(m("course", course, "package", pk));
    }

    Map<String, Object> payParams(Order o) {
        String nonce = uuid().substring(0, 16), prepay = "wx" + uuid().substring(0, 24), ts = String.valueOf(now());
        String sign = StubServer.md5(("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1230000109&prepayid=" + prepay
                + "&timestamp=" + ts).getBytes(StandardCharsets.UTF_8));
        String orderStr = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.orderNo
                + "&total_amount=" + o.orderTotalPrice + "&timestamp=" + ts + "&sign=" + sign;
        return m("orderNo", o.orderNo, "mch_id", "1230000109", "prepay_id", prepay, "nonce_str", nonce, "timestamp", ts,
                "sign", sign, "orderStr", orderStr);
    }

    Order newOrder(User u, Course co, List<Stage> ps, BigDecimal total, String payWay) {
        Order o = new Order();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq % 10000);
        o.orderRowguid = uuid();
        o.userGuid = u.rowGuid;
        o.courseGuid = co.rowGuid;
        for (Stage st : ps) o.packageGuids.add(st.pkg());
        o.orderPayWay = payWay;
        o.orderTotalPrice = money(total);
        o.placedAt = now();
        o.orderStatus = total.signum() == 0 ? 2 : 1;
        if (o.orderStatus == 2) o.paidAt = o.placedAt;
        Address a = s.addresses.get(u.rowGuid);
        o.acceptPeople = a == null ? "" : a.tUsername;
        o.acceptPhone = a == null ? "" : a.tMobile;
        o.acceptAddress = a == null ? "" : fullAddress(a);
        s.orders.put(o.orderNo, o);
        return o;
    }

    Object saveOrder(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Course co = s.courses.get(c.p("tCourseGuid"));
        if (co == null) return fail("课程不存在");
        if (s.addresses.get(u.rowGuid) == null) return fail("请先选择地址");
        Object q = quote(u, co, c.p("tClassPackageGuid"));
        if (q instanceof String) return fail((String) q);
        @SuppressWarnings("unchecked") List<Stage> ps = (List<Stage>) ((Object[]) q)[0];
        Order o = newOrder(u, co, ps, (BigDecimal) ((Object[]) q)[1], c.p("pay_type").isEmpty() ? "wx" : c.p("pay_type"));
        return ok(payParams(o), "下单成功");
    }

    void expireOrders() {
        for (Order o : s.orders.values()) if (o.orderStatus == 1 && now() - o.placedAt > ORDER_TTL) o.orderStatus = 3;
    }

    Order myOrder(Call c, User u) {
        Order o = s.orders.get(c.p(c.params.containsKey("out_order_no") ? "out_order_no" : "orderNo"));
        return o != null && u != null && o.userGuid.equals(u.rowGuid) ? o : null;
    }

    Object secondOrderPay(Call c) {
        Order o = myOrder(c, me(c));
        if (o == null) return fail("订单不存在");
        return o.orderStatus == 1 ? ok(payParams(o)) : fail("订单已失效");
    }

    Map<String, Object> orderJson(Order o) {
        Course co = s.courses.get(o.courseGuid);
        List<Object> pk = new ArrayList<>();
        for (String g : o.packageGuids) {
            Stage st = s.packages.get(g);
            pk.add(m("packageRowguid", g, "packageName", st.packageName, "packageStageName", st.stageName, "packagePrice", st.price,
                    "studyDate", st.studyDate, "activateDate", st.activateDate));
        }
        int type = num(co.tClassTypeId, 2);
        return m("orderNo", o.orderNo, "orderRowguid", o.orderRowguid, "orderCourseRowguid", co.rowGuid,
                "orderCourseName", co.tCourseName, "imgUrl", co.tImgUrl, "orderClassTypeId", type,
                "orderClassType", type == 0 ? "免费" : type == 1 ? "长期" : "短期", "orderCourseType", s.typeNames.get(co.tCourseTypeId),
                "orderPayWay", o.orderPayWay, "orderPlaceDate", String.valueOf(o.placedAt), "orderStatus", o.orderStatus,
                "orderTotalPrice", o.orderTotalPrice, "isTimeTable", hasRows(s.users.get(o.userGuid), co), "packageList", pk,
                "acceptPeople", o.acceptPeople, "acceptPhone", o.acceptPhone, "acceptAddress", o.acceptAddress);
    }

    Object myOrder(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        List<Order> l = new ArrayList<>();
        for (Order o : s.orders.values()) if (o.userGuid.equals(u.rowGuid)) l.add(o);
        l.sort((a, b) -> Long.compare(b.placedAt, a.placedAt));
        List<Object> r = new ArrayList<>();
        for (Order o : l) r.add(orderJson(o));
        return ok(r);
    }

    Object findOrderDetail(Call c) {
        Order o = myOrder(c, me(c));
        return o == null ? fail("订单不存在") : ok(orderJson(o));
    }

    Object cancelOrder(Call c) {
        Order o = myOrder(c, me(c));
        if (o == null) return fail("订单不存在");
        if (o.orderStatus != 1) return fail("该订单无法取消");
        o.orderStatus = 3;
        return ok(null, "订单取消成功");
    }

    String fullAddress(Address a) {
        return nz(s.regionNames.get(a.tProvinceDic)) + nz(s.regionNames.get(a.tCityDic)) + nz(s.regionNames.get(a.tAreaDic)) + nz(a.tAddress);
    }

    Object editAddress(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Address a = s.addresses.get(u.rowGuid);
        if (a == null) a = new Address();
        a.tUsername = c.p("people_username");
        a.tMobile = c.p("mobile");
        a.tAddress = c.p("address_detail");
        int p = num(c.p("province_dic"), -1), ci = num(c.p("city_dic"), -1), ar = num(c.p("area_dic"), -1);
        if (p != -1) a.tProvinceDic = p;
        if (ci != -1) a.tCityDic = ci;
        if (ar != -1) a.tAreaDic = ar;
        s.addresses.put(u.rowGuid, a);
        return ok(null, "编辑成功");
    }

    Object findAddress(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Address a = s.addresses.get(u.rowGuid);
        if (a == null) return ok(null);
        return ok(m("tUsername", a.tUsername, "tMobile", a.tMobile, "tAddress", a.tAddress,
                "stateName", nz(s.regionNames.get(a.tProvinceDic)), "cityName", nz(s.regionNames.get(a.tCityDic)),
                "areaName", nz(s.regionNames.get(a.tAreaDic)), "tProvinceDic", a.tProvinceDic, "tCityDic", a.tCityDic, "tAreaDic", a.tAreaDic));
    }

    Object getFreeCourse(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Course co = s.courses.get(c.p("courseguid"));
        if (co == null) return fail("课程不存在");
        if (!"0".equals(co.tClassTypeId)) return fail("该课程不是免费课程");
        if (owns(u, co)) return ok(null, "您已领取该课程");
        newOrder(u, co, new ArrayList<Stage>(), BigDecimal.ZERO, "free");
        return ok(null, "领取成功");
    }

    // ---- study

    Object myCourse(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values()) if (co.tClassTypeId.equals(c.p("type")) && owns(u, co)) l.add(co);
        return ok(items(l));
    }

    Object findMyCoursePackage(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Course co = s.courses.get(c.p("courseguid"));
        if (co == null) return fail("课程不存在");
        List<Object> r = new ArrayList<>();
        for (Stage st : co.stages) {
            if (st.pkg() == null) continue;
            int status = cpuStatus(u, co, st);
            Unlock k = s.unlocks.get(unlockKey(u, co, st.pkg()));
            r.add(m("packageRowguid", st.pkg(), "packageName", st.packageName, "stageName", st.stageName, "stageRowguid", st.rowGuid,
                    "classCount", st.classes.size(), "price", dec(st.price).doubleValue(), "studyDate", st.studyDate,
                    "activateDate", st.activateDate, "cpuStatus", status, "courseGuid", co.rowGuid, "tCourseName", co.tCourseName,
                    "classTypeId", num(co.tClassTypeId, 1), "tDueTime", dueTime(u, co, st, status),
                    "cpuRowguid", k == null ? "" : k.cpuRowguid, "buy", status != 4, "isBuy", status != 4));
        }
        return ok(r);
    }

    Object goClass(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Course co = s.courses.get(c.p("courseguid"));
        if (co == null) return fail("课程不存在");
        int week = num(c.p("week"), 0);
        if (week < 1 || week > 7) return fail("请选择上课时间");
        String pkg = c.p("packagguid");
        List<Unlock> started = new ArrayList<>();
        List<Klass> ks = new ArrayList<>();
        if (!pkg.isEmpty()) {
            Stage st = s.packages.get(pkg);
            if (st == null || st.course != co) return fail("课包不存在");
            if (boughtAt(u, pkg) < 0) return fail("请先购买该课包");
            if (cpuStatus(u, co, st) == 2) return fail("该课包已过期");
            started.add(unlock(u, co, st, now()));
            ks.addAll(st.classes);
        } else if ("1".equals(co.tClassTypeId)) {
            for (Stage st : co.stages)
                if (st.pkg() != null && boughtAt(u, st.pkg()) >= 0 && cpuStatus(u, co, st) != 2) {
                    started.add(unlock(u, co, st, now()));
                    ks.addAll(st.classes);
                }
            if (ks.isEmpty()) return fail("请先购买该课程");
        } else {
            if (!owns(u, co)) return fail("请先购买该课程");
            started.add(unlock(u, co, null, now()));
            ks.addAll(classes(co));
        }
        for (Unlock k : started) k.week = String.valueOf(week);
        long t0 = today();
        Set<String> ids = new HashSet<>();
        for (Klass k : ks) ids.add(k.rowGuid);
        s.timetable.removeIf(r -> r.userGuid.equals(u.rowGuid) && ids.contains(r.classGuid) && r.studyDate >= t0);
        for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid)) ids.remove(r.classGuid);
        LocalDate d = LocalDate.now();
        while (d.getDayOfWeek().getValue() != week) d = d.plusDays(1);
        for (Klass k : ks) {
            if (!ids.contains(k.rowGuid)) continue;
            Row r = new Row();
            r.tableRowGuid = uuid();
            r.userGuid = u.rowGuid;
            r.courseGuid = co.rowGuid;
            r.packageGuid = nz(k.stage.pkg());
            r.classGuid = k.rowGuid;
            r.week = String.valueOf(week);
            r.studyDate = d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            s.timetable.add(r);
            d = d.plusWeeks(1);
        }
        return ok(null, "设置成功");
    }

    Object tableUser(Call c) {
        User u = byGuid(c.p("rowguid"));
        if (u == null) return ok(new ArrayList<>());
        boolean history = num(c.p("condition"), -1) == 1;
        long t0 = today();
        List<Row> l = new ArrayList<>();
        for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid) && (history ? r.studyDate < t0 : r.studyDate >= t0)) l.add(r);
        l.sort(history ? (a, b) -> Long.compare(b.studyDate, a.studyDate) : (Comparator<Row>) (a, b) -> Long.compare(a.studyDate, b.studyDate));
        List<Object> out = new ArrayList<>();
        for (Row r : page(l, num(c.p("page"), 1), num(c.p("size"), 10))) {
            Klass k = s.klasses.get(r.classGuid);
            out.add(m("tableRowGuid", r.tableRowGuid, "userGuid", r.userGuid, "classRowGuid", k.rowGuid, "tClassName", k.className,
                    "tCourseName", k.stage.course.tCourseName, "tImgUrl", k.imgUrl, "tStageName", k.stage.stageName,
                    "tPackageName", nz(k.stage.packageName), "tStudyDate", String.valueOf(r.studyDate), "tWeeks", r.week,
                    "studyStatus", classDone(u, k) ? 1 : 0));
        }
        return ok(out);
    }

    Object courseStage(Call c) {
        Course co = s.courses.get(c.p("RowGuid"));
        if (co == null) return fail("课程不存在");
        User u = me(c);
        int total = 0, done = 0;
        List<Object> stages = new ArrayList<>(), flat = new ArrayList<>();
        for (Stage st : co.stages) {
            List<Object> ch = new ArrayList<>();
            int sDone = 0, test = 0;
            for (Klass k : st.classes) {
                boolean kd = u != null && classDone(u, k);
                if (kd) sDone++;
                if ("1".equals(k.tIstest)) test = 1;
                String table = "";
                if (u != null) for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid) && r.classGuid.equals(k.rowGuid)) table = r.tableRowGuid;
                List<Object> ls = new ArrayList<>();
                for (Link l : k.links)
                    ls.add(m("classRowGuid", k.rowGuid, "tClassName", k.className, "tLinkName", l.tLinkName, "type", l.type,
                            "studyStatus", linkDone(u, l) ? 1 : 0, "tableRowGuid", table,
                            "videoUrl", l.videoId == null ? "" : nz(s.videos.get(l.videoId))));
                ch.add(m("className", k.className, "classRowGuid", k.rowGuid, "imgUrl", k.imgUrl, "tIstest", num(k.tIstest, 0),
                        "tPainting", k.tPainting, "tRealyname", k.tTeacher, "tCourseName", co.tCourseName, "stageName", st.stageName,
                        "stageRowGuid", st.rowGuid, "classCount", "1", "stageClassCount", String.valueOf(st.classes.size()),
                        "studyClassCount", kd ? "1" : "0", "buyCount", String.valueOf(buyers(co, st.pkg())), "isStudy", kd, "list", ls));
            }
            total += st.classes.size();
            done += sDone;
            flat.addAll(ch);
            stages.add(m("stageName", st.stageName, "stageRowGuid", st.rowGuid, "tCourseName", co.tCourseName,
                    "classCount", st.classes.size(), "stageClassCount", st.classes.size(), "studyClassCount", sDone,
                    "buyCount", buyers(co, st.pkg()), "imgUrl", st.classes.isEmpty() ? co.tImgUrl : st.classes.get(0).imgUrl,
                    "tPainting", co.huacai, "tIstest", test, "children", ch));
        }
        return ok(m("huacai", co.huacai, "classTotalCount", total, "studyClassCount", done,
                "classList", "1".equals(co.tClassTypeId) ? stages : flat));
    }

    Object findClassLink(Call c) {
        Klass k = s.klasses.get(c.p("rowguid"));
        if (k == null) return fail("课时不存在");
        User u = me(c);
        List<Object> r = new ArrayList<>();
        for (Link l : k.links)
            r.add(m("linkRowGuid", l.rowGuid, "classRowGuid", k.rowGuid, "tLinkName", l.tLinkName, "type", l.type,
                    "videoId", nz(l.videoId), "studyStatus", linkDone(u, l) ? 1 : 0));
        return ok(r);
    }

    Object findClassImage(Call c) {
        Klass k = s.klasses.get(c.p("class_rowguid"));
        return k == null ? fail("课时不存在") : ok(m("tImgUrl", String.join(",", k.images)));
    }

    Object videoUrl(Call c) {
        String url = s.videos.get(c.p("videoId"));
        return url == null ? fail("视频不存在") : ok(url);
    }

    Object studyVideo(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Link l = s.links.get(c.p("rowguid"));
        if (l == null) return fail("课时环节不存在");
        s.progress.putIfAbsent(u.rowGuid + "|" + l.rowGuid, now());
        return ok(null, "学习记录已保存");
    }

    Object uploadWork(Call c) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        Klass k = s.klasses.get(c.p("class_rowguid"));
        if (k == null) k = s.klasses.get(c.p("course_rowguid"));
        if (k == null) return fail("课时不存在");
        if (c.p("work_url").isEmpty()) return fail("请上传作品");
        Work w = new Work();
        w.rowGuid = uuid();
        w.userGuid = u.rowGuid;
        w.classGuid = k.rowGuid;
        w.courseGuid = k.stage.course.rowGuid;
        w.linkGuid = c.p("link_rowguid");
        w.tImgUrl = s.oss(c.p("work_url"));
        w.tUploadDate = now();
        s.works.put(w.rowGuid, w);
        return ok(null, "上传成功");
    }

    Object myWorks(Call c, String filter) {
        User u = me(c);
        if (u == null) return fail("请先登录");
        String f = c.p(filter);
        List<Work> l = new ArrayList<>();
        for (Work w : s.works.values())
            if (w.userGuid.equals(u.rowGuid) && (f.isEmpty() || f.equals("classguid".equals(filter) ? w.classGuid : w.courseGuid))) l.add(w);
        l.sort((a, b) -> Long.compare(b.tUploadDate, a.tUploadDate));
        List<Object> r = new ArrayList<>();
        for (Work w : l) {
            Klass k = s.klasses.get(w.classGuid);
            r.add(m("rowGuid", w.rowGuid, "tImgUrl", w.tImgUrl, "className", k.className, "courseName", k.stage.course.tCourseName,
                    "tUploadDate", String.valueOf(w.tUploadDate), "isEvaluation", w.valuationDate > 0));
        }
        return ok(r);
    }

    Object findWorkDetail(Call c) {
        User u = me(c);
        Work w = s.works.get(c.p("rowguid"));
        if (u == null || w == null || !w.userGuid.equals(u.rowGuid)) return fail("作品不存在");
        Klass k = s.klasses.get(w.classGuid);
        return ok(m("rowGuid", w.rowGuid, "tImgUrl", w.tImgUrl, "courseName", k.stage.course.tCourseName, "className", k.className,
                "isEvaluation", w.valuationDate > 0, "teacherName", nz(w.teacherName), "tContent", nz(w.tContent),
                "valuationDate", w.valuationDate > 0 ? String.valueOf(w.valuationDate) : ""));
    }
}
