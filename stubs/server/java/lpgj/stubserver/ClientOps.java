// 应用服务器的替身（依据应用的调用方编写）：客户一块要计算的路由（统计、筛选、详情视图、交易记录、附件上传、关联机构）。
package lpgj.stubserver;

import com.google.gson.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class ClientOps {

    static void register(Map<String, Function<Routes.Call, JsonObject>> ops) {
        ops.put("customerTotal", ClientOps::total);
        ops.put("customerList", ClientOps::list);
        ops.put("customer", ClientOps::customer);
        ops.put("customerSave", ClientOps::save);
        ops.put("bookingDetail", ClientOps::bookingDetail);
        ops.put("postFile", ClientOps::postFile);
        ops.put("orgList", ClientOps::orgList);
        ops.put("riskList", ClientOps::riskList);
    }

    static Store store;

    private static final List<String> FORMAL = List.of("正式客户", "存续客户", "睡眠客户");

    private static boolean personal(JsonObject c) {
        return "个人客户".equals(Store.str(c.get("AccountType")));
    }

    private static String s(JsonObject row, String col) {
        return Store.str(row.get(col));
    }

    /** 某个 FA 的客户（FAId 参数，没有就用请求头 Userid） */
    private static List<JsonObject> ofFa(Routes.Call c) {
        String fa = c.get("FAId").isEmpty() ? c.userId : c.get("FAId");
        return c.t.rows.stream().filter(r -> fa.isEmpty() || s(r, "FAId").equals(fa)).collect(Collectors.toList());
    }

    // ---------- 正式客户统计 ----------

    private static JsonObject total(Routes.Call c) {
        List<JsonObject> formal = ofFa(c).stream().filter(r -> FORMAL.contains(s(r, "AccountStatus"))).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("TotalAccountNum", "" + formal.size());
        d.addProperty("PersonalAccountNum", "" + formal.stream().filter(ClientOps::personal).count());
        d.addProperty("OrganizationAccountNum", "" + formal.stream().filter(r -> !personal(r)).count());
        d.addProperty("SubsistingAccountNum", count(formal, "AccountStatus", "存续客户"));
        d.addProperty("SleepAccountNum", count(formal, "AccountStatus", "睡眠客户"));
        d.addProperty("BlackDiamondNum", count(formal, "AccountGrade", "私享黑钻客户"));
        d.addProperty("BlackGoldNum", count(formal, "AccountGrade", "私享黑金客户"));
        d.addProperty("PlatinumAccountNum", count(formal, "AccountGrade", "尊享白金客户"));
        d.addProperty("OrdinaryCustomerNum", count(formal, "AccountGrade", "正式客户"));
        return Routes.ok(c, "查询成功", d);
    }

    private static String count(List<JsonObject> rows, String col, String value) {
        return "" + rows.stream().filter(r -> s(r, col).equals(value)).count();
    }

    // ---------- 客户列表（准客户 / 正式客户） ----------

    /** 筛选：创建日期区间、交易状态、客户类型（"机构客户" 指所有机构）、客户状态、评级、名称/代码包含、风险等级 */
    private static JsonObject list(Routes.Call c) {
        boolean formal = c.route.get("formal").getAsBoolean();
        String from = day(c.get("StartTime"));
        String to = day(c.get("EndTime"));
        String type = c.get("AccountType");
        List<JsonObject> rows = ofFa(c).stream()
                .filter(r -> formal == FORMAL.contains(s(r, "AccountStatus")))
                .filter(r -> from.isEmpty() || s(r, "CreateDate").compareTo(from) >= 0)
                .filter(r -> to.isEmpty() || s(r, "CreateDate").compareTo(to) <= 0)
                .filter(r -> type.isEmpty() || ("机构客户".equals(type) ? !personal(r) : s(r, "AccountType").equals(type)))
                .filter(r -> is(c, r, "JYStatus", "JYStatus") && is(c, r, "AccountStatus", "AccountStatus")
                        && is(c, r, "AccountGrade", "AccountGrade") && is(c, r, "MatchingDegree", "RiskLevel"))
                .filter(r -> s(r, "AccountName").contains(c.get("AccountName")) && s(r, "AccountCode").contains(c.get("AccountCode")))
                .collect(Collectors.toList());
        int size = Math.max(1, num(c.get("PageSize"), 10));
        int fromRow = Math.max(0, (num(c.get("PageIndex"), 1) - 1) * size);
        JsonArray page = new JsonArray();
        for (JsonObject r : rows.subList(Math.min(fromRow, rows.size()), Math.min(fromRow + size, rows.size()))) {
            page.add(Routes.project(c.route.get("fields"), enrich(r), new JsonObject()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("PageCount", (rows.size() + size - 1) / size);
        d.addProperty("ToltalCount", rows.size());
        d.addProperty("OtherCount", 0);
        d.add("customerPageDatas", page);
        JsonArray data = new JsonArray();
        data.add(d);
        return Routes.ok(c, "查询成功", data);
    }

    private static boolean is(Routes.Call c, JsonObject r, String param, String col) {
        return c.get(param).isEmpty() || s(r, col).equals(c.get(param).trim());
    }

    /** "yyyy-M-d" 补成 "yyyy-MM-dd" */
    private static String day(String v) {
        String[] p = v.trim().split("-");
        return p.length == 3 ? String.format("%s-%02d-%02d", p[0], num(p[1], 1), num(p[2], 1)) : "";
    }

    // ---------- 一位客户的各种视图 ----------

    /** 按主键（AccountId / Accountid / CustomerId）取客户，个人用 fields、机构用 orgFields；route.statuses 限定可操作的客户状态 */
    private static JsonObject customer(Routes.Call c) {
        JsonObject r = find(c);
        if (r == null) {
            return Routes.fail("客户不存在");
        }
        if (c.route.has("statuses") && !c.route.get("statuses").toString().contains("\"" + s(r, "AccountStatus") + "\"")) {
            return Routes.fail("当前客户状态（" + s(r, "AccountStatus") + "）不能认购");
        }
        JsonElement spec = !personal(r) && c.route.has("orgFields") ? c.route.get("orgFields") : c.route.get("fields");
        JsonElement out = Routes.project(spec, enrich(r), new JsonObject());
        if (c.route.has("wrap") && "object".equals(c.route.get("wrap").getAsString())) {
            return Routes.ok(c, "查询成功", out);
        }
        JsonArray data = new JsonArray();
        data.add(out);
        return Routes.ok(c, "查询成功", data);
    }

    private static JsonObject find(Routes.Call c) {
        for (String k : new String[]{"AccountId", "CustomerId"}) {
            if (!c.get(k).isEmpty()) {
                return c.t.find(c.t.key, c.get(k).trim());
            }
        }
        return null;
    }

    /** 行的副本，加上由其他表算出的数（合同、问卷、附件、关联机构、认购）和拼起来的显示字段 */
    static JsonObject enrich(JsonObject r) {
        JsonObject e = r.deepCopy();
        String id = s(r, "AccountId");
        e.addProperty("ContractCount", "" + rowsOf("contract", "AccountId", id).size());
        e.addProperty("RiskQuestionnaire", "" + rowsOf("risk_questionnaire", "AccountId", id).size());
        e.addProperty("AttachCount", "" + rowsOf("customer_attachment", "AccountId", id).size());
        e.addProperty("OrganizationCount", "" + rowsOf("customer_org_link", "AccountId", id).size());
        e.addProperty("PaymentInfoCount", "0");
        e.addProperty("ChangeCount", "0");
        List<JsonObject> all = bookings(id);
        List<JsonObject> surviving = all.stream().filter(ClientOps::surviving).collect(Collectors.toList());
        e.addProperty("AccumulatedSubscriptionScale", wan(sum(all, b -> !usd(b))));
        e.addProperty("AccumulatedTimes", "" + all.size());
        e.addProperty("SurvivingScale", wan(sum(surviving, b -> !usd(b))));
        e.addProperty("SurvivingProducts", "" + surviving.stream().map(ClientOps::product).distinct().count());
        e.addProperty("TotalProduction", "" + all.stream().map(ClientOps::product).distinct().count());
        e.addProperty("TotalPaymentSize", wan(sum(all, b -> !usd(b))));
        e.addProperty("TotalPaymentSizeUsa", wan(sum(all, ClientOps::usd)));
        e.addProperty("ContinueProduction", "" + surviving.stream().map(ClientOps::product).distinct().count());
        e.addProperty("ContinueProductionSize", wan(sum(surviving, b -> !usd(b))));
        e.addProperty("ContinueProductionSizeUsa", wan(sum(surviving, ClientOps::usd)));
        // 客户详情的认购判断：同 MyBookingAddVis，产品还没选，不问收益类型
        Routes.customerFlags(r, e);
        e.addProperty("IsProduct", "false");
        e.addProperty("TypeFlag", personal(r) ? "0" : "1");
        e.addProperty("CardTerm", term(r, "FromIDEffectDate", "IDEffectDate"));
        e.addProperty("CustomerTelephone", phone(r, "MainlyphoneAreaCode", "Mainlyphone"));
        e.addProperty("OrganizationTerm", term(r, "FromOrganizationIDEffectDate", "OrganizationIDEffectDate"));
        e.addProperty("BusinessLicenseTerm", term(r, "BusinessLicenseEffectiveFrom", "BusinessLicenseEffectiveEnd"));
        e.addProperty("TaxRegistrationTerm", term(r, "TaxRegistrationEffectiveFrom", "TaxRegistrationEffectiveEnd"));
        e.addProperty("AccountLicenceTerm", term(r, "AccountLicenseEffectiveFrom", "AccountLicenseEffectiveEnd"));
        e.addProperty("LegalIDTerm", term(r, "FromLegalIDEffectDate", "LegalIDEffectDate"));
        e.addProperty("Switchboardshow", phone(r, "SwitchboardAreaCode", "Switchboard"));
        e.addProperty("ContactPhoneShow", phone(r, "ContactPhoneAreaCode", "ContactPhone"));
        return e;
    }

    private static String term(JsonObject r, String from, String to) {
        return s(r, from).isEmpty() && s(r, to).isEmpty() ? "" : s(r, from) + "~" + s(r, to);
    }

    private static String phone(JsonObject r, String area, String number) {
        return s(r, area).isEmpty() ? s(r, number) : s(r, area) + "-" + s(r, number);
    }

    private static List<JsonObject> rowsOf(String table, String col, String value) {
        Store.Table t = store.tables.get(table);
        return t == null ? List.of() : t.rows.stream().filter(r -> s(r, col).equals(value)).collect(Collectors.toList());
    }

    // ---------- 认购（booking 表属认购一块；没有这张表时一切为零） ----------

    private static List<JsonObject> bookings(String accountId) {
        Store.Table t = store.tables.get("booking");
        if (t == null) {
            return List.of();
        }
        return t.rows.stream().filter(b -> (s(b, "AccountId").isEmpty() ? s(b, "CustomerId") : s(b, "AccountId")).equals(accountId))
                .filter(b -> !"作废".equals(s(b, "OrderState"))).collect(Collectors.toList());
    }

    private static boolean usd(JsonObject b) {
        String cur = s(b, "CurrencyType").isEmpty() ? s(b, "Currency") : s(b, "CurrencyType");
        return cur.contains("美") || cur.toUpperCase().contains("USD");
    }

    private static boolean surviving(JsonObject b) {
        return "成立".equals(s(b, "OrderState"));
    }

    private static String product(JsonObject b) {
        return s(b, "SubProductId").isEmpty() ? s(b, "ProductName") : s(b, "SubProductId");
    }

    private static BigDecimal amount(JsonObject b) {
        String a = s(b, "Amount").isEmpty() ? s(b, "SubscriptionAmount") : s(b, "Amount");
        try {
            return new BigDecimal(a.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal sum(List<JsonObject> rows, java.util.function.Predicate<JsonObject> which) {
        return rows.stream().filter(which).map(ClientOps::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** 私募的认购金额本就是万元：两位小数 */
    private static String wan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 产品大类：认购行自带的 ProductBigType，没有就查 product 表（产品一块的表） */
    private static String bigType(JsonObject b) {
        if (!s(b, "ProductBigType").isEmpty()) {
            return s(b, "ProductBigType");
        }
        Store.Table p = store.tables.get("product");
        JsonObject row = p == null ? null : p.find(p.key, s(b, "ProductId"));
        return row == null ? "" : s(row, "ProductBigType");
    }

    private static String time(JsonObject b) {
        return s(b, "BookingTime").isEmpty() ? s(b, "BookingDate") : s(b, "BookingTime");
    }

    /** 交易记录：按币种（RMB / USD）把客户的认购合计成 22 项 */
    private static JsonObject bookingDetail(Routes.Call c) {
        JsonObject r = find(c);
        List<JsonObject> all = r == null ? List.of() : bookings(s(r, "AccountId"));
        JsonObject d = new JsonObject();
        d.add("CustomerBookingDetailRMB", block(all.stream().filter(b -> !usd(b)).collect(Collectors.toList()), "RMB"));
        d.add("CustomerBookingDetailUSD", block(all.stream().filter(ClientOps::usd).collect(Collectors.toList()), "USD"));
        return Routes.ok(c, "查询成功", d);
    }

    private static JsonObject block(List<JsonObject> all, String cur) {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        List<JsonObject> sv = all.stream().filter(ClientOps::surviving).collect(Collectors.toList());
        List<JsonObject> sorted = all.stream().sorted(Comparator.comparing(ClientOps::time)).collect(Collectors.toList());
        BigDecimal newScale = sum(all, b -> time(b).startsWith(year));
        JsonObject o = new JsonObject();
        o.addProperty("StockScale" + cur, wan(sum(sv, b -> true)));
        o.addProperty("NewScale" + cur, wan(newScale));
        o.addProperty("ClearingScale" + cur, wan(BigDecimal.ZERO));
        o.addProperty("NetScale" + cur, wan(newScale));
        for (String g : new String[]{"A", "B", "C"}) {
            o.addProperty("Scale" + g + cur, wan(sum(sv, b -> g.equals(s(b, "ScaleType")))));
        }
        o.addProperty("SNetScale" + cur, wan(sum(sv, b -> bigType(b).contains("现金管理"))));
        o.addProperty("SFixedIncome" + cur, wan(sum(sv, b -> bigType(b).contains("固收"))));
        o.addProperty("SSecondaryMarket" + cur, wan(sum(sv, b -> bigType(b).contains("二级市场"))));
        o.addProperty("PrimaryMarket" + cur, wan(sum(sv, b -> bigType(b).contains("一级市场"))));
        o.addProperty("ABookingNum" + cur, "" + all.stream().map(ClientOps::product).distinct().count());
        o.addProperty("ABookingScale" + cur, wan(sum(all, b -> true)));
        o.addProperty("ANetScale" + cur, wan(sum(all, b -> bigType(b).contains("现金管理"))));
        o.addProperty("AFixedIncome" + cur, wan(sum(all, b -> bigType(b).contains("固收"))));
        o.addProperty("ASecondaryMarket" + cur, wan(sum(all, b -> bigType(b).contains("二级市场"))));
        o.addProperty("APrimaryMarket" + cur, wan(sum(all, b -> bigType(b).contains("一级市场"))));
        o.addProperty("AClearingScale" + cur, wan(BigDecimal.ZERO));
        JsonObject first = sorted.isEmpty() ? new JsonObject() : sorted.get(0);
        o.addProperty("ProductTypeLevel" + cur, sorted.isEmpty() ? "" : bigType(first));
        o.addProperty("ProductScale" + cur, sorted.isEmpty() ? wan(BigDecimal.ZERO) : wan(amount(first)));
        o.addProperty("BookingTime" + cur, time(first));
        o.addProperty("RecentBookingTime" + cur, sorted.isEmpty() ? "" : time(sorted.get(sorted.size() - 1)));
        return o;
    }

    // ---------- 新建与修改准客户（同证件号的客户算疑似冲突） ----------

    private static JsonObject save(Routes.Call c) {
        String idCol = c.route.get("idColumn").getAsString();
        String idNo = c.get(idCol).trim();
        boolean create = c.get("Accountid").isEmpty();
        JsonObject r = create ? new JsonObject() : c.t.find(c.t.key, c.get("Accountid").trim());
        if (r == null) {
            return Routes.fail("客户不存在");
        }
        JsonObject twin = idNo.isEmpty() ? null : c.t.rows.stream().filter(o -> o != r && s(o, idCol).equals(idNo)).findFirst().orElse(null);
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            String col = c.t.column(e.getKey());
            if (col != null && !col.equals(c.t.key)) {
                c.t.put(r, col, e.getValue());
            }
        }
        if (create) {
            JsonElement id = c.t.newKey();
            r.add(c.t.key, id);
            if (personalRoute(c)) {
                r.addProperty("AccountType", "个人客户");
            }
            r.addProperty("AccountCode", "KH" + id.getAsString());
            r.addProperty("FAId", c.userId);
            r.addProperty("JYStatus", "未交易");
            r.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            c.t.rows.add(c.t.fill(r));
        }
        r.addProperty("AccountStatus", twin == null ? "准客户可下单" : "准客户不可下单");
        JsonObject conflict = new JsonObject();
        conflict.addProperty("Accountid", twin == null ? "" : s(r, "AccountId"));
        JsonArray data = new JsonArray();
        data.add(conflict);
        return Routes.ok(c, twin == null ? "保存成功" : "证件号码与客户" + s(twin, "AccountName") + "（" + s(twin, "AccountCode")
                + "）相同，疑似冲突，是否提交冲突审核？", data);
    }

    private static boolean personalRoute(Routes.Call c) {
        return "IDNumber".equals(c.route.get("idColumn").getAsString());
    }

    // ---------- 附件上传 ----------

    /** PostFiles：AttachingType 是类型 id，存成类型名；文件名、大小、上传人、时间、地址一并记下 */
    private static JsonObject postFile(Routes.Call c) {
        if (c.get("file").isEmpty() || c.get("Accountid").isEmpty()) {
            return Routes.fail("请选择文件");
        }
        Store.Table types = store.tables.get("attaching_type");
        JsonObject type = types.find(types.key, c.get("AttachingType").trim());
        Store.Table users = store.tables.get("user");
        JsonObject user = users.find(users.key, c.get("Userid").isEmpty() ? c.userId : c.get("Userid").trim());
        JsonObject row = new JsonObject();
        row.add(c.t.key, c.t.newKey());
        row.addProperty("AccountId", c.get("Accountid").trim());
        row.addProperty("AttachingType", type == null ? c.get("AttachingType") : s(type, "AttachingType"));
        row.addProperty("AttachingName", c.get("FileName"));
        row.addProperty("FileSize", c.get("FileSize"));
        row.addProperty("Uploder", user == null ? "" : s(user, "UserName"));
        row.addProperty("UplodeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("Path", c.get("file"));
        row.addProperty("DBpath", c.get("file").replace("{base}", "/"));
        c.t.rows.add(c.t.fill(row));
        return Routes.ok(c, "上传成功", new JsonArray());
    }

    // ---------- 关联机构 ----------

    private static JsonObject orgList(Routes.Call c) {
        Store.Table customers = store.tables.get("customer");
        List<JsonObject> orgs = new ArrayList<>();
        for (JsonObject link : rowsOf("customer_org_link", "AccountId", c.get("AccountId").trim())) {
            JsonObject org = customers.find(customers.key, s(link, "OrgAccountId"));
            if (org != null) {
                JsonObject o = new JsonObject();
                o.addProperty("AccountCode", s(org, "AccountCode"));
                o.addProperty("AccountName", s(org, "AccountName"));
                o.addProperty("Month_AverageSurvivingScale", s(enrich(org), "SurvivingScale"));
                o.addProperty("CreatedateShow", s(org, "CreateDate"));
                orgs.add(o);
            }
        }
        return paged(c, orgs, "CustomerOrganizations", null);
    }

    // ---------- 风险问卷 ----------

    /** 客户的问卷（分页，过了到期日的答失效），IsEvaluated：有一份有效的问卷 */
    private static JsonObject riskList(Routes.Call c) {
        List<JsonObject> rows = c.t.rows.stream().filter(r -> s(r, "AccountId").equals(c.get("AccountId").trim())).map(r -> {
            JsonObject q = r.deepCopy();
            q.addProperty("FailureStatus", RiskOps.failureStatus(r));
            return q;
        }).collect(Collectors.toList());
        boolean evaluated = rows.stream().anyMatch(r -> "有效".equals(s(r, "FailureStatus")));
        return paged(c, rows, "Payments", evaluated);
    }

    private static JsonObject paged(Routes.Call c, List<JsonObject> rows, String listKey, Boolean evaluated) {
        int size = Math.max(1, num(c.get("PageSize"), 10));
        int from = Math.max(0, (num(c.get("PageIndex"), 1) - 1) * size);
        JsonArray page = new JsonArray();
        rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())).forEach(r -> page.add(r.deepCopy()));
        JsonObject d = new JsonObject();
        d.addProperty("PageCount", (rows.size() + size - 1) / size);
        d.addProperty("TotalCount", rows.size());
        d.add(listKey, page);
        if (evaluated != null) {
            d.addProperty("IsEvaluated", evaluated);
        }
        JsonArray data = new JsonArray();
        data.add(d);
        return Routes.ok(c, "查询成功", data);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
