// 应用服务器的替身（依据应用的调用方编写）：种子文件 seed.json 与 seed/*.json（各业务一块）里的数据表与路由表。
package lpgj.stubserver;

import com.google.gson.*;

import java.io.*;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

final class Store {

    final Map<String, Table> tables = new LinkedHashMap<>();
    final Map<String, JsonObject> routes = new LinkedHashMap<>();
    /** 种子所在目录（stubs/server），页面模板在其下的 files 里。 */
    File dir;

    static Store load(File dir) throws IOException {
        List<File> files = new ArrayList<>();
        files.add(new File(dir, "seed.json"));
        File[] parts = new File(dir, "seed").listFiles((d, n) -> n.endsWith(".json"));
        if (parts != null) {
            Arrays.sort(parts);
            files.addAll(Arrays.asList(parts));
        }
        Store st = new Store();
        st.dir = dir;
        for (File seed : files) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : (root.has("tables") ? root.getAsJsonObject("tables") : new JsonObject()).entrySet()) {
                st.tables.put(e.getKey(), new Table(e.getValue().getAsJsonObject()));
            }
            for (Map.Entry<String, JsonElement> e : (root.has("routes") ? root.getAsJsonObject("routes") : new JsonObject()).entrySet()) {
                st.routes.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return st;
    }

    Table table(String name) {
        return Objects.requireNonNull(tables.get(name), "seed.json 中没有数据表 " + name);
    }

    /** 值的字符串形式：缺失与 null 都是 ""。 */
    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 缺失、空白或 "null" 都当作没有给值。 */
    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || "null".equalsIgnoreCase(v.trim());
    }

    static final class Table {
        final String key;
        /** 列名 → 默认值（默认值的类型决定存入时数字还是字符串）。 */
        final Map<String, JsonElement> columns = new LinkedHashMap<>();
        final List<JsonObject> rows = new ArrayList<>();

        Table(JsonObject def) {
            this.key = def.has("key") ? def.get("key").getAsString() : "Id";
            for (Map.Entry<String, JsonElement> c : (def.has("columns") ? def.getAsJsonObject("columns") : new JsonObject()).entrySet()) {
                columns.put(c.getKey(), c.getValue().isJsonNull() ? new JsonPrimitive("") : c.getValue());
            }
            columns.putIfAbsent(key, new JsonPrimitive(0));
            JsonArray seed = def.has("rows") ? def.getAsJsonArray("rows") : new JsonArray();
            for (JsonElement r : seed) {
                r.getAsJsonObject().keySet().forEach(k -> columns.putIfAbsent(k, new JsonPrimitive("")));
            }
            for (JsonElement r : seed) {
                rows.add(fill(r.getAsJsonObject()));
            }
        }

        /** 补齐每一列，并把 null 换成默认值。 */
        JsonObject fill(JsonObject row) {
            for (Map.Entry<String, JsonElement> c : columns.entrySet()) {
                if (!row.has(c.getKey()) || row.get(c.getKey()).isJsonNull()) {
                    row.add(c.getKey(), c.getValue().deepCopy());
                }
            }
            return row;
        }

        /** 不分大小写地找列名；没有这一列返回 null。 */
        String column(String name) {
            return columns.keySet().stream().filter(c -> c.equalsIgnoreCase(name)).findFirst().orElse(null);
        }

        JsonObject find(String column, String value) {
            return rows.stream().filter(r -> str(r.get(column)).equals(value)).findFirst().orElse(null);
        }

        /** 按列默认值的类型存入：数字列存数字（解析不了就存原字符串），其余存字符串；"null" 存成 ""。 */
        void put(JsonObject row, String column, String value) {
            String v = blank(value) ? "" : value;
            JsonElement def = columns.get(column);
            if (def != null && def.isJsonPrimitive() && def.getAsJsonPrimitive().isNumber() && !v.isEmpty()) {
                try {
                    row.add(column, new JsonPrimitive(new BigDecimal(v.trim())));
                    return;
                } catch (NumberFormatException notNumber) {
                    // 存原字符串
                }
            }
            row.addProperty(column, v);
        }

        /** 新主键：数字主键取最大值加一，字符串主键取一个 GUID。 */
        JsonElement newKey() {
            JsonElement def = columns.get(key);
            if (def.isJsonPrimitive() && def.getAsJsonPrimitive().isNumber()) {
                return new JsonPrimitive(rows.stream().map(r -> str(r.get(key))).filter(k -> k.matches("\\d{1,18}"))
                        .mapToLong(Long::parseLong).max().orElse(0) + 1);
            }
            return new JsonPrimitive(UUID.randomUUID().toString());
        }
    }
}
