// 应用服务器的替身（依据应用的调用方编写）：在 127.0.0.1 上应答应用的全部接口与文件下载，
// 数据来自 stubs/server/seed.json 的数据表，按 seed.json 的路由表处理请求。
package lpgj.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> TYPES = Map.of("html", "text/html; charset=utf-8",
            "htm", "text/html; charset=utf-8", "apk", "application/vnd.android.package-archive", "pdf", "application/pdf",
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "mp4", "video/mp4",
            "json", "application/json; charset=utf-8", "txt", "text/plain; charset=utf-8");
    private static final String RELOGIN = "{\"Message\":\"登录已失效，请重新登录\"}";

    private static String base;
    private static Store store;
    private static File dir;
    private static File uploads;

    /** 每个 JVM 只启动一次；返回 "http://127.0.0.1:端口/"。 */
    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        try {
            uploads = new File(System.getProperty("java.io.tmpdir"), "lpgj-stub-uploads");
            reset();
            HttpServer back = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
            back.createContext("/", StubServer::handle);
            back.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "lpgj-stub-http")));
            // 在守护线程里 start，HttpServer 的分发线程随之是守护线程，不拖住测试的 JVM
            Thread starter = daemon(back::start, "lpgj-stub-start");
            starter.start();
            starter.join();
            ServerSocket front = new ServerSocket(Integer.getInteger("lpgj.stub.port", 0), 50, InetAddress.getLoopbackAddress());
            int backPort = back.getAddress().getPort();
            daemon(() -> accept(front, backPort), "lpgj-stub-accept").start();
            base = "http://127.0.0.1:" + front.getLocalPort() + "/";
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("替身服务器启动失败", e);
        }
    }

    /** 数据表回到种子的样子（重读 seed.json）。 */
    public static synchronized void reset() {
        if (dir == null) {
            dir = new File(System.getProperty("lpgj.stub.dir", "stubs/server")).getAbsoluteFile();
        }
        try {
            store = Store.load(dir);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json 读取失败", e);
        }
    }

    /** 一张表现存的行（JSON 数组），供测试核对服务器存下的内容。 */
    public static synchronized String dump(String table) {
        return store == null ? "[]" : GSON.toJson(store.table(table).rows);
    }

    /** 测试用：把一张表每一行的某列改成给定值（例如服务器上的新版本号）。 */
    public static synchronized void update(String table, String column, String value) {
        Store.Table t = store.table(table);
        t.rows.forEach(r -> t.put(r, t.column(column), value));
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---------- 前端：修补请求行 ----------
    // 应用手拼的查询串不编码，请求行里会有原样的 UTF-8 字节和空格，JDK 的 HttpServer 会以 400 拒收，
    // 所以前端套接字先把请求行的地址部分按百分号编码，再原样转给后面的 HttpServer（应答都带 Connection: close）。

    private static void accept(ServerSocket front, int backPort) {
        while (true) {
            try {
                Socket c = front.accept();
                daemon(() -> relay(c, backPort), "lpgj-stub-relay").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void relay(Socket c, int backPort) {
        try (Socket client = c; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int ch = in.read(); ch != -1 && ch != '\n'; ch = in.read()) {
                line.write(ch);
            }
            if (line.size() == 0) {
                return;
            }
            OutputStream toBack = back.getOutputStream();
            toBack.write(repair(new String(line.toByteArray(), StandardCharsets.ISO_8859_1)));
            daemon(() -> pump(in, toBack), "lpgj-stub-pump").start();
            pump(back.getInputStream(), client.getOutputStream());
        } catch (IOException ignored) {
            // 连接断了就算了
        }
    }

    private static void pump(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException ignored) {
            // 另一头已关
        }
    }

    static byte[] repair(String line) {
        int a = line.indexOf(' ');
        int z = line.lastIndexOf(" HTTP/");
        if (a < 0 || z <= a) {
            return (line + "\n").getBytes(StandardCharsets.ISO_8859_1);
        }
        StringBuilder sb = new StringBuilder(line.substring(0, a + 1));
        for (int i = a + 1; i < z; i++) {
            char ch = line.charAt(i);
            boolean escape = ch == '%' && i + 2 < z && Character.digit(line.charAt(i + 1), 16) >= 0
                    && Character.digit(line.charAt(i + 2), 16) >= 0;
            if (ch <= ' ' || ch >= 0x7f || "\"<>\\^`{|}".indexOf(ch) >= 0 || (ch == '%' && !escape)) {
                sb.append(String.format("%%%02X", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append(line.substring(z)).append('\n').toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------- 处理请求 ----------

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> params = Params.read(ex, uploads);
            String userId = ex.getRequestHeaders().getFirst("Userid");
            String token = ex.getRequestHeaders().getFirst("FAToken");
            JsonObject answer = null;
            synchronized (StubServer.class) {
                if (!Store.blank(userId) && !tokenValid(userId.trim(), token)) {
                    send(ex, 401, "application/json; charset=utf-8", RELOGIN.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject route = store.routes.get(path);
                if (route != null) {
                    answer = Routes.run(store, route, params, userId);
                }
            }
            if (answer != null && answer.has("html")) {
                // 网页路由（日历、问卷页）的应答是一页 HTML
                send(ex, 200, TYPES.get("html"), answer.get("html").getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer != null) {
                send(ex, 200, "application/json; charset=utf-8", withBase(GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            File f = file(path);
            if (f != null && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("替身服务器没有 " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean tokenValid(String userId, String token) {
        Store.Table users = store.tables.get("user");
        JsonObject u = users == null ? null : users.find(users.key, userId);
        String current = u == null ? "" : Store.str(u.get("FAToken"));
        return !current.isEmpty() && current.equals(token);
    }

    /** 地址里的文件：uploads/… 是上传的文件，files/… 与其余路径都在 stubs/server/files 下。 */
    private static File file(String path) throws IOException {
        File root = path.startsWith("uploads/") ? uploads : new File(dir, "files");
        String rel = path.startsWith("uploads/") ? path.substring(8) : path.startsWith("files/") ? path.substring(6) : path;
        File f = new File(root, rel).getCanonicalFile();
        return f.isFile() && f.getPath().startsWith(root.getCanonicalPath() + File.separator) ? f : null;
    }

    /** 以 "{base}" 开头的字符串值换成本服务器的地址。 */
    private static String withBase(String json) {
        return json.replace("\"{base}", "\"" + base);
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return TYPES.getOrDefault(ext, "application/octet-stream");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
