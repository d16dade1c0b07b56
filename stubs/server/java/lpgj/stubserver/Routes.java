// 应用服务器的替身（依据应用的调用方编写）：路由表的通用操作（list/get/add/edit/delete）和几个要计算的路由。
package lpgj.stubserver;

import com.google.gson.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Routes {

    /** 一次调用：路由、它的数据表、合并后的参数（不分大小写）与请求头里的 Userid。 */
    static final class Call {
        final JsonObject route;
        final Store.Table t;
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final String userId;
        final Store st;

        Call(Store st, JsonObject route, Map<String, String> params, String userId) {
            this.route = route;
            this.st = st;
            this.t = st.table(opt(route, "table", "user"));
            this.p.putAll(params);
            this.userId = userId == null ? "" : userId.trim();
        }

        /** 参数值；缺失、空白、"null" 都是 ""。 */
        String get(String key) {
            String v = p.get(key);
            return Store.blank(v) ? "" : v;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Function<Call, JsonObject>> OPS = new HashMap<>();

    static {
        OPS.put("list", c -> ok(c, "查询成功", wrap(c, select(c, true))));
        OPS.put("add", Routes::add);
        OPS.put("get", Routes::byKey);
        OPS.put("edit", Routes::byKey);
        OPS.put("delete", Routes::byKey);
        OPS.put("login", Routes::login);
        OPS.put("signout", Routes::signout);
        OPS.put("forgetFirstStep", Routes::forgetFirstStep);
        OPS.put("forgetSetPwd", c -> setPassword(c, byNameAndPhone(c), "用户名与手机号不匹配", "密码重置成功"));
        OPS.put("updatePassword", Routes::updatePassword);
        OPS.put("one", c -> {
            List<JsonObject> rows = select(c, true);
            return rows.isEmpty() ? fail(opt(c.route, "empty", "未找到记录")) : ok(c, "查询成功", wrap(c, rows.subList(0, 1)));
        });
        OPS.put("bookingAddVis", Routes::bookingAddVis);
    }

    static JsonObject run(Store st, JsonObject route, Map<String, String> params, String userId) {
        Function<Call, JsonObject> op = OPS.get(opt(route, "op", "list"));
        if (op == null) {
            throw new IllegalStateException("未知操作 " + opt(route, "op", ""));
        }
        Call c = new Call(st, route, params, userId);
        // map：参数值换成表里的值（如 "1" → "审核通过"），在 alias 之前
        for (Map.Entry<String, JsonElement> m : obj(route, "map").entrySet()) {
            JsonObject to = m.getValue().getAsJsonObject();
            if (to.has(c.get(m.getKey()))) {
                c.p.put(m.getKey(), to.get(c.get(m.getKey())).getAsString());
            }
        }
        if (route.has("alias")) {
            for (Map.Entry<String, JsonElement> a : route.getAsJsonObject("alias").entrySet()) {
                if (!c.get(a.getKey()).isEmpty() && c.get(a.getValue().getAsString()).isEmpty()) {
                    c.p.put(a.getValue().getAsString(), c.get(a.getKey()));
                }
            }
        }
        // via：由另一表的一行补出参数（如由 BookingId 得 AccountId）
        if (route.has("via")) {
            JsonObject via = route.getAsJsonObject("via");
            Store.Table vt = st.table(opt(via, "table", ""));
            JsonObject vr = vt.find(vt.key, c.get(vt.key));
            String col = opt(via, "copy", "");
            c.p.put(col, vr == null ? "-" : Store.str(vr.get(col)));
        }
        return op.apply(c);
    }

    // ---------- 通用操作 ----------

    private static JsonObject add(Call c) {
        JsonObject row = new JsonObject();
        lookup(c, row);
        write(c, row);
        String owner = opt(c.route, "owner", "");
        if (!owner.isEmpty() && !c.userId.isEmpty() && Store.blank(Store.str(row.get(owner)))) {
            c.t.put(row, owner, c.userId);
        }
        row.add(c.t.key, c.t.newKey());
        for (Map.Entry<String, JsonElement> e : obj(c.route, "number").entrySet()) {
            row.addProperty(e.getKey(), e.getValue().getAsString() + Store.str(row.get(c.t.key)));
        }
        c.t.rows.add(c.t.fill(row));
        return ok(c, "添加成功", wrap(c, List.of(row)));
    }

    /** get、edit、delete：按主键参数（及 where、owner）找一行。 */
    private static JsonObject byKey(Call c) {
        List<JsonObject> rows = select(c, false);
        if (rows.isEmpty()) {
            return fail(opt(c.route, "empty", "未找到记录"));
        }
        String op = opt(c.route, "op", "get");
        if ("edit".equals(op)) {
            write(c, rows.get(0));
        } else if ("delete".equals(op)) {
            c.t.rows.remove(rows.get(0));
        }
        String msg = "edit".equals(op) ? "修改成功" : "delete".equals(op) ? "删除成功" : "查询成功";
        JsonElement data = wrap(c, rows.subList(0, 1));
        // counts：{字段: [表, 列]}，该表中列等于本行主键的行数
        for (Map.Entry<String, JsonElement> e : obj(c.route, "counts").entrySet()) {
            String table = e.getValue().getAsJsonArray().get(0).getAsString();
            String col = e.getValue().getAsJsonArray().get(1).getAsString();
            String id = Store.str(rows.get(0).get(c.t.key));
            long n = c.st.table(table).rows.stream().filter(r -> Store.str(r.get(col)).equals(id)).count();
            (data.isJsonArray() ? data.getAsJsonArray().get(0) : data).getAsJsonObject().addProperty(e.getKey(), n);
        }
        return ok(c, msg, data);
    }

    /** lookup：[{table, param, copy:{列: 源列}}]，按请求参数找源表主键相等的一行，把它的值抄进新行。 */
    private static void lookup(Call c, JsonObject row) {
        for (JsonElement l : c.route.has("lookup") ? c.route.getAsJsonArray("lookup") : new JsonArray()) {
            JsonObject spec = l.getAsJsonObject();
            Store.Table src = c.st.table(opt(spec, "table", ""));
            JsonObject from = src.find(src.key, c.get(opt(spec, "param", src.key)).trim());
            for (Map.Entry<String, JsonElement> e : from == null ? Set.<Map.Entry<String, JsonElement>>of() : obj(spec, "copy").entrySet()) {
                JsonElement v = from.get(e.getValue().getAsString());
                row.add(e.getKey(), v == null ? new JsonPrimitive("") : v.deepCopy());
            }
        }
    }

    /** 请求参数中指名了列的（主键除外）写进行，再写 where 与 set 的固定值（"{now}"、"{today}" 换成当前时间、日期）。 */
    private static void write(Call c, JsonObject row) {
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            String col = c.t.column(e.getKey());
            if (col != null && !col.equals(c.t.key)) {
                c.t.put(row, col, e.getValue());
            }
        }
        for (String fixed : new String[]{"where", "set"}) {
            for (Map.Entry<String, JsonElement> e : obj(c.route, fixed).entrySet()) {
                String v = Store.str(e.getValue());
                String now = "{now}".equals(v) ? "yyyy-MM-dd HH:mm:ss" : "{today}".equals(v) ? "yyyy-MM-dd" : null;
                row.add(e.getKey(), now == null ? e.getValue().deepCopy() : new JsonPrimitive(new SimpleDateFormat(now).format(new Date())));
            }
        }
    }

    /**
     * 选出符合条件的行。byParams 为真时每个指名了列的请求参数都是条件（列在 like 中则包含匹配，否则相等），
     * 否则只按主键；另加 where 的固定条件和 owner 列等于请求头 Userid。
     */
    private static List<JsonObject> select(Call c, boolean byParams) {
        Map<String, String> conds = new TreeMap<>();
        Set<String> skip = lower(c.route, "ignore");
        Collections.addAll(skip, "pageindex", "pagesize");
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            String col = c.t.column(e.getKey());
            if (col != null && !Store.blank(e.getValue()) && !skip.contains(e.getKey().toLowerCase()) && (byParams || col.equals(c.t.key))) {
                conds.put(col, e.getValue().trim());
            }
        }
        for (Map.Entry<String, JsonElement> e : obj(c.route, "where").entrySet()) {
            conds.put(e.getKey(), Store.str(e.getValue()));
        }
        if (c.route.has("owner") && !c.userId.isEmpty()) {
            conds.put(c.route.get("owner").getAsString(), c.userId);
        }
        Set<String> like = lower(c.route, "like");
        // range：{param, min, max}，min ≤ 参数 < max（max 空为不设上限）
        JsonObject range = obj(c.route, "range");
        return c.t.rows.stream().filter(row -> range.size() == 0 || inRange(c.get(opt(range, "param", "")), row, range)).filter(row -> conds.entrySet().stream().allMatch(k -> like.contains(k.getKey().toLowerCase())
                ? Store.str(row.get(k.getKey())).contains(k.getValue()) : Store.str(row.get(k.getKey())).equals(k.getValue())))
                .collect(Collectors.toList());
    }

    /** 按 wrap 包装：array（默认）、object（第一行）、paged（[{PageCount,TotalCount,list:[…]}]）、pagedObject（不套数组）。 */
    private static JsonElement wrap(Call c, List<JsonObject> rows) {
        String wrap = opt(c.route, "wrap", "array");
        int total = rows.size();
        int size = Math.max(1, toInt(c.get("PageSize"), 10));
        if (c.route.has("page") && c.route.get("page").getAsBoolean()) {
            int from = Math.max(0, (toInt(c.get("PageIndex"), 1) - 1) * size);
            rows = rows.subList(Math.min(from, total), Math.min(from + size, total));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(project(c.route.get("fields"), row, obj(c.route, "defaults")));
        }
        if ("object".equals(wrap)) {
            return list.size() > 0 ? list.get(0) : project(c.route.get("fields"), c.t.fill(new JsonObject()), obj(c.route, "defaults"));
        }
        if (!wrap.startsWith("paged")) {
            return list;
        }
        JsonObject page = new JsonObject();
        page.addProperty("PageCount", (total + size - 1) / size);
        page.addProperty("TotalCount", total);
        page.add(opt(c.route, "list", "list"), list);
        JsonArray one = new JsonArray();
        one.add(page);
        return "pagedObject".equals(wrap) ? page : one;
    }

    /** fields 的一项："名"，"名=列"，或 {"名": [子项…]}（嵌套对象）；缺的字段取 defaults 或 ""。没有 fields 时给整行。 */
    static JsonElement project(JsonElement spec, JsonObject row, JsonObject defaults) {
        if (spec == null || !spec.isJsonArray()) {
            return row.deepCopy();
        }
        JsonObject out = new JsonObject();
        for (JsonElement f : spec.getAsJsonArray()) {
            if (f.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : f.getAsJsonObject().entrySet()) {
                    out.add(e.getKey(), project(e.getValue(), row, defaults));
                }
                continue;
            }
            String[] nameCol = f.getAsString().split("=", 2);
            JsonElement v = row.get(nameCol[nameCol.length - 1]);
            if (v == null || v.isJsonNull()) {
                v = defaults.has(nameCol[0]) ? defaults.get(nameCol[0]) : new JsonPrimitive("");
            }
            out.add(nameCol[0], v.deepCopy());
        }
        return out;
    }

    private static boolean inRange(String value, JsonObject row, JsonObject range) {
        try {
            BigDecimal v = new BigDecimal(value.trim());
            String max = Store.str(row.get(opt(range, "max", "")));
            return v.compareTo(new BigDecimal(Store.str(row.get(opt(range, "min", ""))))) >= 0
                    && (max.isEmpty() || v.compareTo(new BigDecimal(max)) < 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---------- 要计算的路由（认购：能否下单） ----------

    /**
     * 认购入口判断：route.customers 客户表、route.products 在售子产品表、route.benefits 收益类型表。
     * 准客户不可下单的客户、不在售的产品不能认购；机构客户要填联系人，未定投资者类型的要选，有收益类型的产品要选收益类型与期限。
     */
    private static JsonObject bookingAddVis(Call c) {
        JsonObject out = new JsonObject();
        if (!c.get("AccountId").isEmpty()) {
            Store.Table ct = c.st.table(opt(c.route, "customers", ""));
            JsonObject cu = ct.find(ct.key, c.get("AccountId").trim());
            if (cu == null) {
                return fail("客户不存在");
            } else if ("准客户不可下单".equals(Store.str(cu.get("AccountStatus")))) {
                return fail("该客户为准客户不可下单，请先补全客户信息");
            }
            String type = Store.str(cu.get("AccountType"));
            out.addProperty("AccountType", type);
            out.addProperty("CompanyContract", "个人客户".equals(type) ? "" : Store.str(cu.get("CompanyContract")));
            out.addProperty("ContacMobilephone", "个人客户".equals(type) ? "" : Store.str(cu.get("ContacMobilephone")));
            out.addProperty("IsContract", String.valueOf(!"个人客户".equals(type)));
            out.addProperty("IsInvestors", String.valueOf(Store.str(cu.get("InvestorsType")).isEmpty()));
        }
        if (!c.get("SubProductId").isEmpty()) {
            Store.Table pt = c.st.table(opt(c.route, "products", ""));
            JsonObject pr = pt.find(pt.key, c.get("SubProductId").trim());
            if (pr == null || !"是".equals(Store.str(pr.get("OnSale")))) {
                return fail("该产品不在售，不能认购");
            }
            String id = Store.str(pr.get(pt.key));
            boolean benefits = c.st.table(opt(c.route, "benefits", "")).rows.stream().anyMatch(r -> Store.str(r.get(pt.key)).equals(id));
            String fee = Store.str(pr.get("BookingFee"));
            out.addProperty("IsProduct", String.valueOf(benefits));
            out.addProperty("IsBookingFee", String.valueOf(!fee.isEmpty() && new BigDecimal(fee).signum() > 0));
            for (String f : new String[]{"SubProductName", "CurrencyType", "Attribute"}) {
                out.addProperty(f, Store.str(pr.get(f)));
            }
        }
        for (String f : new String[]{"AccountType", "CompanyContract", "ContacMobilephone", "IsContract", "IsInvestors", "IsProduct",
                "IsBookingFee", "SubProductName", "CurrencyType", "Attribute"}) {
            if (!out.has(f)) {
                out.addProperty(f, f.startsWith("Is") ? "false" : "");
            }
        }
        JsonArray data = new JsonArray();
        data.add(out);
        return ok(c, "查询成功", data);
    }

    // ---------- 要计算的路由（用户表） ----------

    private static JsonObject login(Call c) {
        JsonObject u = c.get("LoginId").isEmpty() ? null : c.t.find("LoginId", c.get("LoginId").trim());
        if (u == null || c.get("PassWord").isEmpty() || !Store.str(u.get("PassWord")).equals(c.get("PassWord"))) {
            return fail("用户名或密码错误");
        }
        u.addProperty("FAToken", String.format("%032x", new BigInteger(128, RANDOM)));
        if (c.t.column("LocalAddr") != null) {
            c.t.put(u, "LocalAddr", c.get("LocalAddr"));
        }
        return ok(c, "登录成功", wrap(c, List.of(u)));
    }

    /** 参数 Userid，没有就用请求头的 Userid。 */
    private static JsonObject user(Call c) {
        return c.t.find(c.t.key, (c.get("Userid").isEmpty() ? c.userId : c.get("Userid")).trim());
    }

    private static JsonObject signout(Call c) {
        JsonObject u = user(c);
        if (u != null) {
            u.addProperty("FAToken", "");
        }
        return ok(c, "退出成功", new JsonArray());
    }

    /** 用户名（登录名或姓名）与手机号同时相符的用户。 */
    private static JsonObject byNameAndPhone(Call c) {
        String name = c.get("UserName").trim();
        String phone = c.get("Phone").trim();
        for (JsonObject u : c.t.rows) {
            if (!name.isEmpty() && !phone.isEmpty() && Store.str(u.get("Phone")).equals(phone)
                    && (Store.str(u.get("LoginId")).equals(name) || Store.str(u.get("UserName")).equals(name))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject forgetFirstStep(Call c) {
        JsonObject u = byNameAndPhone(c);
        if (u == null) {
            return fail("用户名与手机号不匹配");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        u.addProperty("Verificationcode", code);
        return ok(c, "验证码已发送", JsonParser.parseString("[{\"Verificationcode\":\"" + code + "\"}]"));
    }

    private static JsonObject updatePassword(Call c) {
        JsonObject u = user(c);
        if (u != null && !Store.str(u.get("PassWord")).equals(c.p.getOrDefault("OldPwd", ""))) {
            return fail("原密码错误");
        }
        return setPassword(c, u, "用户不存在", "修改密码成功");
    }

    /** 新密码与确认密码（YesPws）一致才存。 */
    private static JsonObject setPassword(Call c, JsonObject u, String noUser, String msg) {
        String pwd = c.p.getOrDefault("NewPwd", "");
        if (u == null) {
            return fail(noUser);
        } else if (pwd.trim().isEmpty()) {
            return fail("新密码不能为空");
        } else if (!pwd.equals(c.p.getOrDefault("YesPws", ""))) {
            return fail("两次输入的密码不一致");
        }
        u.addProperty("PassWord", pwd);
        return ok(c, msg, new JsonArray());
    }

    // ---------- 小工具 ----------

    /** 成功：{"state":"true","msg":…,"data":…}；失败不带 data。 */
    static JsonObject ok(Call c, String msg, JsonElement data) {
        JsonObject env = fail(opt(c.route, "msg", msg));
        env.addProperty("state", "true");
        env.add("data", data);
        return env;
    }

    static JsonObject fail(String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("state", "false");
        env.addProperty("msg", msg);
        return env;
    }

    private static String opt(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static Set<String> lower(JsonObject route, String key) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : route.has(key) ? route.getAsJsonArray(key) : new JsonArray()) {
            out.add(e.getAsString().toLowerCase());
        }
        return out;
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
