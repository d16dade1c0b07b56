// 应用服务器的替身（依据应用的调用方编写）：“我的”一块要计算的路由——理财师的业绩，全由 booking 表（认购一块）里他的预约单算出。
package lpgj.stubserver;

import com.google.gson.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class MyOps {

    static void register(Map<String, Function<Routes.Call, JsonObject>> ops) {
        ops.put("perInfo", MyOps::perInfo);
        ops.put("performance", MyOps::performance);
        ops.put("orders", MyOps::orders);
    }

    /** 理财师（请求头 Userid）未作废的预约单；没有 booking 表时为空。 */
    private static List<JsonObject> bookings(Routes.Call c) {
        Store.Table t = c.st.tables.get("booking");
        return t == null ? List.of() : t.rows.stream()
                .filter(r -> Store.str(r.get("FAId")).equals(c.userId) && !"作废".equals(Store.str(r.get("OrderState"))))
                .collect(Collectors.toList());
    }

    /** 规模：预约单的认购金额（万元） */
    private static BigDecimal scale(JsonObject booking) {
        try {
            return new BigDecimal(Store.str(booking.get("Amount")).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 标准规模（万元）：规模按期限折成一年，期限（月）取预约单所选的期限（ProductPeriodShow，如 "36个月"），没选的取子产品的 TermMonths，都没有则不折。 */
    private static BigDecimal standard(Routes.Call c, JsonObject booking) {
        Store.Table sub = c.st.tables.get("sub_product");
        JsonObject p = sub == null ? null : sub.find("SubProductId", Store.str(booking.get("SubProductId")));
        String chosen = Store.str(booking.get("ProductPeriodShow")).replaceFirst("个月$", "");
        String months = !chosen.isEmpty() ? chosen : p == null ? "" : Store.str(p.get("TermMonths"));
        return months.matches("\\d+") ? scale(booking).multiply(new BigDecimal(months)).divide(new BigDecimal(12), 2, RoundingMode.HALF_UP)
                : scale(booking);
    }

    /** 归属月 "yyyy-MM"：预约时间的年月。 */
    private static String month(JsonObject booking) {
        String t = Store.str(booking.get("BookingTime"));
        return t.length() >= 7 ? t.substring(0, 7) : "";
    }

    /** "2026-3"、"2026-03" → "2026-03"；认不出给 ""。 */
    private static String month(String s) {
        String[] ym = s.trim().split("[-/]");
        return ym.length >= 2 && ym[0].matches("\\d{4}") && ym[1].matches("\\d{1,2}") ? ym[0] + "-" + (ym[1].length() == 1 ? "0" : "") + ym[1] : "";
    }

    private static String text(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** QueryUserPerInfo：新增规模、新增标规（万元）与认购订单数。 */
    private static JsonObject perInfo(Routes.Call c) {
        List<JsonObject> mine = bookings(c);
        JsonObject o = new JsonObject();
        o.addProperty("NewScale", text(mine.stream().map(MyOps::scale).reduce(BigDecimal.ZERO, BigDecimal::add)));
        o.addProperty("StandScale", text(mine.stream().map(b -> standard(c, b)).reduce(BigDecimal.ZERO, BigDecimal::add)));
        o.addProperty("BookingCount", String.valueOf(mine.size()));
        JsonArray data = new JsonArray();
        data.add(o);
        return Routes.ok(c, "查询成功", data);
    }

    /** PerformanceAnalysis：从 StartTime 起的 6 个月，每月 S1 新增规模、S2 新增标规；Max 是其中最大者。 */
    private static JsonObject performance(Routes.Call c) {
        String start = month(c.get("StartTime"));
        if (start.isEmpty()) {
            return Routes.fail("请选择开始时间");
        }
        List<JsonObject> mine = bookings(c);
        JsonArray model = new JsonArray();
        BigDecimal max = BigDecimal.ZERO;
        int y = Integer.parseInt(start.substring(0, 4));
        int m = Integer.parseInt(start.substring(5));
        for (int i = 0; i < 6; i++, m = m % 12 + 1, y += m == 1 ? 1 : 0) {
            String ym = String.format("%d-%02d", y, m);
            List<JsonObject> in = mine.stream().filter(b -> ym.equals(month(b))).collect(Collectors.toList());
            BigDecimal s1 = in.stream().map(MyOps::scale).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal s2 = in.stream().map(b -> standard(c, b)).reduce(BigDecimal.ZERO, BigDecimal::add);
            max = max.max(s1).max(s2);
            JsonObject o = new JsonObject();
            o.addProperty("S1", s1);
            o.addProperty("S2", s2);
            o.addProperty("AttributionMonth", ym);
            model.add(o);
        }
        JsonObject one = new JsonObject();
        one.addProperty("Max", max);
        one.add("Model", model);
        JsonArray data = new JsonArray();
        data.add(one);
        return Routes.ok(c, "查询成功", data);
    }

    /** GetOrder：StartTime 到 EndTime（年月，含两端）里归属的预约单，按 PageIndex/PageSize 分页。 */
    private static JsonObject orders(Routes.Call c) {
        String from = month(c.get("StartTime"));
        String to = month(c.get("EndTime"));
        List<JsonObject> in = bookings(c).stream()
                .filter(b -> (from.isEmpty() || month(b).compareTo(from) >= 0) && (to.isEmpty() || month(b).compareTo(to) <= 0))
                .sorted(Comparator.comparing((JsonObject b) -> month(b)).reversed())
                .collect(Collectors.toList());
        int size = c.get("PageSize").matches("\\d+") ? Math.max(1, Integer.parseInt(c.get("PageSize"))) : 10;
        int page = c.get("PageIndex").matches("\\d+") ? Math.max(1, Integer.parseInt(c.get("PageIndex"))) : 1;
        JsonArray models = new JsonArray();
        for (JsonObject b : in.subList(Math.min(in.size(), (page - 1) * size), Math.min(in.size(), page * size))) {
            JsonObject o = new JsonObject();
            o.addProperty("Scale", text(scale(b)));
            o.addProperty("StandardScale", text(standard(c, b)));
            o.addProperty("AccountName", Store.str(b.get("AccountName")));
            o.addProperty("UserId", c.userId);
            o.addProperty("AttributionMonth", month(b));
            o.addProperty("BookingNo", Store.str(b.get("BookingNo")));
            o.addProperty("SubProductName", Store.str(b.get("ProductName")));
            models.add(o);
        }
        JsonObject one = new JsonObject();
        one.addProperty("PageCount", (in.size() + size - 1) / size);
        one.add("models", models);
        JsonArray data = new JsonArray();
        data.add(one);
        return Routes.ok(c, "查询成功", data);
    }
}
