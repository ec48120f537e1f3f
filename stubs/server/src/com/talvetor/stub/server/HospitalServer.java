// Stands for the hospital's server: the app's JSON calls to http://api.example:9200/app/rest/<name>, over data in memory.
package com.talvetor.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

import javax.imageio.ImageIO;

/**
 * ensureStarted must run first: it binds the server once, reloads all state from the seed JSON and
 * points the JVM's HTTP proxy here. exchange routes each request on the last path segment and
 * wraps handle's result as code 0, a Refused message as code 1 and any other exception as code 2,
 * all with HTTP status 200. Requests run under the class lock, which also guards the maps the test
 * helpers read. login maps a random token to the account's phone, and user resolves that token on
 * later calls. Booking spends, once each, an orderToken from orderInfo and a captcha drawn by
 * imageCode.
 */
public class HospitalServer {

    private static HttpServer server;
    private static JSONObject db;
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> captchas = new HashMap<>();
    private static final Map<String, String> orderTokens = new HashMap<>();
    private static final Random random = new SecureRandom();
    private static int serial = 2000;

    /** Starts the server once and reloads the seed data: each test starts from the seed. */
    public static synchronized void ensureStarted() {
        try {
            if (server == null) {
                System.setProperty("java.awt.headless", "true");
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", HospitalServer::exchange);
                server.start();
            }
            db = new JSONObject(new String(Files.readAllBytes(seed().toPath()), "UTF-8"));
            smsCodes.clear();
            tokens.clear();
            captchas.clear();
            orderTokens.clear();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        // the app's own host name reaches this server through the JVM's HTTP proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.clearProperty("http.nonProxyHosts");
    }

    private static File seed() {
        return new File(System.getProperty("hospital.seed", "stubs/server/seed.json"));
    }

    public static synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static synchronized String lastCaptcha(String token, String shiftId) {
        return captchas.get(token + "_" + shiftId);
    }

    public static synchronized JSONObject data() {
        return db;
    }

    private static void exchange(HttpExchange http) throws IOException {
        String path = http.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] reply;
        String type = "image/png";
        synchronized (HospitalServer.class) {
            try {
                if (name.equals("imageCode")) {
                    reply = captcha(http.getRequestURI().getRawQuery());
                } else if (path.startsWith("/app/images/")) {
                    reply = Files.readAllBytes(new File(seed().getParentFile(), "images/" + name).toPath());
                } else {
                    type = "application/json; charset=utf-8";
                    JSONObject q = new JSONObject(new Scanner(http.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
                    reply = new JSONObject().put("code", 0).put("message", "").put("data", handle(name, q)).toString()
                            .getBytes("UTF-8");
                }
            } catch (Refused e) {
                reply = ("{\"code\":1,\"message\":" + JSONObject.quote(e.getMessage()) + "}").getBytes("UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                reply = ("{\"code\":2,\"message\":" + JSONObject.quote("服务器错误: " + e) + "}").getBytes("UTF-8");
            }
        }
        http.getResponseHeaders().set("Content-Type", type);
        http.sendResponseHeaders(200, reply.length);
        OutputStream out = http.getResponseBody();
        out.write(reply);
        out.close();
    }

    static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private static Object handle(String name, JSONObject q) throws Exception {
        JSONObject a, c, o, s, doc, h = db.getJSONObject("hospital");
        JSONObject e = q.optJSONObject("entity");
        JSONArray list = new JSONArray();
        switch (name) {
            case "login":
                a = account(q.optString("userName"));
                if (a == null || !a.getString("password").equals(q.optString("password"))) throw new Refused("用户名或密码错误");
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.put(token, a.getString("phone"));
                return token;
            case "smsCode":
                String phone = q.optString("phone");
                if (!phone.matches("1\\d{10}")) throw new Refused("手机号码格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                sms(phone, "您的验证码是" + code + "，10分钟内有效。");
                return null;
            case "register":
                if (account(q.optString("userName")) != null) throw new Refused("该手机号已注册");
                checkCode(q.optString("userName"), q.optString("smsCode"));
                a = new JSONObject("{name:'',email:'',idCard:'',registerType:PHONE,favorites:[],orders:[],reports:[],"
                        + "prescriptions:[]}").put("phone", q.getString("userName")).put("password", q.getString("psw"));
                c = new JSONObject("{relation:SELF,sex:MALE,verified:true,cardType:ID_CARD,name:'',idCard:'',cardNo:'',"
                        + "province:'',city:'',district:'',address:''}").put("id", "c" + serial++).put("phone", a.get("phone"));
                arr("accounts").put(a.put("contacts", list.put(c)));
                return null;
            case "resetPassword":
                a = account(q.optString("userName"));
                if (a == null) throw new Refused("该手机号未注册");
                checkCode(q.optString("userName"), q.optString("smsCode"));
                a.put("password", q.getString("psw"));
                return null;
            case "personalInfo":
                return pick(user(q), "name", "phone", "email", "idCard", "registerType");
            case "updateProfile":
                user(q);
                e = q.getJSONObject("profile");
                checkCode(e.optString("phone"), q.optString("code"));
                // then stored as savePersonalInfo does
            case "savePersonalInfo":
                a = user(q);
                copy(e, a, "name", "phone", "email", "idCard");
                copy(e, self(a), "name", "phone", "idCard");
                return null;
            case "contacts":
                a = user(q);
                list.put(self(a));
                for (JSONObject x : each(a.getJSONArray("contacts"))) {
                    if (!x.optString("relation").equals("SELF")) list.put(x);
                }
                return list;
            case "contact":
                return contact(user(q), q.optString("id"));
            case "addContact":
                a = user(q);
                e.put("id", "c" + serial++).put("verifyRequired", true).put("verified", false);
                // sex from the id card's 17th digit (odd = male); address parts the form has no field for stay empty
                String idCard = e.optString("idCard");
                e.put("sex", idCard.length() == 18 && (idCard.charAt(16) - '0') % 2 == 0 ? "FEMALE" : "MALE");
                for (String k : new String[]{"province", "city", "district", "address"}) e.put(k, e.optString(k));
                a.getJSONArray("contacts").put(e);
                return null;
            case "updateContact":
                c = contact(user(q), e.optString("id"));
                if (q.has("code")) {
                    checkCode(e.optString("phone"), q.getString("code"));
                    c.put("verified", true);
                } else if (!e.optString("phone").equals(c.optString("phone"))) {
                    c.put("verified", false);
                }
                copy(e, c, "name", "relation", "phone", "idCard", "sex", "cardType", "cardNo", "province", "city",
                        "district", "address");
                return null;
            case "deleteContact":
                a = user(q);
                c = contact(a, q.optString("id"));
                if (c.optString("relation").equals("SELF")) throw new Refused("不能删除本人");
                remove(a.getJSONArray("contacts"), c);
                return null;
            case "organs":
                return arr("organs");
            case "symptoms":
                return filter(arr("symptoms"), "organId", q.getJSONObject("organ").optString("id"));
            case "diagnose":
                JSONObject step = q.optJSONObject("step");
                String next = null;
                if (step == null) {
                    next = need(find(arr("symptoms"), "id", q.optString("symptomId")), "症状不存在").getString("start");
                } else {
                    s = need(find(arr("diagnosis"), "id", step.optString("id")), "分诊步骤不存在");
                    for (int i = 0; i < s.getJSONArray("answers").length(); i++) {
                        if (s.getJSONArray("answers").getString(i).equals(step.optString("answer"))) {
                            next = s.getJSONArray("next").getString(i);
                        }
                    }
                    if (next == null) throw new Refused("请选择一个答案");
                }
                JSONObject d = new JSONObject(find(arr("diagnosis"), "id", next).toString());
                JSONArray ids = d.optJSONArray("deptIds");
                for (int i = 0; ids != null && i < ids.length(); i++) list.put(find(arr("depts"), "deptId", ids.getString(i)));
                return d.put("status", d.has("question") ? "0" : "1").put("depts", ids == null ? null : list);
            case "hospitals":
                String city = q.optString("cityId");
                // a city or a district: matched against the hospital's city and its address
                if (h.getString("city").contains(city) || city.contains(h.getString("city"))
                        || h.getString("address").contains(city)) list.put(h);
                return page(list, q);
            case "hospital":
                return h;
            case "notices":
            case "messages":
                for (JSONObject dept : each(arr("depts"))) {
                    for (JSONObject x : each(arr("shifts"))) {
                        if ((x.getInt("day") == 0) == name.equals("notices")
                                && inDept(doctor(x.getString("doctorId")), dept.getString("deptId"))) {
                            list.put(dept);
                            break;
                        }
                    }
                }
                return list;
            case "favorites":
                for (JSONObject f : each(user(q).getJSONArray("favorites"))) {
                    list.put(new JSONObject(f.toString()).put("name",
                            find(arr("depts"), "deptId", f.getString("deptId")).getString("name")));
                }
                return list;
            case "addFavorite":
                a = user(q);
                doctor(q.optString("doctorId"));
                if (find(a.getJSONArray("favorites"), "doctorId", q.getString("doctorId")) != null) throw new Refused("已收藏该医生");
                a.getJSONArray("favorites").put(pick(q, "hospitalId", "doctorId", "deptId", "doctorName"));
                return null;
            case "doctors":
                return page(matching(q, null), q);
            case "searchHospitals":
                int count = matching(q, null).length();
                if (count > 0 && h.getString("city").contains(q.optString("city"))) {
                    list.put(new JSONObject(h.toString()).put("count", count));
                }
                return page(list, q);
            case "searchDepts":
                for (JSONObject dept : each(arr("depts"))) {
                    count = matching(q, dept.getString("deptId")).length();
                    if (count > 0) list.put(new JSONObject(dept.toString()).put("count", count));
                }
                return list;
            case "shifts":
                for (JSONObject x : each(arr("shifts"))) {
                    JSONObject view = shiftView(x);
                    if (x.getString("doctorId").equals(q.optString("doctorId"))
                            && (!q.has("date") || view.getString("date").equals(q.getString("date")))
                            && (!q.has("today") || (x.getInt("day") == 0) == q.getBoolean("today"))
                            && (!q.optBoolean("available") || view.getString("status").equals("AVAILABLE"))) {
                        list.put(view);
                    }
                }
                return list;
            case "orderInfo":
                s = shift(q.has("orderNo") ? order(user(q), q.getString("orderNo")).getString("shiftId") : q.optString("shiftId"));
                if (q.optString("type").equals("immediate") && s.getInt("day") != 0) throw new Refused("挂号只能挂当日的号，请使用预约");
                if (q.optString("type").equals("reserve") && s.getInt("day") == 0) throw new Refused("当日的号请使用挂号");
                String orderToken = Long.toHexString(random.nextLong());
                orderTokens.put(orderToken, s.getString("shiftId"));
                JSONArray names = db.getJSONObject("periods").getJSONArray(s.getString("period"));
                for (int i = 0; i < names.length(); i++) {
                    list.put(new JSONObject().put("id", s.getString("shiftId") + "-" + i).put("name", names.get(i)));
                }
                return new JSONObject(db.getJSONObject("orderInfos").getJSONObject(s.getString("info")).toString())
                        .put("orderId", s.getString("shiftId")).put("orderToken", orderToken).put("timeSections", list);
            case "rules":
                doc = doctor(q.optString("doctorId"));
                if (!doc.getString("scheduleId").equals(q.optString("scheduleId"))) throw new Refused("排班信息已变更，请重新选择");
                return new JSONObject().put("hospitalRule", h.getString("rule"))
                        .put("deptRule", find(arr("depts"), "deptId", doc.getString("deptIds").split(",")[0]).getString("rule"))
                        .put("doctorRule", doc.getString("rule"));
            case "payOrder":
            case "submitOrder":
                String kind = name.equals("payOrder") ? "immediate" : "reserve", shiftId = e.optString("shiftId");
                a = user(q);
                s = shift(shiftId);
                String contactId = e.has("patient") ? e.getJSONObject("patient").optString("id") : "";
                c = contact(a, contactId);
                String drawn = captchas.remove(q.optString("token") + "_" + shiftId);
                if (drawn == null || !drawn.equalsIgnoreCase(e.optString("captcha"))) throw new Refused("验证码错误");
                if (!shiftId.equals(orderTokens.remove(e.optString("orderToken")))) throw new Refused("订单信息已过期，请重新填写");
                if (kind.equals("immediate") != (s.getInt("day") == 0)) throw new Refused("号源日期与挂号类型不符");
                if (!shiftView(s).getString("status").equals("AVAILABLE")) throw new Refused("该号源已约满或停诊");
                for (JSONObject x : each(a.getJSONArray("orders"))) {
                    if (x.getString("shiftId").equals(shiftId) && x.getString("contactId").equals(contactId)
                            && !x.getString("status").equals("已取消")) {
                        throw new Refused("该就诊人已有此号源的订单");
                    }
                }
                int queue = 1;
                for (JSONObject x : each(arr("accounts"))) queue += filter(x.getJSONArray("orders"), "shiftId", shiftId).length();
                s.put("remaining", s.getInt("remaining") - 1);
                boolean needPay = s.getDouble("fee") > 0;
                String section = e.optString("timeSectionName");
                o = new JSONObject().put("orderNo", "O" + serial++).put("shiftId", shiftId).put("contactId", contactId)
                        .put("kind", kind).put("timeSection", section).put("status", needPay ? "待支付" : "待就诊")
                        .put("queueNo", String.valueOf(queue))
                        .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                JSONObject view = orderView(a, o);
                String message = String.format("%s成功：%s %s %s医生 %s %s%s，订单号%s。", kind.equals("immediate") ? "挂号" : "预约",
                        c.optString("name"), view.getString("departmentName"), view.getString("doctorName"),
                        view.getString("clinicDate"), s.getString("period"), section, o.getString("orderNo"));
                a.getJSONArray("orders").put(o.put("message", message));
                sms(c.optString("phone"), message);
                return pick(o, "orderNo", "message").put("needPay", needPay);
            case "orders":
                a = user(q);
                for (JSONObject x : each(a.getJSONArray("orders"))) {
                    view = orderView(a, x);
                    if (q.optInt("type") != 1 || view.getString("clinicDate").equals(day(0))) list.put(view);
                }
                return page(list, q);
            case "order":
                a = user(q);
                return orderView(a, order(a, q.optString("orderNo")));
            case "cancelOrder":
                o = order(user(q), q.optString("orderNo"));
                if (o.getString("status").equals("已取消")) throw new Refused("订单已取消");
                o.put("status", "已取消");
                s = shift(o.getString("shiftId"));
                s.put("remaining", s.getInt("remaining") + 1);
                return null;
            case "resendMessage":
                user(q);
                sms(q.optString("phone"), q.optString("message"));
                return null;
            case "appKey":
                a = user(q);
                o = order(a, q.optString("channelId"));
                view = orderView(a, o);
                if (view.getDouble("fee") == 0 || o.getString("status").equals("已取消")) {
                    throw new Refused("该订单无需支付");
                }
                String subject = view.getString("departmentName") + " " + view.getString("doctorName");
                JSONObject key = db.getJSONObject("payKey");
                String body = String.format("partner=\"%s\"&out_trade_no=\"%s\"&subject=\"%s\"&total_fee=\"%.2f\"",
                        key.getString("partner"), o.getString("orderNo"), subject, view.getDouble("fee"));
                byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((body + key.getString("secret")).getBytes("UTF-8"));
                return body + "&sign=\"" + String.format("%040x", new BigInteger(1, sha1)) + "\"";
            case "version":
                return db.getJSONObject("version");
            case "help":
                return filter(arr("help"), "type", String.valueOf(q.optInt("type")));
            case "advice":
                JSONObject ad = need(find(filter(filter(arr("advice"), "patientId", q.optString("patientId")),
                        "hospitalId", q.optString("hospitalId")), "id", q.optString("id")), "咨询不存在");
                JSONArray replies = ad.getJSONArray("replies");
                String reply = "";
                for (int i = q.optInt("offset"); i < Math.min(replies.length(), q.optInt("offset") + q.optInt("rows")); i++) {
                    reply += (reply.isEmpty() ? "" : "\n") + replies.getString(i);
                }
                return pick(ad, "id", "patientId", "hospitalId", "title", "content").put("reply", reply);
            case "adviceList":
                for (JSONObject p : each(user(q).getJSONArray("contacts"))) {
                    for (JSONObject x : each(filter(arr("advice"), "patientId", p.getString("id")))) {
                        list.put(pick(x, "id", "patientId", "hospitalId", "title", "content"));
                    }
                }
                return list;
            case "reports":
                for (JSONObject r : each(user(q).getJSONArray("reports"))) list.put(pick(r, "id", "title", "content"));
                return new JSONObject().put("reports", list);
            case "report":
                return pick(need(find(user(q).getJSONArray("reports"), "id", q.optString("id")), "报告单不存在"), "details");
            case "prescriptions":
                for (JSONObject p : each(filter(user(q).getJSONArray("prescriptions"), "contactId", q.optString("contactId")))) {
                    list.put(pick(p, "id", "doctorName", "date"));
                }
                return list;
            case "prescription":
                return pick(need(find(user(q).getJSONArray("prescriptions"), "id", q.optString("id")), "处方不存在"), "drugs");
            case "feedback":
                if (q.optString("content").trim().isEmpty()) throw new Refused("请输入反馈内容");
                arr("feedback").put(pick(q, "type", "content", "contact"));
                return null;
            case "evaluate":
                o = order(user(q), q.optString("orderNo"));
                if (o.has("evaluation")) throw new Refused("该订单已评价");
                o.put("evaluation", pick(q, "level", "info"));
                return null;
            default:
                throw new Refused("不支持的请求: " + name);
        }
    }

    private static JSONObject orderView(JSONObject a, JSONObject o) throws Exception {
        JSONObject s = shiftView(shift(o.getString("shiftId")));
        JSONObject doc = doctorView(doctor(s.getString("doctorId")), "");
        JSONObject patient = contact(a, o.getString("contactId"));
        JSONObject h = db.getJSONObject("hospital");
        return pick(o, "orderNo", "status", "queueNo").put("fee", s.get("fee")).put("takeTime", s.get("date"))
                .put("time", o.optString("time", day(0) + " 08:00")).put("clinicDate", s.get("date"))
                .put("clinicTime", s.getString("period") + " " + o.optString("timeSection"))
                .put("clinicType", s.get("clinicType")).put("hospital", h.get("name")).put("departmentName", doc.get("dept"))
                .put("doctorName", doc.get("doctorName")).put("avatar", doc.get("avatar"))
                .put("academicTitle", doc.get("academicTitle")).put("techTitle", doc.get("techTitle"))
                .put("patientName", patient.optString("name")).put("takePeople", patient.optString("name"))
                .put("cardNo", patient.optString("cardNo")).put("clinicAddress", h.get("address") + " 门诊楼")
                .put("hospitalSerialNo", "H" + o.getString("orderNo"))
                .put("payMethod", s.getDouble("fee") == 0 ? "免费" : "未支付");
    }

    private static JSONObject shiftView(JSONObject s) throws JSONException {
        String status = s.getString("status");
        if (status.equals("AVAILABLE") && s.getInt("remaining") <= 0) status = "FULL";
        return pick(s, "shiftId", "doctorId", "period", "clinicType", "fee", "remaining").put("status", status)
                .put("date", day(s.getInt("day")));
    }

    /** The doctor with the remaining slots of the type's days: immediate today's, reserve the later days', else all. */
    private static JSONObject doctorView(JSONObject doc, String type) throws JSONException {
        JSONObject h = db.getJSONObject("hospital");
        int remaining = 0;
        for (JSONObject s : each(filter(arr("shifts"), "doctorId", doc.getString("doctorId")))) {
            if (shiftView(s).getString("status").equals("AVAILABLE")
                    && (type.isEmpty() || (s.getInt("day") == 0) == type.equals("immediate"))) remaining += s.getInt("remaining");
        }
        return new JSONObject(doc.toString()).put("hospitalId", h.get("id")).put("hospital", h.get("name"))
                .put("avatar", "http://api.example:9200/app/images/doctor_avatar.png")
                .put("dept", find(arr("depts"), "deptId", doc.getString("deptIds").split(",")[0]).get("name"))
                .put("remaining", remaining).put("available", remaining > 0);
    }

    /** Doctors of the query's hospital and department (or deptId) whose name or department has the keyword. */
    private static JSONArray matching(JSONObject q, String deptId) throws JSONException {
        JSONArray found = new JSONArray();
        String keyword = q.optString("keyword");
        for (JSONObject doc : each(arr("doctors"))) {
            JSONObject view = doctorView(doc, q.optString("type"));
            if ((!q.has("hospitalId") || q.getString("hospitalId").equals(view.getString("hospitalId")))
                    && inDept(doc, deptId != null ? deptId : q.optString("deptId", null))
                    && (view.getString("doctorName").contains(keyword) || view.getString("dept").contains(keyword))
                    && (!q.optBoolean("available") || view.getBoolean("available"))) {
                found.put(view);
            }
        }
        return found;
    }

    private static boolean inDept(JSONObject doc, String deptId) throws JSONException {
        return deptId == null || ("," + doc.getString("deptIds") + ",").contains("," + deptId + ",");
    }

    private static JSONObject user(JSONObject q) throws Exception {
        String phone = tokens.get(q.optString("token"));
        if (phone == null) throw new Refused("请先登录");
        return account(phone);
    }

    private static JSONObject account(String phone) throws JSONException {
        return find(arr("accounts"), "phone", phone);
    }

    private static JSONObject self(JSONObject a) throws JSONException {
        return find(a.getJSONArray("contacts"), "relation", "SELF");
    }

    private static JSONObject contact(JSONObject a, String id) throws Exception {
        return need(find(a.getJSONArray("contacts"), "id", id), "联系人不存在");
    }

    private static JSONObject order(JSONObject a, String orderNo) throws Exception {
        return need(find(a.getJSONArray("orders"), "orderNo", orderNo), "订单不存在");
    }

    private static JSONObject shift(String id) throws Exception {
        return need(find(arr("shifts"), "shiftId", id), "号源不存在");
    }

    private static JSONObject doctor(String id) throws Exception {
        return need(find(arr("doctors"), "doctorId", id), "医生不存在");
    }

    private static void checkCode(String phone, String code) throws Refused {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Refused("短信验证码错误");
        smsCodes.remove(phone);
    }

    /**
     * Prints the text instead of sending a message; tests read the codes back through lastSmsCode.
     */
    private static void sms(String phone, String text) {
        System.out.println("[HospitalServer] SMS to " + phone + ": " + text);
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static JSONObject page(JSONArray all, JSONObject q) throws JSONException {
        int pageNo = q.optInt("pageNo", 1), pageSize = q.optInt("pageSize");
        JSONArray list = new JSONArray();
        int from = pageSize > 0 ? (Math.max(pageNo, 1) - 1) * pageSize : 0;
        int to = pageSize > 0 ? Math.min(all.length(), from + pageSize) : all.length();
        for (int i = from; i < to; i++) list.put(all.get(i));
        return new JSONObject().put("list", list).put("total", all.length());
    }

    private static List<JSONObject> each(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        return filter(array, key, value).optJSONObject(0);
    }

    private static JSONArray arr(String key) throws JSONException {
        return db.getJSONArray(key);
    }

    private static JSONArray filter(JSONArray array, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (JSONObject o : each(array)) {
            if (o.optString(key).equals(value)) found.put(o);
        }
        return found;
    }

    private static void remove(JSONArray array, JSONObject o) {
        for (int i = 0; i < array.length(); i++) {
            if (array.opt(i) == o) array.remove(i);
        }
    }

    private static JSONObject need(JSONObject o, String message) throws Refused {
        if (o == null) throw new Refused(message);
        return o;
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) o.putOpt(k, from.opt(k));
        return o;
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String k : keys) {
            if (from.has(k)) to.put(k, from.get(k));
        }
    }

    /** Draws 4 random digits (a 3x5 dot font on a speckled ground) as a PNG, kept for the query's token and shift. */
    private static byte[] captcha(String query) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : query.split("&")) p.put(kv.split("=")[0], kv.substring(kv.indexOf('=') + 1));
        String text = String.format("%04d", random.nextInt(10000));
        captchas.put(p.get("token") + "_" + p.get("extend").substring(p.get("extend").lastIndexOf('_') + 1), text);
        int[] font = {0x7b6f, 0x2c97, 0x73e7, 0x73cf, 0x5bc9, 0x79cf, 0x79ef, 0x7249, 0x7bef, 0x7bcf};
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 80 * 30; i++) image.setRGB(i % 80, i / 80, random.nextInt(12) == 0 ? 0xb0b0b0 : 0xf0f0e0);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x203080));
        for (int i = 0; i < 60; i++) {
            int dot = i % 15;
            if ((font[text.charAt(i / 15) - '0'] >> 14 - dot & 1) == 1) g.fillRect(8 + i / 15 * 18 + dot % 3 * 4, 5 + dot / 3 * 4, 4, 4);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
