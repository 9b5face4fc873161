// Stand-in for the app's HTTP backend: each ApiService endpoint is the method named as its path's last segment.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.Data.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;

/**
 * Answers the app's API calls from memory: call picks the method named by the last path segment
 * that takes one Call and is declared to return Object, so helpers such as need or works can't be
 * reached and give 接口不存在, as an unknown name does. Each handler reads trimmed parameters or a JSON
 * body from the Call, reads and changes the shared collections of the StubServer, and answers with
 * a success/message/meta/data map. A Fail thrown anywhere becomes success=false with its message,
 * while any other exception is rethrown wrapped in IllegalStateException. Before each dispatch,
 * unpaid orders (status 1) placed more than 1800 seconds ago turn to status 3. Sign-up needs its
 * steps in order: an SMS code, then check_code, which creates a pending account, then register
 * with that rowGuid, which binds the session.
 */
final class Api {
    static final long DAY = 86400;
    private final StubServer s;
    private int orderSeq;

    Api(StubServer s) { this.s = s; }

    static final class Call {
        String path, body, sid, setSid;
        Map<String, String> params = new HashMap<>();

        String p(String k) { return params.containsKey(k) ? params.get(k).trim() : ""; }
    }

    /** A refusal, answered as success=false with its message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg, null, false, false); }
    }

    static final class Quote {
        final List<Stage> ps = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
    }

    Map<?, ?> call(Call c) {
        for (Order o : s.orders.values()) if (o.orderStatus == 1 && now() - o.placedAt > 1800) o.orderStatus = 3;
        try {
            Method m = Api.class.getDeclaredMethod(c.path.substring(c.path.lastIndexOf('/') + 1), Call.class);
            return m.getReturnType() == Object.class ? (Map<?, ?>) m.invoke(this, c) : fail("接口不存在");
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Fail) return fail(e.getCause().getMessage());
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            return fail("接口不存在");
        }
    }

    // ---- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> env(boolean ok, String msg, int meta, Object data) { return m("success", ok, "message", msg, "meta", meta, "data", data); }
    static Map<String, Object> ok(Object data) { return env(true, "操作成功", 0, data); }
    static Map<String, Object> ok(Object data, String msg) { return env(true, msg, 0, data); }
    static Map<String, Object> fail(String msg) { return env(false, msg, 0, null); }
    static void check(boolean ok, String msg) { if (!ok) throw new Fail(msg); }
    static long now() { return System.currentTimeMillis() / 1000; }
    static long midnight(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(); }
    static BigDecimal dec(String v) { return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v); }
    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static String nz(String v) { return v == null ? "" : v; }
    static String str(Object v) { return String.valueOf(v); }
    static String uuid() { return UUID.randomUUID().toString().replace("-", ""); }
    static String fmt(String pattern, long sec) { return new SimpleDateFormat(pattern).format(new Date(sec * 1000)); }
    static String get(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    static int num(String v, int dflt) { return v.trim().matches("-?\\d{1,9}") ? Integer.parseInt(v.trim()) : dflt; }

    static JsonObject json(Call c) {
        try {
            return JsonParser.parseString(c.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("参数错误");
        }
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= l.size() || size <= 0 ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    Course course(String g) {
        check(s.courses.containsKey(g), "课程不存在");
        return s.courses.get(g);
    }

    Klass klass(String g) {
        check(s.klasses.containsKey(g), "课时不存在");
        return s.klasses.get(g);
    }

    // ---- users and sessions

    User byPhone(String phone) {
        for (User u : s.users.values()) if (u.registered && phone.equals(u.tMobile)) return u;
        return null;
    }

    User byGuid(String g) {
        User u = s.users.get(g);
        return u != null && u.registered ? u : null;
    }

    Session sessionOf(Call c) { return c.sid == null ? null : s.sessions.get(c.sid); }

    User me(Call c) {
        Session se = sessionOf(c);
        return se == null || se.userGuid == null ? null : byGuid(se.userGuid);
    }

    User need(Call c) {
        check(me(c) != null, "请先登录");
        return me(c);
    }

    Session session(Call c) {
        Session se = sessionOf(c);
        if (se == null) {
            se = new Session();
            se.token = uuid();
            s.sessions.put(se.token, se);
        }
        c.setSid = se.token;
        return se;
    }

    void bind(Call c, User u) { session(c).userGuid = u.rowGuid; }

    /** The not yet registered account of a phone that passed an SMS check. */
    User pending(String phone) {
        for (User u : s.users.values()) if (!u.registered && phone.equals(u.tMobile)) return u;
        User u = new User();
        u.rowGuid = uuid();
        u.tMobile = phone;
        u.id = s.users.size() + 1;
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
        o.addProperty("workCount", str(n));
        return o;
    }

    static String sex(String v) { return "女".equals(v) ? "0" : "男".equals(v) ? "1" : v; }

    Object sendCode(String phone) {
        check(!phone.isEmpty(), "请输入手机号");
        Sms x = new Sms();
        x.code = String.format("%04d", s.rnd.nextInt(10000));
        x.expiresAt = now() + 300;
        s.codes.put(phone, x);
        System.out.println("SMS to " + phone + ": code " + x.code);
        return ok(null, "验证码发送成功");
    }

    void checkSms(Call c, String phoneKey) {
        Sms x = s.codes.get(c.p(phoneKey));
        check(x != null && x.code.equals(c.p("code")) && now() <= x.expiresAt, "验证码错误");
    }

    // ---- account endpoints

    Object registerCode(Call c) { return sendCode(c.p("phone")); }

    Object forgetCode(Call c) {
        check(byPhone(c.p("phone")) != null, "该手机号未注册");
        return sendCode(c.p("phone"));
    }

    Object thirdLoginCode(Call c) {
        check(!c.p("unionid").isEmpty(), "未获取到授权信息");
        s.thirdPending.put(c.p("phone") + "|" + c.p("type"), c.p("unionid"));
        return sendCode(c.p("phone"));
    }

    /** meta 1: logged in; meta 0: the code is right but the phone has no account yet. The code stays valid. */
    Object checkCodeLogin(Call c) {
        checkSms(c, "mobile");
        User u = byPhone(c.p("mobile"));
        if (u == null) return env(true, "验证成功", 0, null);
        bind(c, u);
        return env(true, "登录成功", 1, m("rowGuid", u.rowGuid));
    }

    Object check_code(Call c) {
        checkSms(c, "mobile");
        check(byPhone(c.p("mobile")) == null, "该手机号已注册");
        return ok(m("rowGuid", pending(c.p("mobile")).rowGuid), "验证成功");
    }

    Object register(Call c) {
        JsonObject b = json(c);
        String mobile = c.p("mobile");
        User u = s.users.get(nz(get(b, "rowGuid")));
        check(u != null && !u.registered && mobile.equals(u.tMobile), "注册信息已失效，请重新获取验证码");
        check(byPhone(mobile) == null, "该手机号已注册");
        check(!nz(get(b, "tPassword")).isEmpty(), "请设置登录密码");
        u.tUsername = get(b, "tUsername");
        u.tHeadImg = s.oss(get(b, "tHeadImg"));
        u.tSex = sex(get(b, "tSex"));
        u.stageId = get(b, "stageId");
        u.tPassword = get(b, "tPassword");
        if (!nz(get(b, "wxUnionid")).isEmpty()) u.wxUnionid = get(b, "wxUnionid");
        if (!nz(get(b, "qqUnionid")).isEmpty()) u.qqUnionid = get(b, "qqUnionid");
        u.tRegisterDate = fmt("yyyy-MM-dd HH:mm:ss", now());
        u.tChildrenDate = fmt("yyyy-MM-dd 00:00:00", now());
        u.tStudentNo = "MS" + (100000 + u.id);
        u.tStatus = "1";
        u.registered = true;
        s.codes.remove(mobile);
        bind(c, u);
        return ok(null, "注册成功");
    }

    Object login(Call c) {
        User u = byPhone(c.p("mobile"));
        check(u != null && c.p("password").equals(u.tPassword), "账号或密码错误");
        bind(c, u);
        return ok(userJson(u), "登录成功");
    }

    Object check_pwd_code(Call c) {
        checkSms(c, "mobile");
        User u = byPhone(c.p("mobile"));
        check(u != null, "该手机号未注册");
        Grant g = new Grant();
        g.guid = u.rowGuid;
        g.until = now() + 600;
        s.resetGrants.put(c.p("mobile"), g);
        return ok(m("rowGuid", u.rowGuid), "验证成功");
    }

    Object forgetPwd(Call c) {
        Grant g = s.resetGrants.get(c.p("mobile"));
        check(g != null && g.until >= now() && g.guid.equals(c.p("rowguid")), "验证已失效，请重新获取验证码");
        check(!c.p("password").isEmpty(), "请输入新密码");
        s.users.get(g.guid).tPassword = c.p("password");
        s.resetGrants.remove(c.p("mobile"));
        s.codes.remove(c.p("mobile"));
        return ok(null, "密码修改成功");
    }

    Object third_login(Call c) {
        String id = c.p("unionid");
        check(!id.isEmpty(), "未获取到授权信息");
        for (User u : s.users.values())
            if (u.registered && id.equals("qq".equals(c.p("type")) ? u.qqUnionid : u.wxUnionid)) {
                bind(c, u);
                return ok(userJson(u), "登录成功");
            }
        throw new Fail("该账号未绑定手机号");
    }

    Object thirdLoginCheckCode(Call c) {
        checkSms(c, "phone");
        String id = s.thirdPending.remove(c.p("phone") + "|" + c.p("type"));
        User u = byPhone(c.p("phone"));
        boolean isNew = u == null;
        if (isNew) u = pending(c.p("phone"));
        if (id != null && "qq".equals(c.p("type"))) u.qqUnionid = id;
        else if (id != null) u.wxUnionid = id;
        if (isNew) return ok(m("needRegist", true, "rowGuid", u.rowGuid), "验证成功，请完善信息");
        bind(c, u);
        return ok(m("needRegist", false, "rowGuid", u.rowGuid), "登录成功");
    }

    Object userInfo(Call c) {
        User u = byGuid(c.p("rowguid"));
        check(u != null, "未登录");
        bind(c, u);
        return ok(userJson(u));
    }

    /** Only the profile fields; never the password, mobile or ids. */
    Object updateUserInfo(Call c) {
        JsonObject b = json(c);
        User u = byGuid(nz(get(b, "rowGuid")));
        check(u != null, "用户不存在");
        if (get(b, "tUsername") != null) u.tUsername = get(b, "tUsername");
        if (get(b, "tHeadImg") != null) u.tHeadImg = s.oss(get(b, "tHeadImg"));
        if (get(b, "tSex") != null) u.tSex = sex(get(b, "tSex"));
        if (!nz(get(b, "tChildrenDate")).isEmpty()) u.tChildrenDate = get(b, "tChildrenDate");
        if (get(b, "stageId") != null) u.stageId = get(b, "stageId");
        return ok(null, "设置成功");
    }

    Object studyLevel(Call c) { return ok(s.seed.stages); }

    /** The stage that course lists show: kept on the session, and on the user when there is one. */
    Object courseLevel(Call c) {
        session(c).showStageId = c.p("showStageId");
        User u = c.p("rowguid").isEmpty() ? me(c) : byGuid(c.p("rowguid"));
        if (u != null) u.showStageId = c.p("showStageId");
        return ok(null, "设置成功");
    }

    // ---- catalogue

    Object branner(Call c) {
        List<Banner> l = new ArrayList<>();
        for (Banner b : s.seed.banners) if ("1".equals(b.tStatus)) l.add(b);
        l.sort(Comparator.comparingInt(b -> num(b.tOrderNo, 0)));
        return ok(l);
    }

    Object findType(Call c) {
        List<Data.Type> l = new ArrayList<>();
        for (Data.Type t : s.seed.types) if (t.tStatus == 1) l.add(t);
        l.sort(Comparator.comparingInt(t -> t.tOrder));
        return ok(l);
    }

    /** Seed baseline plus distinct buyers of a course (pkg null) or a package. */
    int buyers(Course c, String pkg) {
        Set<String> us = new HashSet<>();
        for (Order o : s.orders.values())
            if (o.orderStatus == 2 && o.courseGuid.equals(c.rowGuid) && (pkg == null || o.packageGuids.contains(pkg))) us.add(o.userGuid);
        return c.baseBuyCount + us.size();
    }

    Map<String, Object> courseItem(Course c) {
        return m("rowGuid", c.rowGuid, "tCourseName", c.tCourseName, "tImgUrl", c.tImgUrl, "tClassTypeId", c.tClassTypeId,
                "tPrice", c.tPrice, "classCount", str(classes(c).size()), "buyCount", str(buyers(c, null)));
    }

    List<Object> items(List<Course> l) {
        List<Object> r = new ArrayList<>();
        for (Course c : l) r.add(courseItem(c));
        return r;
    }

    /** type 0/1/2: free/long/short; others: a course type id. NewHot 1 newest first, 0 most bought first. */
    Object course(Call c) {
        String type = c.p("type");
        User u = me(c);
        String st = u != null && !nz(u.showStageId).isEmpty() ? u.showStageId : sessionOf(c) == null ? "" : nz(sessionOf(c).showStageId);
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values())
            if (type.equals(num(type, 0) <= 2 ? co.tClassTypeId : co.tCourseTypeId) && (st.isEmpty() || st.equals(co.stageId))) l.add(co);
        Comparator<Course> byDate = (a, b) -> Long.compare(b.tUpdateDate, a.tUpdateDate);
        l.sort("0".equals(c.p("NewHot")) ? Comparator.comparingInt((Course a) -> -buyers(a, null)).thenComparing(byDate) : byDate);
        return ok(items(page(l, num(c.p("page"), 1), num(c.p("size"), 15))));
    }

    Object sample(String types) {
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values()) if (types.contains(co.tClassTypeId)) l.add(co);
        Collections.shuffle(l, s.rnd);
        return ok(items(l.subList(0, Math.min(4, l.size()))));
    }

    Object free(Call c) { return sample("0"); }
    Object charge(Call c) { return sample("12"); }

    Object search(Call c) {
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values())
            if (co.tCourseName.toLowerCase(Locale.ROOT).contains(c.p("courseName").toLowerCase(Locale.ROOT))) l.add(co);
        return ok(items(l));
    }

    Object twoCode(Call c) { return ok(m("imgUrl", course(c.p("rowguid")).qrCodeUrl)); }

    // ---- ownership (what paid orders, status 2, cover) and progress

    /** Purchase time of a package, or -1. */
    long boughtAt(User u, String pkg) {
        if (u != null) for (Order o : s.orders.values())
            if (o.orderStatus == 2 && o.userGuid.equals(u.rowGuid) && o.packageGuids.contains(pkg)) return o.paidAt > 0 ? o.paidAt : o.placedAt;
        return -1;
    }

    boolean owns(User u, Course c) {
        if (u != null) for (Order o : s.orders.values())
            if (o.orderStatus == 2 && o.userGuid.equals(u.rowGuid) && o.courseGuid.equals(c.rowGuid)) return true;
        return false;
    }

    boolean hasRows(User u, Course c) {
        if (u != null) for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid) && r.courseGuid.equals(c.rowGuid)) return true;
        return false;
    }

    /** A video link: watched; the homework link: a work uploaded for the class. */
    boolean linkDone(User u, Link l) {
        if (u == null) return false;
        if (l.type != 3) return s.progress.containsKey(u.rowGuid + "|" + l.rowGuid);
        for (Work w : s.works.values()) if (w.userGuid.equals(u.rowGuid) && l.klass.rowGuid.equals(w.classGuid)) return true;
        return false;
    }

    /** Studied once all its video links are watched. */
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
        for (Klass k : ks) for (Link l : k.links) if (l.type != 3 && linkDone(u, l)) return true;
        return false;
    }

    static List<Klass> classes(Course c) {
        List<Klass> r = new ArrayList<>();
        for (Stage st : c.stages) r.addAll(st.classes);
        return r;
    }

    Unlock unlockOf(User u, Course c, String pkg) { return u == null ? null : s.unlocks.get(u.rowGuid + "|" + c.rowGuid + "|" + nz(pkg)); }

    /** Starts a package (st null: a course without packages) once. */
    Unlock unlock(User u, Course c, Stage st, long at) {
        Unlock k = unlockOf(u, c, st == null ? null : st.pkg());
        if (k != null) return k;
        k = new Unlock();
        k.cpuRowguid = uuid();
        k.userGuid = u.rowGuid;
        k.courseGuid = c.rowGuid;
        k.packageGuid = st == null ? "" : st.pkg();
        k.activatedAt = at;
        k.dueAt = st == null ? 0 : at + st.studyDate * DAY;
        s.unlocks.put(u.rowGuid + "|" + c.rowGuid + "|" + k.packageGuid, k);
        return k;
    }

    /** 4 not bought, 3 bought and not started, 0 started, 1 studying, 2 expired. Past its start deadline a package starts itself. */
    int cpuStatus(User u, Course c, Stage st) {
        long b = boughtAt(u, st.pkg());
        if (b < 0) return 4;
        Unlock k = unlockOf(u, c, st.pkg());
        if (k == null && now() < b + st.activateDate * DAY) return 3;
        if (k == null) k = unlock(u, c, st, b + st.activateDate * DAY);
        return now() >= k.dueAt ? 2 : anyStudied(u, st.classes) ? 1 : 0;
    }

    // ---- course detail, packages, quotes, orders

    Object courseDetail(Call c) {
        Course co = course(c.p("RowGuid"));
        User u = byGuid(c.p("userguid"));
        Map<String, Object> d = courseItem(co);
        d.put("tCourseIntroduce", co.tCourseIntroduce);
        d.put("tPrompt", co.tPrompt);
        d.put("stageCount", str(co.stages.size()));
        d.put("tIsStudy", anyStudied(u, classes(co)) ? "1" : "0");
        d.put("tClassId", co.tClassTypeId);
        List<Object> list = new ArrayList<>();
        for (Stage st : co.stages) {
            List<Object> ch = new ArrayList<>();
            for (Klass k : st.classes)
                ch.add(m("className", k.className, "classRowGuid", k.rowGuid, "tTeacher", k.tTeacher, "tUsername", k.tTeacher, "tIstest", k.tIstest));
            if ("1".equals(co.tClassTypeId)) list.add(m("stageName", st.stageName, "stageRowGuid", st.rowGuid,
                    "classCount", str(st.classes.size()), "buyCount", str(buyers(co, st.pkg())), "children", ch));
            else list.addAll(ch);
        }
        List<Eval> ev = new ArrayList<>(co.evaluations);
        ev.sort((a, b) -> Long.compare(b.tUpdateDate, a.tUpdateDate));
        BigDecimal sum = BigDecimal.ZERO;
        for (Eval e : ev) sum = sum.add(dec(e.tScore));
        String score = ev.isEmpty() ? "0.0" : sum.divide(BigDecimal.valueOf(ev.size()), 1, RoundingMode.HALF_UP).toPlainString();
        return ok(m("courseDetails", d, "isBuyCourse", owns(u, co), "isInClassTable", hasRows(u, co), "countEvaluation", ev.size(),
                "sumScore", score, "evaluation", ev, "classList", list));
    }

    /** A package can be chosen when not bought and not in an unpaid order. */
    Object coursePackage(Call c) {
        Course co = course(c.p("RowGuid"));
        User u = byGuid(c.p("userGuid"));
        List<Object> r = new ArrayList<>();
        for (Stage st : co.stages) {
            if (st.pkg() == null) continue;
            int status = cpuStatus(u, co, st);
            boolean unpaid = false;
            if (u != null) for (Order o : s.orders.values())
                unpaid |= o.orderStatus == 1 && o.userGuid.equals(u.rowGuid) && o.packageGuids.contains(st.pkg());
            r.add(m("cprowGuid", st.pkg(), "packageName", st.packageName, "stageName", st.stageName, "isSelect", false,
                    "canChoose", status == 4 && !unpaid, "tStatus", status, "tPrice", st.price, "classCount", st.classes.size()));
        }
        return ok(r);
    }

    /** What buying a course, or the listed packages of it, covers and costs: all unbought packages of a long-term course at the course price. */
    Quote quote(User u, Course co, String csv) {
        Quote q = new Quote();
        if (!csv.isEmpty()) {
            for (String g : csv.split(",")) {
                Stage st = s.packages.get(g.trim());
                if (g.trim().isEmpty() || q.ps.contains(st)) continue;
                check(st != null && st.course == co, "课包不存在");
                check(boughtAt(u, st.pkg()) < 0, "课包已购买");
                q.ps.add(st);
                q.total = q.total.add(dec(st.price));
            }
            check(!q.ps.isEmpty(), "请选择课包");
        } else if ("1".equals(co.tClassTypeId)) {
            for (Stage st : co.stages) {
                if (st.pkg() == null || boughtAt(u, st.pkg()) >= 0) continue;
                q.ps.add(st);
                q.total = q.total.add(dec(st.price));
            }
            check(!q.ps.isEmpty(), "您已购买该课程");
            if (q.ps.size() == co.stages.size()) q.total = dec(co.tPrice);
        } else {
            check(!owns(u, co), "您已购买该课程");
            q.total = dec(co.tPrice);
        }
        return q;
    }

    Object selectByCourseInfo(Call c) {
        Course co = course(c.p("courseguid"));
        Quote q = quote(me(c), co, c.p("packageguid"));
        Map<String, Object> course = courseItem(co);
        course.put("tPrice", money(q.total));
        List<Object> pk = new ArrayList<>();
        for (Stage st : q.ps)
            pk.add(m("packageRowguid", st.pkg(), "packageName", st.packageName, "stageName", st.stageName, "price", st.price,
                    "studyDate", str(st.studyDate), "activateDate", str(st.activateDate)));
        return ok(m("course", course, "package", pk));
    }

    /** Stand-in pay parameters; nothing ever reports a payment back. */
    Map<String, Object> payParams(Order o) {
        String nonce = uuid().substring(0, 16), prepay = "wx" + uuid().substring(0, 24), ts = str(now());
        String sign = StubServer.md5(("noncestr=" + nonce + "&prepayid=" + prepay + "&timestamp=" + ts).getBytes(StandardCharsets.UTF_8));
        return m("orderNo", o.orderNo, "mch_id", "1230000109", "prepay_id", prepay, "nonce_str", nonce, "timestamp", ts, "sign", sign,
                "orderStr", "out_trade_no=" + o.orderNo + "&total_amount=" + o.orderTotalPrice + "&timestamp=" + ts + "&sign=" + sign);
    }

    Order newOrder(User u, Course co, Quote q, String payWay) {
        Order o = new Order();
        o.orderNo = fmt("yyyyMMddHHmmss", now()) + String.format("%04d", ++orderSeq % 10000);
        o.orderRowguid = uuid();
        o.userGuid = u.rowGuid;
        o.courseGuid = co.rowGuid;
        for (Stage st : q.ps) o.packageGuids.add(st.pkg());
        o.orderPayWay = payWay;
        o.orderTotalPrice = money(q.total);
        o.placedAt = now();
        o.orderStatus = q.total.signum() == 0 ? 2 : 1;
        if (o.orderStatus == 2) o.paidAt = o.placedAt;
        Address a = s.addresses.get(u.rowGuid);
        o.acceptPeople = a == null ? "" : a.tUsername;
        o.acceptPhone = a == null ? "" : a.tMobile;
        o.acceptAddress = a == null ? "" : region(a.tProvinceDic) + region(a.tCityDic) + region(a.tAreaDic) + nz(a.tAddress);
        s.orders.put(o.orderNo, o);
        return o;
    }

    Object saveOrder(Call c) {
        User u = need(c);
        Course co = course(c.p("tCourseGuid"));
        check(s.addresses.containsKey(u.rowGuid), "请先选择地址");
        Quote q = quote(u, co, c.p("tClassPackageGuid"));
        return ok(payParams(newOrder(u, co, q, c.p("pay_type").isEmpty() ? "wx" : c.p("pay_type"))), "下单成功");
    }

    Order ownOrder(Call c, String key) {
        User u = need(c);
        Order o = s.orders.get(c.p(key));
        check(o != null && o.userGuid.equals(u.rowGuid), "订单不存在");
        return o;
    }

    Object secondOrderPay(Call c) {
        Order o = ownOrder(c, "out_order_no");
        check(o.orderStatus == 1, "订单已失效");
        return ok(payParams(o));
    }

    Map<String, Object> orderJson(Order o) {
        Course co = s.courses.get(o.courseGuid);
        List<Object> pk = new ArrayList<>();
        for (String g : o.packageGuids) {
            Stage st = s.packages.get(g);
            pk.add(m("packageRowguid", g, "packageName", st.packageName, "packageStageName", st.stageName, "packagePrice", st.price,
                    "studyDate", st.studyDate, "activateDate", st.activateDate));
        }
        return m("orderNo", o.orderNo, "orderCourseRowguid", co.rowGuid, "orderCourseName", co.tCourseName, "imgUrl", co.tImgUrl,
                "orderClassTypeId", num(co.tClassTypeId, 2), "orderPayWay", o.orderPayWay, "orderPlaceDate", str(o.placedAt),
                "orderStatus", o.orderStatus, "orderTotalPrice", o.orderTotalPrice, "isTimeTable", hasRows(s.users.get(o.userGuid), co),
                "packageList", pk, "acceptPeople", o.acceptPeople, "acceptPhone", o.acceptPhone, "acceptAddress", o.acceptAddress);
    }

    Object myOrder(Call c) {
        User u = need(c);
        List<Order> l = new ArrayList<>();
        for (Order o : s.orders.values()) if (o.userGuid.equals(u.rowGuid)) l.add(o);
        l.sort((a, b) -> Long.compare(b.placedAt, a.placedAt));
        List<Object> r = new ArrayList<>();
        for (Order o : l) r.add(orderJson(o));
        return ok(r);
    }

    Object findOrderDetail(Call c) { return ok(orderJson(ownOrder(c, "orderNo"))); }

    Object cancelOrder(Call c) {
        Order o = ownOrder(c, "orderNo");
        check(o.orderStatus == 1, "该订单无法取消");
        o.orderStatus = 3;
        return ok(null, "订单取消成功");
    }

    String region(int code) { return nz(s.regionNames.get(code)); }

    /** One address per user; a code of -1 keeps the stored one. */
    Object editAddress(Call c) {
        User u = need(c);
        Address a = s.addresses.containsKey(u.rowGuid) ? s.addresses.get(u.rowGuid) : new Address();
        a.tUsername = c.p("people_username");
        a.tMobile = c.p("mobile");
        a.tAddress = c.p("address_detail");
        if (num(c.p("province_dic"), -1) != -1) a.tProvinceDic = num(c.p("province_dic"), -1);
        if (num(c.p("city_dic"), -1) != -1) a.tCityDic = num(c.p("city_dic"), -1);
        if (num(c.p("area_dic"), -1) != -1) a.tAreaDic = num(c.p("area_dic"), -1);
        s.addresses.put(u.rowGuid, a);
        return ok(null, "编辑成功");
    }

    Object findAddress(Call c) {
        Address a = s.addresses.get(need(c).rowGuid);
        return ok(a == null ? null : m("tUsername", a.tUsername, "tMobile", a.tMobile, "tAddress", a.tAddress, "stateName", region(a.tProvinceDic),
                "cityName", region(a.tCityDic), "areaName", region(a.tAreaDic), "tProvinceDic", a.tProvinceDic, "tCityDic", a.tCityDic,
                "tAreaDic", a.tAreaDic));
    }

    /** Enrols at once, as a completed order of 0. */
    Object getFreeCourse(Call c) {
        User u = need(c);
        Course co = course(c.p("courseguid"));
        check("0".equals(co.tClassTypeId), "该课程不是免费课程");
        if (owns(u, co)) return ok(null, "您已领取该课程");
        newOrder(u, co, new Quote(), "free");
        return ok(null, "领取成功");
    }

    // ---- study

    Object myCourse(Call c) {
        User u = need(c);
        List<Course> l = new ArrayList<>();
        for (Course co : s.courses.values()) if (co.tClassTypeId.equals(c.p("type")) && owns(u, co)) l.add(co);
        return ok(items(l));
    }

    /** tDueTime: start-by time while not started, else end of the study period. */
    Object findMyCoursePackage(Call c) {
        User u = need(c);
        Course co = course(c.p("courseguid"));
        List<Object> r = new ArrayList<>();
        for (Stage st : co.stages) {
            if (st.pkg() == null) continue;
            int status = cpuStatus(u, co, st);
            String due = status == 4 ? "" : str(status == 3 ? boughtAt(u, st.pkg()) + st.activateDate * DAY : unlockOf(u, co, st.pkg()).dueAt);
            r.add(m("packageRowguid", st.pkg(), "packageName", st.packageName, "stageName", st.stageName, "classCount", st.classes.size(),
                    "studyDate", st.studyDate, "activateDate", st.activateDate, "cpuStatus", status, "courseGuid", co.rowGuid, "tDueTime", due));
        }
        return ok(r);
    }

    /** Starts the package (or all owned ones, or the course) and lays its classes on the weekday (1 = Monday), one a week from today. */
    Object goClass(Call c) {
        User u = need(c);
        Course co = course(c.p("courseguid"));
        int week = num(c.p("week"), 0);
        check(week >= 1 && week <= 7, "请选择上课时间");
        String want = c.p("packagguid");
        List<Unlock> started = new ArrayList<>();
        List<Klass> ks = new ArrayList<>();
        for (Stage st : co.stages) {
            if (!want.isEmpty() && !want.equals(st.pkg())) continue;
            if (want.isEmpty() && st.pkg() != null && (boughtAt(u, st.pkg()) < 0 || cpuStatus(u, co, st) == 2)) continue;
            if (st.pkg() != null) {
                check(boughtAt(u, st.pkg()) >= 0, "请先购买该课包");
                check(cpuStatus(u, co, st) != 2, "该课包已过期");
                started.add(unlock(u, co, st, now()));
            } else check(owns(u, co), "请先购买该课程");
            ks.addAll(st.classes);
        }
        check(!ks.isEmpty(), want.isEmpty() ? "请先购买该课程" : "课包不存在");
        if (started.isEmpty()) started.add(unlock(u, co, null, now()));
        for (Unlock k : started) k.week = str(week);
        long today = midnight(LocalDate.now());
        Set<String> todo = new HashSet<>();
        for (Klass k : ks) todo.add(k.rowGuid);
        s.timetable.removeIf(r -> r.userGuid.equals(u.rowGuid) && todo.contains(r.classGuid) && r.studyDate >= today);
        for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid)) todo.remove(r.classGuid);
        LocalDate d = LocalDate.now();
        while (d.getDayOfWeek().getValue() != week) d = d.plusDays(1);
        for (Klass k : ks) {
            if (!todo.contains(k.rowGuid)) continue;
            Row r = new Row();
            r.tableRowGuid = uuid();
            r.userGuid = u.rowGuid;
            r.courseGuid = co.rowGuid;
            r.classGuid = k.rowGuid;
            r.studyDate = midnight(d);
            s.timetable.add(r);
            d = d.plusWeeks(1);
        }
        return ok(null, "设置成功");
    }

    /** condition -1: from today on, ascending; 1: history, newest first. Dates are local midnights in seconds. */
    Object table_user(Call c) {
        User u = byGuid(c.p("rowguid"));
        List<Object> out = new ArrayList<>();
        if (u == null) return ok(out);
        boolean history = "1".equals(c.p("condition"));
        long today = midnight(LocalDate.now());
        List<Row> l = new ArrayList<>();
        for (Row r : s.timetable) if (r.userGuid.equals(u.rowGuid) && history == r.studyDate < today) l.add(r);
        l.sort((a, b) -> history ? Long.compare(b.studyDate, a.studyDate) : Long.compare(a.studyDate, b.studyDate));
        for (Row r : page(l, num(c.p("page"), 1), num(c.p("size"), 10))) {
            Klass k = s.klasses.get(r.classGuid);
            out.add(m("classRowGuid", k.rowGuid, "tClassName", k.className, "tCourseName",
                    k.stage.course.tCourseName, "tImgUrl", k.imgUrl, "tStudyDate", str(r.studyDate), "studyStatus", classDone(u, k) ? 1 : 0));
        }
        return ok(out);
    }

    /** A long-term course: its stages holding their classes; other courses: the classes flat. */
    Object courseStage(Call c) {
        Course co = course(c.p("RowGuid"));
        User u = me(c);
        int done = 0;
        List<Object> stages = new ArrayList<>(), flat = new ArrayList<>();
        for (Stage st : co.stages) {
            List<Object> ch = new ArrayList<>();
            int sDone = 0;
            for (Klass k : st.classes) {
                boolean kd = classDone(u, k);
                sDone += kd ? 1 : 0;
                List<Object> ls = new ArrayList<>();
                for (Link l : k.links)
                    ls.add(m("classRowGuid", k.rowGuid, "tClassName", k.className, "tLinkName", l.tLinkName, "type", l.type,
                            "studyStatus", linkDone(u, l) ? 1 : 0, "videoUrl", nz(s.videos.get(nz(l.videoId)))));
                ch.add(m("className", k.className, "classRowGuid", k.rowGuid, "imgUrl", k.imgUrl, "tIstest", num(k.tIstest, 0),
                        "tPainting", k.tPainting, "tRealyname", k.tTeacher, "stageName", st.stageName, "studyClassCount", kd ? "1" : "0",
                        "isStudy", kd, "list", ls));
            }
            done += sDone;
            flat.addAll(ch);
            stages.add(m("stageName", st.stageName, "stageRowGuid", st.rowGuid, "classCount", st.classes.size(), "stageClassCount",
                    st.classes.size(), "studyClassCount", sDone, "buyCount", buyers(co, st.pkg()), "imgUrl", co.tImgUrl, "children", ch));
        }
        return ok(m("huacai", co.huacai, "classTotalCount", flat.size(), "studyClassCount", done, "classList",
                "1".equals(co.tClassTypeId) ? stages : flat));
    }

    Object findClassLink(Call c) {
        Klass k = klass(c.p("rowguid"));
        User u = me(c);
        List<Object> r = new ArrayList<>();
        for (Link l : k.links)
            r.add(m("linkRowGuid", l.rowGuid, "classRowGuid", k.rowGuid, "tLinkName", l.tLinkName, "type", l.type,
                    "videoId", nz(l.videoId), "studyStatus", linkDone(u, l) ? 1 : 0));
        return ok(r);
    }

    Object findClassImage(Call c) { return ok(m("tImgUrl", String.join(",", klass(c.p("class_rowguid")).images))); }

    Object aliyunVideoPlayUrl(Call c) {
        check(s.videos.containsKey(c.p("videoId")), "视频不存在");
        return ok(s.videos.get(c.p("videoId")));
    }

    Object studyVideo(Call c) {
        check(s.links.containsKey(c.p("rowguid")), "课时环节不存在");
        s.progress.putIfAbsent(need(c).rowGuid + "|" + c.p("rowguid"), now());
        return ok(null, "学习记录已保存");
    }

    /** The app sends a class guid as course_rowguid too: the course comes from the class. */
    Object uploadWork(Call c) {
        User u = need(c);
        Klass k = klass(s.klasses.containsKey(c.p("class_rowguid")) ? c.p("class_rowguid") : c.p("course_rowguid"));
        check(!c.p("work_url").isEmpty(), "请上传作品");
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

    Object works(Call c, boolean byClass, String g) {
        User u = need(c);
        List<Work> l = new ArrayList<>();
        for (Work w : s.works.values())
            if (w.userGuid.equals(u.rowGuid) && (g.isEmpty() || g.equals(byClass ? w.classGuid : w.courseGuid))) l.add(w);
        l.sort((a, b) -> Long.compare(b.tUploadDate, a.tUploadDate));
        List<Object> r = new ArrayList<>();
        for (Work w : l) {
            Klass k = s.klasses.get(w.classGuid);
            r.add(m("rowGuid", w.rowGuid, "tImgUrl", w.tImgUrl, "className", k.className, "courseName", k.stage.course.tCourseName,
                    "tUploadDate", str(w.tUploadDate), "isEvaluation", w.valuationDate > 0));
        }
        return ok(r);
    }

    Object findMyWork(Call c) { return works(c, false, c.p("courseguid")); }
    Object findMyClassWork(Call c) { return works(c, true, c.p("classguid")); }

    Object findWorkDetail(Call c) {
        User u = need(c);
        Work w = s.works.get(c.p("rowguid"));
        check(w != null && w.userGuid.equals(u.rowGuid), "作品不存在");
        Klass k = s.klasses.get(w.classGuid);
        return ok(m("rowGuid", w.rowGuid, "tImgUrl", w.tImgUrl, "courseName", k.stage.course.tCourseName, "className", k.className,
                "isEvaluation", w.valuationDate > 0, "teacherName", nz(w.teacherName), "tContent", nz(w.tContent),
                "valuationDate", w.valuationDate > 0 ? str(w.valuationDate) : ""));
    }
}
