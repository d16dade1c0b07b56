// 应用服务器的替身（依据应用的调用方编写）：把请求参数（查询串、表单、JSON、multipart）合成一张不分大小写的表。
package lpgj.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Params {

    /** 合并后的参数；上传的 file 存到 uploads 下，参数 file 记它的地址（{base}uploads/…），另记 FileName、FileSize。 */
    static Map<String, String> read(HttpExchange ex, File uploads) throws IOException {
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // 应用手拼的查询串不做编码："+" 就是加号
        form(ex.getRequestURI().getRawQuery(), p, false);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) {
            return p;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().contains("multipart/form-data")) {
            multipart(body, boundary(type), p, uploads);
        } else if (type.toLowerCase().contains("json") || new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), Store.str(e.getValue()));
                }
            }
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), p, true);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p, boolean plusIsSpace) {
        for (String pair : s == null ? new String[0] : s.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) {
                p.put(decode(kv[0], plusIsSpace).trim(), kv.length > 1 ? decode(kv[1], plusIsSpace) : "");
            }
        }
    }

    /** 宽松的百分号解码：%XX 还原成字节，不成形的 % 原样保留，结果按 UTF-8 读。 */
    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else if (c < 0x100) {
                out.write(c);
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    private static String boundary(String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        return m.find() ? m.group(1) : "";
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, File uploads) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                fileName = new File(fileName.replace('\\', '/')).getName();
                uploads.mkdirs();
                File dir = Files.createTempDirectory(uploads.toPath(), "u").toFile();
                Files.write(new File(dir, fileName).toPath(), content);
                p.put(name == null ? "file" : name, "{base}uploads/" + dir.getName() + "/"
                        + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
                p.put("FileName", fileName);
                p.put("FileSize", String.valueOf(content.length));
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
