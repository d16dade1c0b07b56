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
            this.st = st;
            this.route = route;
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
        OPS.put("list", Routes::list);
        OPS.put("add", Routes::add);
        OPS.put("get", Routes::byKey);
        OPS.put("edit", Routes::byKey);
        OPS.put("delete", Routes::byKey);
        OPS.put("login", Routes::login);
        OPS.put("signout", Routes::signout);
        OPS.put("forgetFirstStep", Routes::forgetFirstStep);
        OPS.put("forgetSetPwd", c -> setPassword(c, byNameAndPhone(c), "用户名与手机号不匹配", "密码重置成功"));
        OPS.put("updatePassword", Routes::updatePassword);
        OPS.put("redeemCalc", Routes::redeemCalc);
        OPS.put("redeemSave", Routes::redeemSave);
        OPS.put("redeemApprove", Routes::redeemApprove);
        OPS.put("redeemDetail", Routes::redeemDetail);
        OPS.put("smsAdd", Routes::smsAdd);
        OPS.put("sales", Routes::sales);
        OPS.put("summary", Routes::summary);
        OPS.put("trends", Routes::trends);
        OPS.put("listRange", Routes::listRange);
        OPS.put("group", Routes::group);
        OPS.put("remind", c -> ok(c, "查询成功", remind(c, c.get("Type"))));
        OPS.put("homePage", Routes::homePage);
        OPS.put("imsWarn", Routes::imsWarn);
        OPS.put("infoDetail", Routes::infoDetail);
        ClientOps.register(OPS);
        MyOps.register(OPS);
        HomeOps.register(OPS);
        RiskOps.register(OPS);
        OPS.put("one", c -> {
            List<JsonObject> rows = select(c, true);
            // none 列：表里没有该列等于参数的行（如没有收益率档的子产品）时答一行空值，不算失败
            String none = opt(c.route, "none", "");
            if (rows.isEmpty() && !none.isEmpty() && c.t.find(none, c.get(none).trim()) == null) {
                rows = List.of(c.t.fill(new JsonObject()));
            }
            return rows.isEmpty() ? fail(opt(c.route, "empty", "未找到记录")) : ok(c, "查询成功", wrap(c, rows.subList(0, 1)));
        });
        OPS.put("bookingAddVis", Routes::bookingAddVis);
        OPS.put("transactionDetail", Routes::transactionDetail);
        OPS.put("bookingEdit", Routes::bookingEdit);
        OPS.put("bookingAdd", Routes::bookingAdd);
        OPS.put("appendable", Routes::appendable);
    }

    static JsonObject run(Store st, JsonObject route, Map<String, String> params, String userId) {
        Function<Call, JsonObject> op = OPS.get(opt(route, "op", "list"));
        if (op == null) {
            throw new IllegalStateException("未知操作 " + opt(route, "op", ""));
        }
        ClientOps.store = st;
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

    /** list：有 empty 时找不到行就失败（给 wrap=object 的详情用）。 */
    private static JsonObject list(Call c) {
        List<JsonObject> rows = select(c, true);
        return rows.isEmpty() && c.route.has("empty") ? fail(opt(c.route, "empty", "")) : ok(c, "查询成功", wrap(c, rows));
    }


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
        // mark：{table, set}，新行所属的那一行（该表主键同名的列）写上固定值（如预约单上传了影像）
        JsonObject mark = obj(c.route, "mark");
        Store.Table mt = mark.has("table") ? c.st.table(mark.get("table").getAsString()) : null;
        JsonObject marked = mt == null ? null : mt.find(mt.key, Store.str(row.get(mt.key)));
        for (Map.Entry<String, JsonElement> e : marked == null ? Set.<Map.Entry<String, JsonElement>>of() : obj(mark, "set").entrySet()) {
            marked.add(e.getKey(), e.getValue().deepCopy());
        }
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

    /** lookup：[{table, param, copy:{列: 源列}}]，按请求参数找源表主键相等的一行，把它的值抄进新行（源列 "甲|乙" 取第一个非空的）。 */
    private static void lookup(Call c, JsonObject row) {
        for (JsonElement l : c.route.has("lookup") ? c.route.getAsJsonArray("lookup") : new JsonArray()) {
            JsonObject spec = l.getAsJsonObject();
            Store.Table src = c.st.table(opt(spec, "table", ""));
            JsonObject from = src.find(src.key, c.get(opt(spec, "param", src.key)).trim());
            for (Map.Entry<String, JsonElement> e : from == null ? Set.<Map.Entry<String, JsonElement>>of() : obj(spec, "copy").entrySet()) {
                JsonElement v = null;
                for (String col : e.getValue().getAsString().split("\\|")) {
                    v = v == null || Store.blank(Store.str(v)) ? from.get(col) : v;
                }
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
    static List<JsonObject> select(Call c, boolean byParams) {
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
        // band：{param, min, max}，行的 min 列 ≤ 参数 < max 列（max 空为不设上限）
        JsonObject band = obj(c.route, "band");
        List<JsonObject> rows = c.t.rows.stream().filter(row -> band.size() == 0 || inRange(c.get(opt(band, "param", "")), row, band)).filter(row -> conds.entrySet().stream().allMatch(k -> like.contains(k.getKey().toLowerCase())
                ? Store.str(row.get(k.getKey())).contains(k.getValue()) : Store.str(row.get(k.getKey())).equals(k.getValue())))
                .collect(Collectors.toList());
        // range：参数名 → [列, ">=" 或 "<="]，按日期比较（"yyyy-M-d" 也认）
        for (Map.Entry<String, JsonElement> e : obj(c.route, "range").entrySet()) {
            String bound = ymd(c.get(e.getKey()));
            String col = e.getValue().getAsJsonArray().get(0).getAsString();
            boolean from = ">=".equals(e.getValue().getAsJsonArray().get(1).getAsString());
            if (!bound.isEmpty()) {
                rows.removeIf(r -> ymd(Store.str(r.get(col))).isEmpty() || (from ? ymd(Store.str(r.get(col))).compareTo(bound) < 0
                        : ymd(Store.str(r.get(col))).compareTo(bound) > 0));
            }
        }
        // distinct 列：每个值只留第一行（选择器从合同里列出客户、产品）
        if (c.route.has("distinct")) {
            Set<String> seen = new HashSet<>();
            rows.removeIf(r -> !seen.add(Store.str(r.get(c.route.get("distinct").getAsString()))));
        }
        if (c.route.has("desc") && c.route.get("desc").getAsBoolean()) {
            Collections.reverse(rows);
        }
        return rows;
    }

    /** 日期（"yyyy-MM-dd"、"yyyy-M-d"、带时间的也行）→ "yyyyMMdd"；不是日期给 ""。 */
    static String ymd(String s) {
        try {
            return Store.blank(s) ? "" : new SimpleDateFormat("yyyyMMdd").format(new SimpleDateFormat("yyyy-M-d").parse(s.trim().replace('/', '-')));
        } catch (java.text.ParseException e) {
            return "";
        }
    }
    /** 按 wrap 包装：array（默认）、object（第一行）、paged（[{PageCount,TotalCount,list:[…]}]）、pagedObject（不套数组）。 */
    static JsonElement wrap(Call c, List<JsonObject> rows) {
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
     * 认购入口判断：route.customers 客户表、route.products 子产品表（Status 在售的可认购）、route.benefits 收益类型表。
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
            customerFlags(cu, out);
        }
        if (!c.get("SubProductId").isEmpty()) {
            Store.Table pt = c.st.table(opt(c.route, "products", ""));
            JsonObject pr = pt.find(pt.key, c.get("SubProductId").trim());
            if (pr == null || !"在售".equals(Store.str(pr.get("Status")))) {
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

    /**
     * 预约单详情：同 get，另按这一行的状态与签约方式算出 TransInfo 的两个签约按钮：
     * 状态在 route.signable 中时，线下签约的可改线上（ShowSigningBtn），线上签约的可改回线下（ShowCancelSigningBtn）。
     */
    private static JsonObject transactionDetail(Call c) {
        JsonObject env = byKey(c);
        JsonObject row = c.t.find(c.t.key, c.get(c.t.key).trim());
        if (env.has("data") && row != null) {
            boolean open = lower(c.route, "signable").contains(Store.str(row.get("OrderState")));
            boolean online = "线上签约".equals(Store.str(row.get("SignType")));
            JsonObject trans = env.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("detail").getAsJsonObject("TransInfo");
            trans.addProperty("ShowSigningBtn", open && !online ? 1 : 0);
            trans.addProperty("ShowCancelSigningBtn", open && online ? 1 : 0);
        }
        return env;
    }

    /**
     * BookingEdit：应用只送金额；收益率按该单的子产品、收益类型、期限与新金额，取 route.rate 所指的 ExpectedRate 路由的应答
     * （编辑界面显示的就是它），那里失败（金额没有对应的档）就不存。
     */
    private static JsonObject bookingEdit(Call c) {
        List<JsonObject> rows = select(c, false);
        if (rows.isEmpty()) {
            return fail(opt(c.route, "empty", "未找到记录"));
        }
        JsonObject rate = rate(c, col -> "Amount".equals(col) ? c.get(col) : Store.str(rows.get(0).get(col)));
        if (!"true".equals(Store.str(rate.get("state")))) {
            return rate;
        }
        write(c, rows.get(0));
        return ok(c, "修改成功", wrap(c, rows.subList(0, 1)));
    }

    /** AddBooking：同 add，收益率同 BookingEdit 取 route.rate 所指路由的应答；产品有收益率档而金额不落在任何一档时不存。 */
    private static JsonObject bookingAdd(Call c) {
        JsonObject rate = rate(c, c::get);
        return "true".equals(Store.str(rate.get("state"))) ? add(c) : rate;
    }

    /** route.rate 所指的 ExpectedRate 路由对子产品、收益类型、期限与金额（value 按列名给）的应答；成功时把收益率放进参数 ExpectedRate。 */
    private static JsonObject rate(Call c, Function<String, String> value) {
        Map<String, String> q = new HashMap<>();
        for (String col : new String[]{"SubProductId", "ProductBenefitId", "ProductPeriodID", "Amount"}) {
            q.put(col, value.apply(col));
        }
        JsonObject rate = run(c.st, c.st.routes.get(opt(c.route, "rate", "")), q, c.userId);
        if ("true".equals(Store.str(rate.get("state")))) {
            c.p.put("ExpectedRate", Store.str(rate.getAsJsonArray("data").get(0).getAsJsonObject().get("ExpectedRate")));
        }
        return rate;
    }

    /** 下单判断里客户一方的两个标志（MyBookingAddVis 与客户详情的认购判断同用）：机构客户要填联系人，还没有投资者类型的要选。 */
    static void customerFlags(JsonObject cu, JsonObject out) {
        out.addProperty("IsContract", String.valueOf(!"个人客户".equals(Store.str(cu.get("AccountType")))));
        out.addProperty("IsInvestors", String.valueOf(Store.str(cu.get("InvestorsType")).isEmpty()));
    }

    /** 追加认购可选的预约单：同 list，存续金额与份额（XCAmount、XCPortion）取该单的合同（route.contracts，主键同为 BookingId）。 */
    private static JsonObject appendable(Call c) {
        Store.Table ct = c.st.table(opt(c.route, "contracts", ""));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : select(c, true)) {
            JsonObject h = ct.find(ct.key, Store.str(b.get(c.t.key)));
            JsonObject r = b.deepCopy();
            r.addProperty("XCAmount", h == null ? "" : Store.str(h.get("SurvivingAmount")));
            r.addProperty("XCPortion", h == null ? "" : Store.str(h.get("Survivingshare")));
            rows.add(r);
        }
        return ok(c, "查询成功", wrap(c, rows));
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

    // ---------- 要计算的路由（私募产品） ----------

    private static final String[] TERMS = {"1年以内", "1~2年", "2年以上"};
    private static final String[] RATES = {"5%以下", "5%~8%", "8%以上"};

    /** 在售产品：期限（参数 JYStatus）与预期收益率（参数 AccountType）按区间筛选，认不出的值不算条件；其余同 list。 */
    private static JsonObject sales(Call c) {
        String term = c.get("JYStatus");
        String rate = c.get("AccountType");
        List<JsonObject> rows = select(c, true).stream()
                .filter(r -> !Arrays.asList(TERMS).contains(term) || band(num(r, "TermMonths"), 12, 24, true, TERMS).equals(term))
                .filter(r -> !Arrays.asList(RATES).contains(rate) || band(num(r, "ExpectedRate"), 5, 8, false, RATES).equals(rate))
                .collect(Collectors.toList());
        return ok(c, "查询成功", wrap(c, rows));
    }

    /** x 落在哪一档：≤a（closed）或 <a 为第一档，≤b 第二档，其余第三档；没有数值不属任何一档。 */
    private static String band(double x, double a, double b, boolean closed, String[] names) {
        return Double.isNaN(x) ? "" : (closed ? x <= a : x < a) ? names[0] : x <= b ? names[1] : names[2];
    }

    /** 列值开头的数（"6.5%" 得 6.5）；没有数得 NaN。 */
    private static double num(JsonObject row, String col) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^-?\\d+(\\.\\d+)?").matcher(Store.str(row.get(col)).trim());
        return m.find() ? Double.parseDouble(m.group()) : Double.NaN;
    }

    /** 按 by 列分组计数：[{<list>:[{<name>:组, <count>:"行数"}]}]。 */
    private static JsonObject summary(Call c) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        select(c, true).forEach(r -> counts.merge(Store.str(r.get(opt(c.route, "by", ""))), 1, Integer::sum));
        JsonArray list = new JsonArray();
        counts.forEach((k, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty(opt(c.route, "name", "Name"), k);
            o.addProperty(opt(c.route, "count", "Total"), String.valueOf(n));
            list.add(o);
        });
        JsonObject one = new JsonObject();
        one.add(opt(c.route, "list", "list"), list);
        JsonArray data = new JsonArray();
        data.add(one);
        return ok(c, "查询成功", data);
    }

    /**
     * 净值走势：ProductId（母产品或子产品）的净值行，新的在前；ProdctNet 是累计增长率 SumRose，
     * MaxRose、MinRose 是其最大最小值，Title 是产品名，DocDate 带上时刻。
     */
    private static JsonObject trends(Call c) {
        List<JsonObject> rows = select(c, true);
        rows.sort((a, b) -> Store.str(b.get("DocDate")).compareTo(Store.str(a.get("DocDate"))));
        JsonArray list = new JsonArray();
        double max = rows.isEmpty() ? 0 : -Double.MAX_VALUE;
        double min = rows.isEmpty() ? 0 : Double.MAX_VALUE;
        for (JsonObject r : rows) {
            JsonObject p = new JsonObject();
            p.addProperty("DocDate", Store.str(r.get("DocDate")) + " 00:00:00");
            p.addProperty("ProdctNet", Store.str(r.get("SumRose")));
            list.add(p);
            max = Math.max(max, num(r, "SumRose"));
            min = Math.min(min, num(r, "SumRose"));
        }
        JsonObject product = c.st.table("product").find("ProductId", c.get("ProductId"));
        JsonObject sub = c.st.table("sub_product").find("SubProductId", c.get("ProductId"));
        JsonObject one = new JsonObject();
        one.addProperty("Title", product != null ? Store.str(product.get("ProductName")) : sub != null ? Store.str(sub.get("SubProductName")) : "");
        one.addProperty("MaxRose", String.valueOf(max));
        one.addProperty("MinRose", String.valueOf(min));
        one.add("TrendsList", list);
        JsonArray data = new JsonArray();
        data.add(one);
        return ok(c, "查询成功", data);
    }

    // ---------- 要计算的路由（公募基金） ----------

    /**
     * list 再加：having {table, column}：
     * 只留主键出现在那张表该列里的行；order "-列" 倒序；total 另一个总数键名（如 TotalPageCount）。
     */
    private static JsonObject listRange(Call c) {
        List<JsonObject> rows = new ArrayList<>(select(c, true));
        JsonObject having = obj(c.route, "having");
        if (having.has("table")) {
            Store.Table other = c.st.table(having.get("table").getAsString());
            Set<String> keys = other.rows.stream().map(o -> Store.str(o.get(having.get("column").getAsString()))).collect(Collectors.toSet());
            rows.removeIf(row -> !keys.contains(Store.str(row.get(c.t.key))));
        }
        String order = opt(c.route, "order", "");
        if (order.startsWith("-")) {
            rows.sort(Comparator.comparing((JsonObject row) -> Store.str(row.get(order.substring(1)))).reversed());
        }
        JsonElement data = wrap(c, rows);
        if (c.route.has("total") && data.isJsonArray()) {
            data.getAsJsonArray().get(0).getAsJsonObject().addProperty(opt(c.route, "total", ""), rows.size());
        }
        return ok(c, "查询成功", data);
    }

    /** [{ 列 by 的值: [行…] }]，single 为真时每组只给一行（对象）。 */
    private static JsonObject group(Call c) {
        JsonObject out = new JsonObject();
        boolean single = c.route.has("single") && c.route.get("single").getAsBoolean();
        for (JsonObject row : select(c, true)) {
            String g = Store.str(row.get(opt(c.route, "by", "")));
            JsonElement p = project(c.route.get("fields"), row, obj(c.route, "defaults"));
            if (single) {
                out.add(g, p);
            } else {
                if (!out.has(g)) {
                    out.add(g, new JsonArray());
                }
                out.getAsJsonArray(g).add(p);
            }
        }
        for (JsonElement g : c.route.has("groups") ? c.route.getAsJsonArray("groups") : new JsonArray()) {
            if (!out.has(g.getAsString())) {
                out.add(g.getAsString(), single ? project(c.route.get("fields"), c.t.fill(new JsonObject()), obj(c.route, "defaults")) : new JsonArray());
            }
        }
        JsonArray one = new JsonArray();
        one.add(out);
        return ok(c, "查询成功", one);
    }

    // ---------- 要计算的路由（首页、待办、信息披露） ----------

    /**
     * 一类提醒的条数：types.<Type> 的每项 {Key, table, where} 数该表里符合 where、owner 列等于 Userid 的行；
     * {Key, route, params} 取那条分页列表路由（同一 Userid、给定参数）的 TotalCount，条数与列表一致。
     */
    private static JsonArray remind(Call c, String type) {
        JsonArray out = new JsonArray();
        JsonObject types = obj(c.route, "types");
        for (JsonElement e : types.has(type) ? types.getAsJsonArray(type) : new JsonArray()) {
            JsonObject spec = e.getAsJsonObject();
            Map<String, String> conds = new TreeMap<>();
            obj(spec, spec.has("route") ? "params" : "where").entrySet().forEach(w -> conds.put(w.getKey(), Store.str(w.getValue())));
            long n;
            if (spec.has("route")) {
                JsonObject list = run(c.st, c.st.routes.get(spec.get("route").getAsString()), conds, c.userId);
                n = list.getAsJsonArray("data").get(0).getAsJsonObject().get("TotalCount").getAsLong();
            } else {
                if (c.route.has("owner") && !c.userId.isEmpty()) {
                    conds.put(c.route.get("owner").getAsString(), c.userId);
                }
                n = c.st.table(spec.get("table").getAsString()).rows.stream()
                        .filter(r -> conds.entrySet().stream().allMatch(k -> Store.str(r.get(k.getKey())).equals(k.getValue()))).count();
            }
            JsonObject kv = new JsonObject();
            kv.addProperty("Key", spec.get("Key").getAsString());
            kv.addProperty("Value", String.valueOf(n));
            out.add(kv);
        }
        return out;
    }

    /** 首页：counts 每项是 remind 路由一类提醒条数之和；target 表里本人的标规；最新的 infos 条信息。 */
    private static JsonObject homePage(Call c) {
        Call r = new Call(c.st, c.st.routes.get(opt(c.route, "remind", "")), Map.of(), c.userId);
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj(c.route, "counts").entrySet()) {
            int sum = 0;
            for (JsonElement kv : remind(r, e.getValue().getAsString())) {
                sum += Integer.parseInt(kv.getAsJsonObject().get("Value").getAsString());
            }
            d.addProperty(e.getKey(), sum);
        }
        Store.Table target = c.st.table(opt(c.route, "target", ""));
        JsonObject mine = target.find(target.key, c.userId);
        d.addProperty("AchievementsTarget", mine == null ? "" : Store.str(mine.get("AchievementsTarget")));
        List<JsonObject> infos = new ArrayList<>(c.t.rows);
        infos.sort(Comparator.comparing((JsonObject row) -> Store.str(row.get("InfoDate"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : infos.subList(0, Math.min(toInt(opt(c.route, "infos", ""), 5), infos.size()))) {
            list.add(project(c.route.get("fields"), row, new JsonObject()));
        }
        d.add("Infomations", list);
        JsonArray data = new JsonArray();
        data.add(d);
        return ok(c, "查询成功", data);
    }

    /** 今明两天开放日（OpenDay）上的申购、赎回（BusinessType）笔数。 */
    private static JsonObject imsWarn(Call c) {
        JsonObject d = new JsonObject();
        Calendar day = Calendar.getInstance();
        for (String when : new String[]{"Today", "Tomorrow"}) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            for (String[] kind : new String[][]{{"SubScription", "申购"}, {"Redeem", "赎回"}}) {
                long n = c.t.rows.stream().filter(row -> date.equals(Store.str(row.get("OpenDay")))
                        && kind[1].equals(Store.str(row.get("BusinessType")))).count();
                d.addProperty(when + kind[0] + "Count", String.valueOf(n));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ok(c, "查询成功", d);
    }

    /** 信息详情：按主键找一条，附上 attachments 表里主键相同的附件。 */
    private static JsonObject infoDetail(Call c) {
        JsonObject info = c.t.find(c.t.key, c.get(c.t.key).trim());
        if (info == null) {
            return fail(opt(c.route, "empty", "未找到记录"));
        }
        JsonObject d = new JsonObject();
        d.add("details", project(c.route.get("fields"), info, new JsonObject()));
        d.addProperty("ErrMsg", "");
        JsonArray atts = new JsonArray();
        for (JsonObject a : c.st.table(opt(c.route, "attachments", "")).rows) {
            if (Store.str(a.get(c.t.key)).equals(Store.str(info.get(c.t.key)))) {
                atts.add(project(c.route.get("attachmentFields"), a, new JsonObject()));
            }
        }
        d.add("listAttrs", atts);
        JsonArray data = new JsonArray();
        data.add(d);
        return ok(c, "查询成功", data);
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

    static String opt(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    static JsonObject obj(JsonObject o, String key) {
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

    // ---------- 赎回与净值短信（合同表 contract、赎回单 redemption、赎回记录 redeem_log、短信频率 sms_frequency） ----------

    /** RedeemShareChange(Edit)：按合同的净值与费率算赎回费、参考金额、剩余份额与金额（金额单位万元）；份额不合规则失败。 */
    private static JsonObject redeemCalc(Call c) {
        JsonObject ht = c.st.table("contract").find("ContractNo", c.get("ContractNo").trim());
        String bad = ht == null ? "未找到合同" : shareError(ht, c.get("Redeemshare"));
        if (bad != null) {
            return fail(bad);
        }
        double share = num(c.get("Redeemshare")), nav = num(Store.str(ht.get("Nav")));
        double amount = share * nav / 10000, fee = amount * num(Store.str(ht.get("RedeemFeeRate")));
        double left = num(Store.str(ht.get("Survivingshare"))) - share;
        JsonObject o = new JsonObject();
        o.addProperty("RedeemFee", String.format("%.4f", fee));
        o.addProperty("ReferenceAmount", String.format("%.4f", amount - fee));
        o.addProperty("SYShare", String.format("%.2f", left));
        o.addProperty("SYAmount", String.format("%.4f", left * nav / 10000));
        return ok(c, "请求成功", o);
    }

    /** 可赎回份额 = 开放份额（封闭期可赎回为"是"时加封闭份额）；不可部分赎回的须全部赎回。 */
    private static String shareError(JsonObject ht, String share) {
        double s = num(share), max = num(Store.str(ht.get("OpenShare")))
                + ("是".equals(Store.str(ht.get("ClosePeriodRedeem"))) ? num(Store.str(ht.get("ClosedShare"))) : 0);
        if (!(s > 0)) {
            return "赎回份额不能为0";
        }
        if (s > max) {
            return "超出可赎回份额，请重新输入";
        }
        return "否".equals(Store.str(ht.get("PartRedeem"))) && s < max ? "该合同不可部分赎回，请全部赎回" : null;
    }

    /** RedeemAdd（ReDeemId 为空）与 RedeemEditTitle：核对份额，存下合同的名称与份额信息，回到待审核；该单的赎回记录随之更新。 */
    private static JsonObject redeemSave(Call c) {
        JsonObject ht = c.st.table("contract").find("ContractNo", c.get("ContractNo").trim());
        String bad = ht == null ? "未找到合同" : shareError(ht, c.get("Redeemshare"));
        if (bad != null) {
            return fail(bad);
        }
        for (String col : new String[]{"AccountName", "ProductName", "CurrencyType", "OpenShare", "ClosedShare", "PartRedeem", "ClosePeriodRedeem"}) {
            c.p.put(col, Store.str(ht.get(col)));
        }
        JsonObject row = c.t.find(c.t.key, c.get("RedeemId").trim());
        if (c.get("RedeemId").isEmpty()) {
            JsonObject fa = c.st.table("user").find("UserId", c.userId);
            c.p.put("FAName", fa == null ? "" : Store.str(fa.get("UserName")));
            c.p.put("Institution", fa == null ? "" : Store.str(fa.get("Institution")));
            c.p.put("RedeemNo", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", c.t.rows.size() + 1));
            add(c);
            row = c.t.rows.get(c.t.rows.size() - 1);
        } else if (row == null || !Store.str(row.get("IsEdit")).equals("true") || !Store.str(row.get("FAId")).equals(c.userId)) {
            return fail("该赎回单不能编辑");
        } else {
            write(c, row);
        }
        Store.Table log = c.st.table("redeem_log");
        JsonObject l = log.find("RedeemId", Store.str(row.get(c.t.key)));
        if (l == null) {
            l = log.fill(new JsonObject());
            l.add(log.key, log.newKey());
            l.add("RedeemId", row.get(c.t.key).deepCopy());
            log.rows.add(l);
        }
        l.addProperty("BookingNo", Store.str(ht.get("BookingNo")));
        l.addProperty("PurchaseOpenDay", Store.str(ht.get("PlacementDate")));
        l.addProperty("IsProductClose", Store.str(ht.get("IsProductClose")));
        l.addProperty("SurvivingShare", Store.str(ht.get("Survivingshare")));
        l.addProperty("RedeemShare", c.get("Redeemshare").trim());
        return ok(c, "赎回订单已提交，需机构负责人审批，请及时沟通，确保时效", new JsonArray());
    }

    /** RedeemApprove：只审待审核的单；拒绝须有原因；同意后赎回锁定，不能再编辑、撤销。 */
    private static JsonObject redeemApprove(Call c) {
        JsonObject row = c.t.find(c.t.key, c.get("RedeemId").trim());
        boolean yes = "true".equalsIgnoreCase(c.get("IsApprove").trim());
        if (row == null || !"待审核".equals(Store.str(row.get("RedeemCheckStatus")))) {
            return fail("该赎回单不在待审核状态");
        } else if (!yes && c.get("Description").trim().isEmpty()) {
            return fail("请输入拒绝原因");
        }
        row.addProperty("RedeemCheckStatus", yes ? "审核通过" : "审核拒绝");
        row.addProperty("RejectDescription", yes ? "" : c.get("Description").trim());
        if (yes) {
            row.addProperty("Status", "赎回锁定");
            row.addProperty("IsEdit", false);
            row.addProperty("IsDel", false);
        }
        return ok(c, "审核成功", new JsonArray());
    }

    /** GetRedeemCheckDetail：data:[{redeems:{basic:{…},AttachmentCount,redeemLog:{…}}}]（赎回记录取该单的第一条）。 */
    private static JsonObject redeemDetail(Call c) {
        JsonObject row = c.t.find(c.t.key, c.get("RedeemtId").trim());
        if (row == null) {
            return fail("未找到赎回单");
        }
        Store.Table log = c.st.table("redeem_log");
        JsonObject l = log.find("RedeemId", Store.str(row.get(c.t.key)));
        JsonObject redeems = new JsonObject();
        redeems.add("basic", project(c.route.get("fields"), row, obj(c.route, "defaults")));
        redeems.addProperty("AttachmentCount", 0);
        redeems.add("redeemLog", project(null, l == null ? log.fill(new JsonObject()) : l, new JsonObject()));
        JsonObject one = new JsonObject();
        one.add("redeems", redeems);
        JsonArray data = new JsonArray();
        data.add(one);
        return ok(c, "查询成功", data);
    }

    /** SMSFrequencyAdd：客户与产品名取自该客户持有该产品的合同；同一客户同一产品只定制一次。 */
    private static JsonObject smsAdd(Call c) {
        String account = c.get("AccountId").trim(), sub = c.get("SubProductId").trim();
        JsonObject ht = c.st.table("contract").rows.stream().filter(r -> Store.str(r.get("AccountId")).equals(account)
                && Store.str(r.get("SubProductId")).equals(sub)).findFirst().orElse(null);
        if (ht == null) {
            return fail("该客户未持有此产品");
        } else if (c.t.rows.stream().anyMatch(r -> Store.str(r.get("AccountId")).equals(account) && Store.str(r.get("SubProductId")).equals(sub))) {
            return fail("该客户的此产品已有定制，请编辑");
        }
        c.p.put("AccountName", Store.str(ht.get("AccountName")));
        c.p.put("SubProductName", Store.str(ht.get("ProductName")));
        return add(c);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }
}
