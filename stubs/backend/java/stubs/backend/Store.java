// Stand-in for the app's backend, for local runs and tests only. It is not the real service.
// This part keeps the in-memory state: accounts, SMS codes, WeChat bindings, search logs, home
// navigation, collections, invitation tasks, cards and VIP orders. Nothing is persisted.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Api;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static stubs.backend.Catalog.CN;
import static stubs.backend.Catalog.d;
import static stubs.backend.Catalog.i;
import static stubs.backend.Catalog.map;
import static stubs.backend.Catalog.out;
import static stubs.backend.Catalog.s;

final class Store {
    /** Collection kinds and the Module number the app sends when cancelling. */
    static final Map<String, Integer> MODULES = Map.of("expert", 1, "video", 2, "music", 3, "topic", 4, "goods", 5);
    static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    static final Pattern MD5 = Pattern.compile("^[0-9a-fA-F]{32}$");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(CN);
    static final long SMS_TTL = 5 * 60_000, SESSION_TTL = 30 * 60_000, TASK_MS = 72 * 3600_000L;
    static final int TASK_GOAL = 4, MAX_LOGS = 20;

    static final class Account {
        final long id;
        final String mobile, inviteCode;
        String pwd, openid, nickName, invitedBy;
        int vipLevel, vipDuration;
        long vipEnd, taskBegin, taskEnd;
        boolean bonusPending = true, serviceDialog, taskRewarded;
        List<Integer> nav;
        final List<String> taskMobiles = new ArrayList<>();
        final List<Object[]> logs = new ArrayList<>();           // {Integer id, String log}
        final List<Collect> collects = new ArrayList<>();

        Account(long id, String mobile, String inviteCode) {
            this.id = id; this.mobile = mobile; this.inviteCode = inviteCode;
            this.nickName = "用户" + mobile.substring(mobile.length() - 4);
        }
        int level() { return vipLevel != 0 && vipEnd > System.currentTimeMillis() ? vipLevel : 0; }
        boolean hasCollected(String ref) { return collects.stream().anyMatch(c -> c.ref.equals(ref)); }
        /** -1 never started, 0 running, 1 done, 2 timed out. */
        int taskStatus() {
            if (taskBegin == 0) return -1;
            if (taskMobiles.size() >= TASK_GOAL) return 1;
            return System.currentTimeMillis() < taskEnd ? 0 : 2;
        }
    }

    record Collect(long id, String ref, long time) { String kind() { return ref.split("-")[0]; } }

    static final class Card {
        final int id; long owner; final double amount, enough; int status, isGive; boolean unread = true; final long created;
        Card(int id, long owner, double amount, double enough, int isGive) {
            this.id = id; this.owner = owner; this.amount = amount; this.enough = enough; this.isGive = isGive;
            this.created = System.currentTimeMillis();
        }
    }

    static final class Order {
        final String id, channel; final long owner; final int vipType, months, couponId; final double amount; boolean paid;
        Order(String id, String channel, long owner, int vipType, int months, int couponId, double amount) {
            this.id = id; this.channel = channel; this.owner = owner; this.vipType = vipType; this.months = months;
            this.couponId = couponId; this.amount = amount;
        }
    }

    final Catalog cat;
    final String base;
    final SecureRandom rnd = new SecureRandom();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // mobile -> {code, expiresMillis, wrongTries}
    final Map<String, String[]> wxSessions = new HashMap<>();   // sessionId -> {openid, expiresMillis}
    final List<Card> cards = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    long nextAccount = 10001, nextCollect = 1;
    int nextCard = 1, nextLog = 1, nextOrder = 1;

    Store(Catalog cat, String base) { this.cat = cat; this.base = base; }

    void register(Map<String, Api> a) {
        a.put("API_GET_SMS_CODE", r -> { issueSms(mobileOf(r.p("mobile"))); return Reply.msg("验证码已发送"); });
        a.put("API_GET_SMS_CODE_WITHOUT_PHONE", r -> { issueSms(r.need().mobile); return Reply.msg("验证码已发送"); });
        a.put("API_SMS_LOGIN", this::smsLogin);
        a.put("API_PASSWORD_LOGIN", this::passwordLogin);
        a.put("API_ONEKEY_LOGIN", this::oneKeyLogin);
        a.put("API_WECHAT_LOGIN_STATUS", this::wechatLogin);
        a.put("API_WECHAT_BIND_MOBILE", this::wechatBindMobile);
        a.put("API_WECHAT_BIND", this::wechatBind);
        a.put("API_WECHAT_UNBIND", this::wechatUnbind);
        a.put("API_CHECK_BONUS", this::checkBonus);
        a.put("GETCUSTOMERSERVICE", this::customerService);
        a.put("API_FIRST_SET_PWD", this::firstSetPwd);
        a.put("API_SET_UP_PWD_CHECK_CODE", r -> { checkSms(registered(r.p("Mobile")).mobile, r.p("Code"), false); return Reply.msg("验证通过"); });
        a.put("API_SET_UP_PWD", this::resetPwd);
        a.put("API_CHANGE_PWD", this::changePwd);
        a.put("API_UNREGISTER", this::unregister);
        a.put("API_GET_USERINFO", r -> Reply.ok(userInfo(r.need())));
        a.put("API_GET_NAVITAION", this::getNav);
        a.put("API_SET_NAVITAION", this::setNav);
        a.put("API_GET_SEARCH_LOG", this::searchLogs);
        a.put("API_REACODRD_SEARCH_LOG", this::recordSearch);
        a.put("API_DELETE_SEARCH_LOG", this::deleteSearchLogs);
        a.put("API_USER_COLLECTION_EXPERT", r -> collections(r, "expert"));
        a.put("API_USER_COLLECTION_PRODUCT", r -> collections(r, "goods"));
        a.put("API_USER_COLLECTION_VIDEO", r -> collections(r, "video"));
        a.put("API_USER_COLLECTION_MUSIC", r -> collections(r, "music"));
        a.put("API_USER_COLLECTION_TOPIC", r -> collections(r, "topic"));
        a.put("API_COLLECTION_CANCEL", this::cancelCollection);
        a.put("GET_INVITER_CODE", r -> Reply.ok(map("invitecode", r.need().inviteCode)));
        a.put("GET_INVITATION_TASK", r -> Reply.ok(task(r.need())));
        a.put("RESTART_INVITATION_TASK", this::restartTask);
        a.put("GET_NO_READ_COUPON_COUNT", r -> {
            Account acc = r.need();
            return Reply.ok(String.valueOf(cards.stream().filter(c -> c.owner == acc.id && c.unread).count()));
        });
        a.put("API_VIP_PRICE", this::vipPrice);
        a.put("API_GIVE_USABLE", this::usableCoupons);
        a.put("API_WECHAT_PAY", r -> pay(r, "wechat"));
        a.put("API_ALI_PAY", r -> pay(r, "alipay"));
        a.put("API_VIP_RIGHTS", this::vipRights);
        a.put("API_GIVE_LIST", this::giveList);
        a.put("API_GIVE_DISCOUNT", this::giveDiscount);
    }

    /** The account for an AccountId header; null for "", "0" or an unknown id. */
    Account byHeader(String h) {
        try { return accounts.get(Long.parseLong(h.trim())); } catch (RuntimeException e) { return null; }
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    // ---- SMS codes ----

    static String mobileOf(String m) {
        if (m == null || !MOBILE.matcher(m.trim()).matches()) throw new ApiError(1, "请输入正确的11位手机号");
        return m.trim();
    }

    void issueSms(String mobile) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL), "0"});
        // The code is only printed to standard output and no text message is sent, unlike a real
        // SMS service, which delivers it to the phone.
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
    }

    String lastSms(String mobile) { String[] e = sms.get(mobile); return e == null ? null : e[0]; }

    /** Checks the code last issued to mobile; five wrong tries or five minutes void it. */
    void checkSms(String mobile, String code, boolean consume) {
        String[] e = sms.get(mobile);
        if (e == null || Long.parseLong(e[1]) < System.currentTimeMillis()) throw new ApiError(1, "验证码已失效，请重新获取");
        if (code == null || !e[0].equals(code.trim())) {
            int tries = Integer.parseInt(e[2]) + 1;
            if (tries >= 5) sms.remove(mobile); else e[2] = String.valueOf(tries);
            throw new ApiError(1, "验证码错误");
        }
        if (consume) sms.remove(mobile);
    }

    // ---- login and accounts ----

    private Account create(String mobile, String invite) {
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int n = 0; n < 6; n++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
            code = sb.toString();
        } while (byInvite(code) != null);
        Account acc = new Account(nextAccount++, mobile, code);
        accounts.put(acc.id, acc);
        Account inviter = invite == null || invite.isBlank() ? null : byInvite(invite.trim().toUpperCase(Locale.ROOT));
        if (inviter != null) {
            acc.invitedBy = inviter.inviteCode;
            if (inviter.taskStatus() == 0) {
                inviter.taskMobiles.add(mobile);
                if (inviter.taskMobiles.size() >= TASK_GOAL && !inviter.taskRewarded) {
                    inviter.taskRewarded = true;
                    cards.add(new Card(nextCard++, inviter.id, 100, 300, 0));
                }
            }
        }
        return acc;
    }

    private Account byInvite(String code) {
        for (Account a : accounts.values()) if (a.inviteCode.equals(code)) return a;
        return null;
    }

    private Account registered(String mobile) {
        Account acc = byMobile(mobileOf(mobile));
        if (acc == null) throw new ApiError(1, "该手机号尚未注册");
        return acc;
    }

    /** Finds or creates the account for mobile; loginType 1 existing, 2 new. */
    private Reply login(String mobile, String invite) {
        Account acc = byMobile(mobile);
        int type = acc == null ? 2 : 1;
        if (acc == null) acc = create(mobile, invite);
        return new Reply(0, type == 2 ? "注册成功" : "登录成功", loginInfo(acc, type), 0);
    }

    private Reply smsLogin(Req r) {
        String mobile = mobileOf(r.p("Mobile"));
        checkSms(mobile, r.p("Code"), true);
        return login(mobile, r.p("InviteCode"));
    }

    /** PwdLoginBean: Mobile and the md5 Password. */
    private Reply passwordLogin(Req r) {
        String mobile = r.any("Mobile").trim();
        String pwd = r.any("Password").trim();
        Account acc = byMobile(mobile);
        if (acc == null || (acc.pwd != null && !acc.pwd.equalsIgnoreCase(pwd))) throw new ApiError(1, "账号或密码错误");
        if (acc.pwd == null) throw new ApiError(1, "该账号尚未设置密码，请使用验证码登录");
        return new Reply(0, "登录成功", loginInfo(acc, 1), 0);
    }

    /** The carrier stand-in hands the token "ONEKEY:<mobile>" for this device's number. */
    private Reply oneKeyLogin(Req r) {
        String token = r.any("Code").trim();
        if (!token.startsWith("ONEKEY:") || !MOBILE.matcher(token.substring(7)).matches()) {
            throw new ApiError(1, "一键登录失败，请使用其他方式登录");
        }
        return login(token.substring(7), r.p("InviteCode"));
    }

    private static String openidOf(String code) {
        // The code is not exchanged with WeChat: the openid is read straight from the text after
        // "WXCODE:". A real WeChat OAuth code is opaque and gives an openid only through WeChat's
        // access-token exchange.
        if (code == null || !code.trim().startsWith("WXCODE:") || code.trim().length() <= 7) throw new ApiError(1, "微信授权失败，请重试");
        return code.trim().substring(7);
    }

    private Account byOpenid(String openid) {
        for (Account a : accounts.values()) if (openid.equals(a.openid)) return a;
        return null;
    }

    /** Known openid: logs in. Unknown: a sessionId that API_WECHAT_BIND_MOBILE takes with a phone. */
    private Reply wechatLogin(Req r) {
        String openid = openidOf(r.p("code"));
        Account acc = byOpenid(openid);
        if (acc != null) return new Reply(0, "登录成功", loginInfo(acc, 1), 0);
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) sid.append(String.format("%02x", x & 0xff));
        wxSessions.put(sid.toString(), new String[]{openid, String.valueOf(System.currentTimeMillis() + SESSION_TTL)});
        return new Reply(0, "请绑定手机号", map("sessionId", sid.toString(), "loginType", 3), 0);
    }

    private Reply wechatBindMobile(Req r) {
        String[] sess = wxSessions.get(r.any("SessionId"));
        if (sess == null || Long.parseLong(sess[1]) < System.currentTimeMillis()) throw new ApiError(1, "微信授权已过期，请重新登录");
        String mobile = mobileOf(r.p("mobile"));
        Account acc = byMobile(mobile);
        if (acc != null && acc.openid != null && !acc.openid.equals(sess[0])) throw new ApiError(1, "该手机号已绑定其他微信");
        Account other = byOpenid(sess[0]);
        if (other != null && other != acc) throw new ApiError(1, "该微信已绑定其他账号");
        checkSms(mobile, r.p("code"), true);
        wxSessions.remove(r.any("SessionId"));
        Reply rep = login(mobile, r.p("InviteCode"));
        byMobile(mobile).openid = sess[0];
        return rep;
    }

    private Reply wechatBind(Req r) {
        Account acc = r.need();
        String openid = openidOf(r.p("code"));
        if (acc.openid != null) throw new ApiError(1, "该账号已绑定微信");
        if (byOpenid(openid) != null) throw new ApiError(1, "该微信已绑定其他账号");
        acc.openid = openid;
        return Reply.msg("绑定成功");
    }

    private Reply wechatUnbind(Req r) {
        Account acc = r.need();
        if (!acc.mobile.equals(r.any("mobile").trim())) throw new ApiError(1, "手机号与当前账号不一致");
        if (acc.openid == null) throw new ApiError(1, "该账号尚未绑定微信");
        acc.openid = null;
        return Reply.msg("解绑成功");
    }

    /** A new account's first call grants the welcome cards and queues the customer-service dialog. */
    private Reply checkBonus(Req r) {
        Account acc = r.need();
        if (!acc.bonusPending) throw new ApiError(1, "暂无可领取的奖励");
        acc.bonusPending = false;
        acc.serviceDialog = true;
        cards.add(new Card(nextCard++, acc.id, 30, 100, 0));
        cards.add(new Card(nextCard++, acc.id, 66, 300, 0));
        return Reply.msg("新人礼包已发放");
    }

    /** Code 0 (the app then shows the bonus dialog) once after the welcome bonus; 1 otherwise. */
    private Reply customerService(Req r) {
        Account acc = r.need();
        if (!acc.serviceDialog) throw new ApiError(1, "暂无消息");
        acc.serviceDialog = false;
        return Reply.ok(map("serviceWechat", serviceImage()));
    }

    private static String pwdOf(String p) {
        if (p == null || !MD5.matcher(p.trim()).matches()) throw new ApiError(1, "密码格式不正确");
        return p.trim().toLowerCase(Locale.ROOT);
    }

    private Reply firstSetPwd(Req r) {
        Account acc = r.need();
        if (acc.pwd != null) throw new ApiError(1, "已设置过密码，请在设置中修改");
        acc.pwd = pwdOf(r.p("Password"));
        return Reply.msg("密码设置成功");
    }

    private Reply resetPwd(Req r) {
        Account acc = registered(r.p("Mobile"));
        String pwd = pwdOf(r.p("Password"));
        checkSms(acc.mobile, r.p("Code"), true);
        acc.pwd = pwd;
        return Reply.msg("密码重置成功");
    }

    /** ReqChangePwd: OldPassword and NewPassword, both md5. */
    private Reply changePwd(Req r) {
        Account acc = r.need();
        String oldPwd = r.p("OldPassword"), newPwd = r.p("NewPassword");
        if (acc.pwd == null) throw new ApiError(1, "尚未设置密码，请先通过忘记密码设置");
        if (oldPwd == null || !acc.pwd.equalsIgnoreCase(oldPwd.trim())) throw new ApiError(1, "原密码错误");
        String np = pwdOf(newPwd);
        if (np.equals(acc.pwd)) throw new ApiError(1, "新密码不能与原密码相同");
        acc.pwd = np;
        return Reply.msg("修改密码成功");
    }

    private Reply unregister(Req r) {
        Account acc = r.need();
        checkSms(acc.mobile, r.p("Code"), true);
        accounts.remove(acc.id);
        cards.removeIf(c -> c.owner == acc.id);
        orders.values().removeIf(o -> o.owner == acc.id);
        return Reply.msg("注销账号成功");
    }

    private String serviceImage() { return base + "/static/img.png?qr=service"; }

    private Map<String, Object> loginInfo(Account a, int loginType) {
        return map("accountId", String.valueOf(a.id), "headImgUrl", base + "/static/img.png?u=" + a.id, "loginType", loginType,
                "nickName", a.nickName, "phone", a.mobile, "serviceWechat", serviceImage(), "vipEndTime", vipEnd(a),
                "vipEndTime1", vipEnd(a), "vipLevel", a.level());
    }

    private static String vipEnd(Account a) { return a.level() == 0 ? "" : DAY.format(Instant.ofEpochMilli(a.vipEnd)); }

    private Map<String, Object> userInfo(Account a) {
        return map("autoVipType", "0", "bindType", 0, "duration", a.level() == 0 ? "" : String.valueOf(a.vipDuration),
                "headImgUrl", base + "/static/img.png?u=" + a.id, "invitationCount", Math.min(a.taskMobiles.size(), TASK_GOAL),
                "invitationCountMax", TASK_GOAL, "isBindWeChat", a.openid != null, "isPwd", a.pwd != null,
                "nickName", a.nickName, "phone", a.mobile, "serviceWechat", serviceImage(), "vipEndTime", vipEnd(a),
                "vipEndTime1", vipEnd(a), "vipLevel", a.level(), "vipLevel1", a.level(), "vipall", 0);
    }

    // ---- home navigation ----

    private Reply getNav(Req r) {
        List<Integer> sel = new ArrayList<>();
        if (r.account != null && r.account.nav != null) sel.addAll(r.account.nav);
        else cat.nav.getAsJsonArray("defaultSelected").forEach(e -> sel.add(e.getAsInt()));
        Map<Integer, JsonObject> all = navEntries();
        List<Object> selected = new ArrayList<>();
        for (int id : sel) if (all.containsKey(id)) selected.add(navItem(all.get(id), true));
        List<Object> rank = new ArrayList<>(), func = new ArrayList<>();
        cat.nav.getAsJsonArray("rank").forEach(e -> rank.add(navItem(e.getAsJsonObject(), sel.contains(i(e.getAsJsonObject(), "id")))));
        cat.nav.getAsJsonArray("func").forEach(e -> func.add(navItem(e.getAsJsonObject(), sel.contains(i(e.getAsJsonObject(), "id")))));
        return Reply.ok(map("selectedNavigation", selected, "rankNavigation", rank, "funcNavigation", func));
    }

    private Map<Integer, JsonObject> navEntries() {
        Map<Integer, JsonObject> all = new LinkedHashMap<>();
        for (String g : new String[]{"rank", "func"}) cat.nav.getAsJsonArray(g).forEach(e -> all.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
        return all;
    }

    private Map<String, Object> navItem(JsonObject e, boolean selected) {
        return map("id", i(e, "id"), "name", s(e, "name"), "icon", base + "/static/img.png?nav=" + i(e, "id"), "select", selected);
    }

    /** Body: the selected ids as a JSON-style list, e.g. "[1, 2, 3]"; 3 to 7 known ids, no repeats. */
    private Reply setNav(Req r) {
        Account acc = r.need();
        if (r.bodyJson == null || !r.bodyJson.isJsonArray()) throw new ApiError(1, "编辑失败");
        List<Integer> ids = new ArrayList<>();
        Map<Integer, JsonObject> all = navEntries();
        for (JsonElement e : r.bodyJson.getAsJsonArray()) {
            int id;
            try { id = e.getAsInt(); } catch (RuntimeException x) { throw new ApiError(1, "编辑失败"); }
            if (!all.containsKey(id) || ids.contains(id)) throw new ApiError(1, "编辑失败");
            ids.add(id);
        }
        if (ids.size() < 3) throw new ApiError(1, "金刚区不能小于3个");
        if (ids.size() > 7) throw new ApiError(1, "最多添加7个自定义功能");
        acc.nav = ids;
        return Reply.msg("保存成功");
    }

    // ---- search logs ----

    private Reply searchLogs(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object[] l : r.need().logs) out.add(map("id", l[0], "log", l[1]));
        return Reply.ok(out, out.size());
    }

    private Reply recordSearch(Req r) {
        Account acc = r.need();
        String key = r.any("key").trim();
        if (key.isEmpty()) throw new ApiError(1, "搜索内容不能为空");
        acc.logs.removeIf(l -> l[1].equals(key));
        acc.logs.add(0, new Object[]{nextLog++, key});
        while (acc.logs.size() > MAX_LOGS) acc.logs.remove(acc.logs.size() - 1);
        return Reply.msg("success");
    }

    private Reply deleteSearchLogs(Req r) {
        Account acc = r.need();
        List<Integer> ids = new ArrayList<>();
        for (String p : r.any("ids").split(",")) if (!p.isBlank()) ids.add(BackendServer.toInt(p, -1));
        if (ids.isEmpty()) throw new ApiError(1, "请选择要删除的记录");
        int before = acc.logs.size();
        acc.logs.removeIf(l -> ids.contains((Integer) l[0]));
        if (acc.logs.size() == before) throw new ApiError(1, "删除失败，记录不存在");
        return Reply.msg("删除成功");
    }

    // ---- collections ----

    boolean isCollected(Account acc, String ref) { return acc.hasCollected(ref); }

    /** Used by the detail page's collect link. */
    void collect(Account acc, String ref, boolean on) {
        if (cat.byRef(ref) == null || !MODULES.containsKey(ref.split("-")[0])) return;
        if (on && !acc.hasCollected(ref)) acc.collects.add(new Collect(nextCollect++, ref, System.currentTimeMillis()));
        if (!on) acc.collects.removeIf(c -> c.ref.equals(ref));
    }

    private Reply collections(Req r, String kind) {
        Account acc = r.need();
        int category = r.i("categoryId", 0);
        List<Collect> list = new ArrayList<>();
        for (Collect c : acc.collects) {
            JsonObject rec = cat.byRef(c.ref);
            if (c.kind().equals(kind) && rec != null && (category == 0 || i(rec, "categoryId") == category)) list.add(c);
        }
        // order 2: oldest first; anything else newest first.
        list.sort((x, y) -> r.i("order", 1) == 2 ? Long.compare(x.id, y.id) : Long.compare(y.id, x.id));
        List<Object> out = new ArrayList<>();
        for (Collect c : Catalog.page(list, r.i("pageIndex", 1), r.i("pageSize", 30))) out.add(collectItem(r, c));
        return Reply.ok(out, list.size());
    }

    private JsonObject collectItem(Req r, Collect c) {
        JsonObject rec = cat.byRef(c.ref);
        String when = Catalog.TIME.format(Instant.ofEpochMilli(c.time));
        Object cid = c.kind().equals("topic") ? String.valueOf(c.id) : c.id;
        switch (c.kind()) {
            case "expert": {
                boolean live = cat.lives.stream().anyMatch(l -> i(l, "authorId") == i(rec, "id") && i(l, "status") == 2);
                return out(rec, "collectionId", cid, "collCreateTime", when, "liveStatus", live ? 1 : 0, "roomId", "",
                        "qrCodeLink", base + "/static/img.png?qr=" + s(rec, "id"));
            }
            case "goods":
                return out(rec, "collectionId", cid, "collCreateTime", when, "proTitle", s(rec, "title"), "proLogo", s(rec, "logo"),
                        "proPrice", d(rec, "price"), "proCostPrice", d(rec, "maxPrice"), "profrom", i(rec, "proFrom"),
                        "profromstr", new String[]{"京东", "淘宝", "小店", "天猫", "苏宁", "考拉"}[Math.max(0, Math.min(5, i(rec, "proFrom")))],
                        "proShop", i(rec, "shopId"), "proCategory", i(rec, "categoryId"), "proCode", s(rec, "proId"),
                        "commissionPrice", Math.round(d(rec, "price") * d(rec, "commissionRate")) / 100.0, "isAweme", 1,
                        "commissionRate", d(rec, "commissionRate") / 100,
                        "isLive", d(rec, "liveVolume") > 0 ? 1 : 0, "author30Day", i(rec, "authorCount"), "views30Day", i(rec, "views"),
                        "timeUnix", Catalog.now(), "onlineTime", "2021-06-01", "updateTime", when);
            case "video": {
                List<Object> words = new ArrayList<>();
                List<String> plain = new ArrayList<>();
                rec.getAsJsonArray("hotword").forEach(w -> { words.add(map("name", w.getAsString(), "value", "1")); plain.add(w.getAsString()); });
                // The app shows this reply's releaseTime as it comes, so it is sent in display form.
                String released = Catalog.MINUTE.format(Instant.ofEpochSecond(rec.get("releaseTime").getAsLong()));
                return out(rec, "collectionId", cid, "collCreateTime", when, "hotWord", String.join(",", plain), "hotWordLst", words,
                        "isDelete", 0, "cityId", "", "releaseTime", released);
            }
            case "music": {
                List<Object> hot = new ArrayList<>();
                for (JsonObject v : cat.videos) {
                    if (!s(v, "musicId").equals(s(rec, "musicId"))) continue;
                    hot.add(map("awemeId", s(v, "awemeId"), "favoriteCount", d(v, "favoriteCount"),
                            "isCollect", isCollected(r.account, "video-" + s(v, "id")) ? 1 : 0, "thumPic", s(v, "thumPic"), "url", s(v, "url")));
                }
                return out(rec, "collectionId", cid, "collCreateTime", when, "author", s(rec, "authorName"), "hotTop", hot);
            }
            default:
                return out(rec, "collectionId", cid, "collCreateTime", when, "hotTop", cat.topicVideos(r, rec, 3));
        }
    }

    /** CollectId is the collection id (products send their proId); Module picks the kind. */
    private Reply cancelCollection(Req r) {
        Account acc = r.need();
        String id = r.any("CollectId").trim();
        int module = r.i("Module", 0);
        String kind = null;
        for (Map.Entry<String, Integer> e : MODULES.entrySet()) if (e.getValue() == module) kind = e.getKey();
        final String k = kind;
        boolean removed = acc.collects.removeIf(c -> (k == null || c.kind().equals(k))
                && (String.valueOf(c.id).equals(id) || ("goods".equals(c.kind()) && c.ref.equals("goods-" + id))));
        if (!removed) throw new ApiError(1, "取消收藏失败");
        return Reply.msg("取消收藏成功");
    }

    // ---- invitation task ----

    private Map<String, Object> task(Account a) {
        long left = a.taskStatus() == 0 ? Math.max(0, (a.taskEnd - System.currentTimeMillis()) / 1000) : 0;
        List<String> masked = new ArrayList<>();
        for (String m : a.taskMobiles) masked.add(m.substring(0, 3) + "****" + m.substring(7));
        return map("beginTime", a.taskBegin == 0 ? "" : Catalog.TIME.format(Instant.ofEpochMilli(a.taskBegin)),
                "endTime", a.taskEnd == 0 ? "" : Catalog.TIME.format(Instant.ofEpochMilli(a.taskEnd)),
                "invitationCount", Math.min(a.taskMobiles.size(), TASK_GOAL), "invitationMobileList", masked,
                "remainingSecond", (int) left, "status", a.taskStatus(), "uid", (int) a.id);
    }

    /** Test-only: the account's invitation task (started now if never started) runs out of time. */
    Map<String, Object> expireTask(String mobile) {
        Account acc = byMobile(mobile);
        if (acc == null) throw new ApiError(1, "账号不存在");
        if (acc.taskBegin == 0) acc.taskBegin = System.currentTimeMillis() - TASK_MS;
        acc.taskEnd = System.currentTimeMillis() - 1000;
        return task(acc);
    }

    private Reply restartTask(Req r) {
        Account acc = r.need();
        int st = acc.taskStatus();
        if (st == 0) throw new ApiError(1, "邀请任务进行中");
        if (st == 1) throw new ApiError(1, "邀请任务已完成");
        acc.taskBegin = System.currentTimeMillis();
        acc.taskEnd = acc.taskBegin + TASK_MS;
        acc.taskMobiles.clear();
        acc.taskRewarded = false;
        return Reply.ok(task(acc));
    }

    // ---- VIP, orders, cards ----

    private JsonObject tier(int type) {
        for (JsonElement e : cat.vip.getAsJsonArray("tiers")) if (i(e.getAsJsonObject(), "type") == type) return e.getAsJsonObject();
        return null;
    }

    private static int rankOf(JsonObject tier) { return tier == null ? 0 : i(tier, "rank"); }

    /** Plans of one tier: price = monthly × months × rate; a bought plan starts now or extends the same tier;
     *  status 1 = can be bought (tier not below the user's), 0 = not; disCount = the rate ("0.9"), shown as 9折. */
    private List<Map<String, Object>> plans(Account acc, int type, int maxMonths) {
        JsonObject t = tier(type);
        if (t == null) throw new ApiError(1, "会员类型不正确");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : cat.vip.getAsJsonArray("plans")) {
            int months = i(e.getAsJsonObject(), "duration");
            double rate = d(e.getAsJsonObject(), "rate");
            if (months > maxMonths) continue;
            double market = d(t, "monthly") * months, pay = Math.round(market * rate);
            out.add(map("duration", months, "marketPrice", market, "ratePrice", pay, "payAmount", pay,
                    "dayPrice", Math.round(pay / (30.0 * months) * 100) / 100.0,
                    "disCount", rate >= 1 ? "" : String.valueOf(rate), "description", s(t, "name") + months + "个月",
                    "give", "", "balance", 0, "status", rankOf(t) >= rankOf(tier(acc.level())) ? 1 : 0, "sumRatePrice", market - pay,
                    "endTime", DAY.format(endAfter(acc, type, months))));
        }
        return out;
    }

    private static Instant endAfter(Account acc, int type, int months) {
        long from = acc.level() == type ? acc.vipEnd : System.currentTimeMillis();
        return Instant.ofEpochMilli(from).atZone(CN).plusMonths(months).toInstant();
    }

    private Map<String, Object> plan(Account acc, int type, int months) {
        for (Map<String, Object> p : plans(acc, type, Integer.MAX_VALUE)) if ((int) p.get("duration") == months) return p;
        throw new ApiError(1, "套餐不存在");
    }

    private Reply vipPrice(Req r) {
        Account acc = r.need();
        List<Map<String, Object>> list = plans(acc, r.i("VipType", 0), r.i("VipData", 12));
        return Reply.ok(list, list.size());
    }

    /** Unused cards of the user that the plan (VipType, duration) reaches; count = how many. */
    private Reply usableCoupons(Req r) {
        Account acc = r.need();
        Double price = null;
        if (tier(r.i("VipType", 0)) != null) {
            try { price = (Double) plan(acc, r.i("VipType", 0), r.i("duration", 12)).get("payAmount"); } catch (ApiError ignored) { }
        }
        List<Object> out = new ArrayList<>();
        for (Card c : cards) {
            if (c.owner == acc.id && c.status == 0 && (price == null || c.enough <= price)) {
                out.add(map("amount", c.amount, "enough", c.enough, "id", c.id, "status", c.status, "type", 1, "ischeck", false));
            }
        }
        return Reply.ok(out, out.size());
    }

    /** Creates an unpaid order. Only POST /_test/pay?orderId= marks it paid. */
    private Reply pay(Req r, String channel) {
        Account acc = r.need();
        int type = r.i("VipType", 0), months = BackendServer.toInt(r.p("Duration"), 0);
        JsonObject t = tier(type);
        if (t == null) throw new ApiError(1, "会员类型不正确");
        if (rankOf(tier(acc.level())) > rankOf(t)) throw new ApiError(1, "当前会员等级高于所选套餐，无法购买");
        double price = (Double) plan(acc, type, months).get("payAmount");
        int couponId = r.i("Couponid", 0);
        double discount = 0;
        if (couponId > 0) {
            Card c = cards.stream().filter(x -> x.id == couponId && x.owner == acc.id && x.status == 0).findFirst().orElse(null);
            if (c == null || c.enough > price) throw new ApiError(1, "优惠券不可用");
            discount = c.amount;
        }
        double amount = Math.round((price - discount) * 100) / 100.0, sent;
        try { sent = Double.parseDouble(r.any("PayAmount").trim()); } catch (NumberFormatException e) { sent = -1; }
        if (Math.abs(sent - amount) > 0.005) throw new ApiError(1, "支付金额有误，请重新选择套餐");
        String id = "VO" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(ZonedDateTime.now(CN)) + String.format("%04d", nextOrder++);
        orders.put(id, new Order(id, channel, acc.id, type, months, couponId, amount));
        System.out.println("[backend] order " + id + " (" + channel + ", " + amount + ") created, unpaid");
        String subject = r.any("OrderName").isBlank() ? s(t, "name") : r.any("OrderName");
        if (channel.equals("alipay")) {
            // This order string has no sign, sign_type or biz_content, and total_amount and
            // subject sit at the top level. A real Alipay app-pay order string carries those two
            // inside biz_content and is signed with the merchant key, so the Alipay SDK would not
            // accept this one.
            String body = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + amount
                    + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8);
            return Reply.ok(map("OrderId", id, "body", body));
        }
        String nonce = Long.toHexString(rnd.nextLong()), ts = String.valueOf(Catalog.now());
        // appid is a fixed text and prepayid is built from the order id rather than returned by
        // WeChat's unified order. sign is BackendServer.hmac over the order id, nonce and
        // timestamp only, unlike WeChat Pay, whose APP payment sign covers the sorted appid,
        // partnerid, prepayid, package, noncestr and timestamp fields with the merchant key.
        return Reply.ok(map("OrderId", id, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "standin", "prepayid", "wx" + id,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", BackendServer.hmac(id + nonce + ts)));
    }

    Map<String, Object> markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new ApiError(1, "订单不存在");
        if (o.paid) throw new ApiError(1, "订单已支付");
        Account acc = accounts.get(o.owner);
        if (acc == null) throw new ApiError(1, "账号不存在");
        o.paid = true;
        acc.vipEnd = endAfter(acc, o.vipType, o.months).toEpochMilli();
        acc.vipLevel = o.vipType;
        acc.vipDuration = o.months;
        for (Card c : cards) if (c.id == o.couponId && c.owner == acc.id) c.status = 1;
        return map("orderId", o.id, "accountId", String.valueOf(acc.id), "vipLevel", acc.level(), "vipEndTime", vipEnd(acc));
    }

    private Reply vipRights(Req r) {
        r.need();
        Map<String, Object> out = new LinkedHashMap<>();
        String[][] lists = {{"listfree", "0"}, {"listHalloween", "3"}, {"listvip", "4"}, {"listsvipPersonal", "5"}, {"listsvip", "1"}, {"listplusvip", "2"}};
        for (String[] l : lists) {
            int type = Integer.parseInt(l[1]), rank = rankOf(tier(type));
            List<Object> rights = new ArrayList<>();
            for (JsonElement e : cat.vip.getAsJsonArray("rights")) {
                JsonObject x = e.getAsJsonObject();
                boolean has = rank >= i(x, "minRank");
                int visits = has ? i(x, "visits") * (rank + 1) : 0;
                // The app lists each module with its sub-rights; a sub-right's permission is "true",
                // "false" (shown as icons) or a limit text shown as it stands.
                List<Object> sub = new ArrayList<>();
                sub.add(map("id", i(x, "id") * 10 + 1, "moduleName", "查看" + s(x, "moduleName"), "permission", has ? "true" : "false",
                        "vipLevel", type, "isMenu", 0, "subList", new ArrayList<>()));
                sub.add(map("id", i(x, "id") * 10 + 2, "moduleName", "每日查看次数", "permission", has ? visits + "次/天" : "false",
                        "vipLevel", type, "isMenu", 0, "subList", new ArrayList<>()));
                rights.add(map("id", i(x, "id"), "moduleName", s(x, "moduleName"), "icon", base + "/static/img.png?right=" + i(x, "id"),
                        "numberofvisits", visits, "permission", has ? "true" : "false", "cycle", "天",
                        "limitType", 1, "ownerMinLevel", i(x, "minRank"), "owner", has, "vipLevel", type, "sort", i(x, "id"),
                        "path", s(x, "path"), "topNum", 0, "isMenu", 1, "subList", sub));
            }
            out.put(l[0], rights);
        }
        return Reply.ok(out);
    }

    /** The user's cards, newest first; listing marks them read (GetNoReadCouponCount). */
    private Reply giveList(Req r) {
        Account acc = r.need();
        List<Card> mine = new ArrayList<>();
        for (int n = cards.size() - 1; n >= 0; n--) if (cards.get(n).owner == acc.id) mine.add(cards.get(n));
        List<Object> out = new ArrayList<>();
        for (Card c : Catalog.page(mine, r.i("page", 1), r.i("size", 30))) {
            c.unread = false;
            out.add(map("amount", c.amount, "enough", c.enough, "id", c.id, "isGive", c.isGive, "status", c.status, "type", 1));
        }
        return Reply.ok(out, mine.size());
    }

    /** Gives an unused, giftable card to the account registered on an 11-digit mobile. */
    private Reply giveDiscount(Req r) {
        Account acc = r.need();
        String mobile = mobileOf(r.p("Mobile"));
        int id = BackendServer.toInt(r.p("Id"), -1);
        Card c = cards.stream().filter(x -> x.id == id && x.owner == acc.id).findFirst().orElse(null);
        if (c == null) throw new ApiError(1, "卡券不存在");
        if (c.status != 0) throw new ApiError(1, "该卡券已使用");
        if (c.isGive != 0) throw new ApiError(1, "该卡券不可转赠");
        Account to = byMobile(mobile);
        if (to == null) throw new ApiError(1, "受赠方手机号尚未注册");
        if (to == acc) throw new ApiError(1, "不能赠送给自己");
        c.owner = to.id;
        c.isGive = 1;
        c.unread = true;
        return Reply.msg("赠送成功");
    }
}
