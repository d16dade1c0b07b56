// 应用服务器的替身（依据应用的调用方编写）：首页与待办一块要计算的路由——交易类提醒与产品分配由预约单、客户生日由客户表、
// 问卷到期由风险问卷算出，
// 投资日历与申购赎回明细两页由 ims_calendar 的行生成；网页路由共用的模板填写也在这里。
package lpgj.stubserver;

import com.google.gson.*;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class HomeOps {

    static void register(Map<String, Function<Routes.Call, JsonObject>> ops) {
        ops.put("tradeReminders", HomeOps::trades);
        ops.put("birthdays", HomeOps::birthdays);
        ops.put("calendarDay", HomeOps::calendarDay);
        ops.put("calendar", HomeOps::calendar);
        ops.put("distributions", HomeOps::distributions);
        ops.put("questionnaireExpiry", HomeOps::questionnaireExpiry);
        ops.put("visits", HomeOps::visits);
    }

    private static String s(JsonObject row, String col) {
        return Store.str(row.get(col));
    }

    // ---------- 交易类提醒 ----------

    /**
     * 本人未作废的预约单里，处于 BookingStates 所指状态的（route.states：状态 → 列的值，如 NoMakeup → SupplementState 未补录）；
     * 不给 BookingStates（搜索）时处于任一状态的。字段都取自预约单，期限取所选期限，没有则取产品期限。
     */
    private static JsonObject trades(Routes.Call c) {
        String state = c.get("BookingStates").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : Routes.select(c, true)) {
            boolean listed = Routes.obj(c.route, "states").entrySet().stream()
                    .filter(st -> state.isEmpty() || st.getKey().equalsIgnoreCase(state))
                    .anyMatch(st -> st.getValue().getAsJsonObject().entrySet().stream().allMatch(w -> s(b, w.getKey()).equals(Store.str(w.getValue()))));
            if (listed && !"作废".equals(s(b, "OrderState"))) {
                JsonObject r = b.deepCopy();
                r.addProperty("Term", s(b, "ProductPeriodShow").isEmpty() ? s(b, "ProductDueTime") : s(b, "ProductPeriodShow"));
                rows.add(r);
            }
        }
        return Routes.ok(c, "查询成功", Routes.wrap(c, rows));
    }

    // ---------- 客户生日 ----------

    /** 本人的客户里生日（BirthDate 的月日）在今天起一个月内的，按生日先后；认购、存续的数与客户详情相同（ClientOps.enrich）。 */
    private static JsonObject birthdays(Routes.Call c) {
        LocalDate today = LocalDate.now();
        Map<JsonObject, LocalDate> next = new LinkedHashMap<>();
        for (JsonObject r : Routes.select(c, true)) {
            LocalDate day = nextBirthday(s(r, "BirthDate"), today);
            if (day != null && !day.isAfter(today.plusMonths(1))) {
                next.put(r, day);
            }
        }
        List<JsonObject> rows = next.keySet().stream().sorted(Comparator.comparing(next::get))
                .map(ClientOps::enrich).collect(Collectors.toList());
        return Routes.ok(c, "查询成功", Routes.wrap(c, rows));
    }

    /** 今天或以后最近的一个生日；不是日期给 null（2 月 29 日在平年算 2 月 28 日）。 */
    private static LocalDate nextBirthday(String birth, LocalDate today) {
        String ymd = Routes.ymd(birth);
        if (ymd.isEmpty()) {
            return null;
        }
        MonthDay md = MonthDay.from(LocalDate.parse(ymd, DateTimeFormatter.BASIC_ISO_DATE));
        LocalDate day = md.atYear(today.getYear());
        return day.isBefore(today) ? md.atYear(today.getYear() + 1) : day;
    }

    // ---------- 产品分配、问卷到期 ----------

    /** 产品分配：分配表只有本身的类型与日期，单号、产品、客户、金额与所属理财师取自同一 BookingId 的预约单（route.bookings）。 */
    private static JsonObject distributions(Routes.Call c) {
        Store.Table bt = c.st.table(Routes.opt(c.route, "bookings", ""));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : c.t.rows) {
            JsonObject b = bt.find(bt.key, s(d, c.t.key));
            if (b != null && s(b, "FAId").equals(c.userId)) {
                JsonObject r = d.deepCopy();
                r.addProperty("BookingNo", s(b, "BookingNo"));
                r.addProperty("ProductName", s(b, "ProductName"));
                r.addProperty("ProductPeriodShow", s(b, "ProductPeriodShow").isEmpty() ? s(b, "ProductDueTime") : s(b, "ProductPeriodShow"));
                r.addProperty("CustomerName", s(b, "AccountName"));
                r.addProperty("SubscriptionAmount", s(b, "Amount"));
                rows.add(r);
            }
        }
        return listOf(c, rows);
    }

    /** 新契约回访：回访只记合同（BookingId）、状态与机构；客户、产品、理财师与打款日期取自本人的那份合同（route.contracts）。 */
    private static JsonObject visits(Routes.Call c) {
        Store.Table ct = c.st.table(Routes.opt(c.route, "contracts", ""));
        Store.Table users = c.st.table("user");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : c.t.rows) {
            JsonObject h = ct.find(ct.key, s(v, "BookingId"));
            if (h != null && s(h, "FAId").equals(c.userId)) {
                JsonObject fa = users.find(users.key, s(h, "FAId"));
                JsonObject r = v.deepCopy();
                r.addProperty("CustomerId", s(h, "AccountId"));
                r.addProperty("CustomerName", s(h, "AccountName"));
                r.addProperty("FA", fa == null ? "" : s(fa, "UserName"));
                r.addProperty("ProductName", s(h, "ProductName"));
                r.addProperty("PlacementDate", s(h, "PlacementDate"));
                rows.add(r);
            }
        }
        return listOf(c, rows);
    }

    /**
     * 问卷到期：本人客户（route.customers）的有效问卷，有效期一年（测评日起），今天起一个月内到期的，按到期日先后。
     */
    private static JsonObject questionnaireExpiry(Routes.Call c) {
        Store.Table ct = c.st.table(Routes.opt(c.route, "customers", ""));
        LocalDate today = LocalDate.now();
        Map<JsonObject, LocalDate> expiry = new LinkedHashMap<>();
        for (JsonObject q : c.t.rows) {
            JsonObject cu = ct.find(ct.key, s(q, ct.key));
            String tested = Routes.ymd(s(q, "CreateTime"));
            if (cu == null || !s(cu, "FAId").equals(c.userId) || !"有效".equals(s(q, "FailureStatus")) || tested.isEmpty()) {
                continue;
            }
            LocalDate test = LocalDate.parse(tested, DateTimeFormatter.BASIC_ISO_DATE);
            LocalDate end = RiskOps.expiry(q);
            if (!end.isBefore(today) && !end.isAfter(today.plusMonths(1))) {
                JsonObject r = new JsonObject();
                r.addProperty("CustomerCode", s(cu, "AccountCode"));
                r.addProperty("QuestionNo", s(q, "AccountQuestionnaireNum"));
                r.addProperty("CustomerName", s(cu, "AccountName"));
                r.addProperty("Level", s(q, "RiskTolerance"));
                r.addProperty("QuestionStatus", s(q, "FailureStatus"));
                r.addProperty("EntryMethod", s(q, "CreateType"));
                r.addProperty("ValidityPeriod", "1年");
                r.addProperty("TestTime", test.toString());
                r.addProperty("ExpiryDate", end.toString());
                expiry.put(r, end);
            }
        }
        return listOf(c, expiry.keySet().stream().sorted(Comparator.comparing(expiry::get)).collect(Collectors.toList()));
    }

    /** 算出的行按 route.like 所列的参数（包含匹配）筛选，再分页包装。 */
    private static JsonObject listOf(Routes.Call c, List<JsonObject> rows) {
        for (JsonElement key : c.route.has("like") ? c.route.getAsJsonArray("like") : new JsonArray()) {
            String want = c.get(key.getAsString()).trim();
            rows.removeIf(r -> !s(r, key.getAsString()).contains(want));
        }
        return Routes.ok(c, "查询成功", Routes.wrap(c, rows));
    }

    // ---------- 申赎日历的两页 ----------

    /** ims_calendar 的行只记基金与客户的编号：名称取自 fund 与 customer 表。 */
    private static List<JsonObject> calendarRows(Routes.Call c) {
        Store.Table funds = c.st.table("fund");
        Store.Table customers = c.st.table("customer");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.t.rows) {
            JsonObject fund = funds.find(funds.key, s(r, "FundId"));
            JsonObject cu = customers.find(customers.key, s(r, "AccountId"));
            JsonObject o = r.deepCopy();
            o.addProperty("FundName", fund == null ? "" : s(fund, "FundName"));
            o.addProperty("AccountName", cu == null ? "" : s(cu, "AccountName"));
            rows.add(o);
        }
        return rows;
    }

    /** 申购赎回明细页（statics/detail/detail.html?date=…）：开放日为 date 的申购、赎回。 */
    private static JsonObject calendarDay(Routes.Call c) {
        String day = Routes.ymd(c.get("date"));
        StringBuilder rows = new StringBuilder();
        for (JsonObject r : calendarRows(c)) {
            if (!day.isEmpty() && day.equals(Routes.ymd(s(r, "OpenDay")))) {
                rows.append(tr(s(r, "BusinessType"), s(r, "FundName"), s(r, "AccountName")));
            }
        }
        return page(c, Map.of("date", esc(c.get("date")), "rows", rows.length() == 0 ? "<tr><td colspan=\"3\">暂无</td></tr>" : rows.toString()));
    }

    /** 投资日历页（statics/date/date.html）：全部开放日上的申购、赎回，按日期排列。 */
    private static JsonObject calendar(Routes.Call c) {
        StringBuilder rows = new StringBuilder();
        calendarRows(c).stream().filter(r -> !Routes.ymd(s(r, "OpenDay")).isEmpty()).sorted(Comparator.comparing(r -> Routes.ymd(s(r, "OpenDay"))))
                .forEach(r -> rows.append(tr(s(r, "OpenDay"), s(r, "BusinessType"), s(r, "FundName"), s(r, "AccountName"))));
        return page(c, Map.of("rows", rows.length() == 0 ? "<tr><td colspan=\"4\">暂无</td></tr>" : rows.toString()));
    }

    // ---------- 网页 ----------

    /** 一行表格，各格的文字转义。 */
    static String tr(String... cells) {
        StringBuilder sb = new StringBuilder("<tr>");
        for (String cell : cells) {
            sb.append("<td>").append(esc(cell)).append("</td>");
        }
        return sb.append("</tr>\n").toString();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** route.page 所指的模板（stubs/server/files 下）里的 {名} 换成 parts 的值；应答 {"html": 页面}，由 StubServer 按 HTML 发出。 */
    static JsonObject page(Routes.Call c, Map<String, String> parts) {
        String html;
        try {
            html = new String(Files.readAllBytes(new File(c.st.dir, "files/" + Routes.opt(c.route, "page", "")).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, String> p : parts.entrySet()) {
            html = html.replace("{" + p.getKey() + "}", p.getValue());
        }
        JsonObject out = new JsonObject();
        out.addProperty("html", html);
        return out;
    }
}
