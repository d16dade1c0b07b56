// 应用服务器的替身（依据应用的调用方编写）：风险测评问卷的三个网页（FengXianActivity 在 WebViewActivity 里打开）——
// 查看 QuestionnaireDemo.aspx?ID=问卷、修改 QuestionnaireDemoEdit.aspx?ID=问卷、新建 QuestionnaireDemoNew.aspx?ID=客户，
// 由题目表（route.questions）与问卷表 risk_questionnaire 的行生成。表单提交回本页（带 Save），按所选答案的分数算出总分，
// 按分数段表（route.levels）定风险承受能力，存进问卷表（Questionnairelose 随之列出）。
package lpgj.stubserver;

import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

final class RiskOps {

    static void register(Map<String, Function<Routes.Call, JsonObject>> ops) {
        ops.put("questionnaire", RiskOps::view);
        ops.put("questionnaireEdit", RiskOps::edit);
        ops.put("questionnaireNew", RiskOps::create);
    }

    private static final String TITLE = "风险测评问卷";

    private static String s(JsonObject row, String col) {
        return Store.str(row.get(col));
    }

    /** 问卷测评一年后到期（问卷到期提醒用的也是它）；测评时间认不出给 null */
    static LocalDate expiry(JsonObject q) {
        String tested = Routes.ymd(s(q, "CreateTime"));
        return tested.isEmpty() ? null : LocalDate.parse(tested, DateTimeFormatter.BASIC_ISO_DATE).plusYears(1);
    }

    /** 失效状态：有效的问卷过了到期日就失效 */
    static String failureStatus(JsonObject q) {
        LocalDate end = expiry(q);
        return "有效".equals(s(q, "FailureStatus")) && end != null && end.isBefore(LocalDate.now()) ? "失效" : s(q, "FailureStatus");
    }

    private static List<JsonObject> questions(Routes.Call c) {
        return c.st.table(Routes.opt(c.route, "questions", "")).rows;
    }

    /** 问卷存下的答案（Answers：按题目顺序的选项代码，逗号分隔） */
    private static List<String> answers(JsonObject q) {
        return s(q, "Answers").isEmpty() ? List.of() : Arrays.asList(s(q, "Answers").split(","));
    }

    /** 题目里代码为 code 的选项；没有给 null */
    private static JsonObject option(JsonObject question, String code) {
        for (JsonElement o : question.getAsJsonArray("Options")) {
            if (s(o.getAsJsonObject(), "Code").equals(code)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject page(Routes.Call c, String body) {
        return HomeOps.page(c, Map.of("title", TITLE, "body", body));
    }

    // ---------- 查看 ----------

    private static JsonObject view(Routes.Call c) {
        JsonObject q = c.t.find(c.t.key, c.get("ID").trim());
        return page(c, q == null ? "<p>未找到该问卷</p>" : result(c, q));
    }

    /** 各题与所选答案，再是问卷编号、状态、总分、风险承受能力、失效状态、创建时间。 */
    private static String result(Routes.Call c, JsonObject q) {
        List<String> chosen = answers(q);
        StringBuilder sb = new StringBuilder("<table border=\"1\" cellpadding=\"4\">\n<tr><th>题目</th><th>答案</th></tr>\n");
        List<JsonObject> qs = questions(c);
        for (int i = 0; i < qs.size(); i++) {
            JsonObject o = option(qs.get(i), i < chosen.size() ? chosen.get(i) : "");
            sb.append(HomeOps.tr((i + 1) + ". " + s(qs.get(i), "Question"), o == null ? "未作答" : s(o, "Code") + ". " + s(o, "Text")));
        }
        sb.append("</table>\n<table border=\"1\" cellpadding=\"4\">\n");
        String[][] info = {{"问卷编号", "AccountQuestionnaireNum"}, {"状态", "Status"}, {"总分", "TotalScole"},
                {"风险承受能力", "RiskTolerance"}, {"失效状态", "FailureStatus"}, {"创建时间", "CreateTime"}};
        for (String[] kv : info) {
            sb.append(HomeOps.tr(kv[0], "FailureStatus".equals(kv[1]) ? failureStatus(q) : s(q, kv[1])));
        }
        return sb.append("</table>").toString();
    }

    // ---------- 修改与新建：表单，提交后存下 ----------

    /** 修改：只有可编辑（IsEdit）的问卷；表单里选好已存的答案。 */
    private static JsonObject edit(Routes.Call c) {
        JsonObject q = c.t.find(c.t.key, c.get("ID").trim());
        if (q == null || !"true".equals(s(q, "IsEdit"))) {
            return page(c, "<p>该问卷不能修改</p>");
        }
        return c.get("Save").isEmpty() ? form(c, answers(q), "") : save(c, q);
    }

    /** 新建：ID 是客户（route.customers 表的主键）。 */
    private static JsonObject create(Routes.Call c) {
        Store.Table customers = c.st.table(Routes.opt(c.route, "customers", ""));
        JsonObject customer = customers.find(customers.key, c.get("ID").trim());
        if (customer == null) {
            return page(c, "<p>客户不存在</p>");
        }
        JsonObject q = new JsonObject();
        q.add("AccountId", customer.get(customers.key).deepCopy());
        return c.get("Save").isEmpty() ? form(c, List.of(), "") : save(c, q);
    }

    /** 每题一组单选（name 为 Q+题号，value 为选项代码），提交回本页地址（不写 action）。 */
    private static JsonObject form(Routes.Call c, List<String> chosen, String error) {
        StringBuilder sb = new StringBuilder("<form method=\"post\">\n");
        if (!error.isEmpty()) {
            sb.append("<p>").append(HomeOps.esc(error)).append("</p>\n");
        }
        List<JsonObject> qs = questions(c);
        for (int i = 0; i < qs.size(); i++) {
            JsonObject question = qs.get(i);
            sb.append("<fieldset><legend>").append(i + 1).append(". ").append(HomeOps.esc(s(question, "Question"))).append("</legend>\n");
            for (JsonElement e : question.getAsJsonArray("Options")) {
                String code = s(e.getAsJsonObject(), "Code");
                sb.append("<label><input type=\"radio\" name=\"Q").append(s(question, "QuestionId")).append("\" value=\"").append(HomeOps.esc(code))
                        .append(i < chosen.size() && chosen.get(i).equals(code) ? "\" checked>" : "\">")
                        .append(HomeOps.esc(code + ". " + s(e.getAsJsonObject(), "Text"))).append("</label><br>\n");
            }
            sb.append("</fieldset>\n");
        }
        return page(c, sb.append("<button type=\"submit\" name=\"Save\" value=\"提交\">提交</button>\n</form>").toString());
    }

    /**
     * 每题都要有答案（否则带提示重出表单）；总分为所选选项分数之和，风险承受能力取分数段表里 MinScore 不超过总分的最高一段。
     * 问卷成为该客户唯一有效的一份（原先有效的失效），客户（route.customers）的风险等级改为它的；新问卷编号 WJ+年份+当年序号。
     */
    private static JsonObject save(Routes.Call c, JsonObject q) {
        List<String> picked = new ArrayList<>();
        int score = 0;
        String missing = "";
        List<JsonObject> qs = questions(c);
        for (int i = 0; i < qs.size(); i++) {
            String code = c.get("Q" + s(qs.get(i), "QuestionId")).trim();
            JsonObject o = option(qs.get(i), code);
            missing = o == null && missing.isEmpty() ? "请回答第" + (i + 1) + "题" : missing;
            score += o == null ? 0 : o.get("Score").getAsInt();
            picked.add(code);
        }
        if (!missing.isEmpty()) {
            return form(c, picked, missing);
        }
        final int total = score;
        String level = c.st.table(Routes.opt(c.route, "levels", "")).rows.stream().filter(l -> l.get("MinScore").getAsInt() <= total)
                .max(Comparator.comparingInt(l -> l.get("MinScore").getAsInt())).map(l -> s(l, "RiskTolerance")).orElse("");
        if (!q.has(c.t.key)) {
            String prefix = "WJ" + new SimpleDateFormat("yyyy").format(new Date());
            long n = c.t.rows.stream().filter(r -> s(r, "AccountQuestionnaireNum").startsWith(prefix)).count();
            q.add(c.t.key, c.t.newKey());
            q.addProperty("AccountQuestionnaireNum", prefix + String.format("%04d", n + 1));
            q.addProperty("CreateType", "APP");
            q.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.t.rows.add(c.t.fill(q));
        }
        for (JsonObject other : c.t.rows) {
            if (other != q && s(other, "AccountId").equals(s(q, "AccountId")) && "有效".equals(s(other, "FailureStatus"))) {
                other.addProperty("FailureStatus", "失效");
            }
        }
        q.addProperty("Answers", String.join(",", picked));
        q.addProperty("Status", "已完成");
        q.addProperty("TotalScole", String.valueOf(total));
        q.addProperty("RiskTolerance", level);
        q.addProperty("FailureStatus", "有效");
        q.addProperty("IsEdit", false);
        // 客户的风险等级随之成为这份问卷的
        Store.Table customers = c.st.table(Routes.opt(c.route, "customers", ""));
        JsonObject customer = customers.find(customers.key, s(q, "AccountId"));
        if (customer != null) {
            customer.addProperty("RiskLevel", level);
        }
        return page(c, "<p>提交成功</p>\n" + result(c, q));
    }
}
