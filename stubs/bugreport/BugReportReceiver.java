// Stand-in for the bug report server: a small HTTP server on 127.0.0.1 that keeps each multipart report POSTed to it in a
// folder of its own (report-1, report-2, ...), a file per part: a field as <name>.txt, a file under its file name.
// Run: java stubs/bugreport/BugReportReceiver.java <folder> [port, 0 for any] [reports] [seconds]; it prints its port,
// then stops by itself once it has kept that many reports (default 10) or after that many seconds (default 60).
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BugReportReceiver {
    public static void main(String[] args) throws Exception {
        File folder = new File(args[0]);
        int reports = args.length > 2 ? Integer.parseInt(args[2]) : 10;
        CountDownLatch done = new CountDownLatch(reports);
        AtomicInteger count = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 1 ? Integer.parseInt(args[1]) : 0), 0);
        server.createContext("/", exchange -> {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            int at = type.indexOf("boundary=");
            if (!exchange.getRequestMethod().equals("POST") || at < 0 || done.getCount() == 0) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            // Bytes as ISO-8859-1 characters, one for one, so that a file part's bytes come back unchanged.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            File report = new File(folder, "report-" + count.incrementAndGet());
            report.mkdirs();
            for (String part : body.split("--" + Pattern.quote(type.substring(at + 9)))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"/]*)\")?").matcher(part);
                if (end < 0 || !name.find() || name.start() > end) continue;
                String file = name.group(3) != null ? name.group(3) : name.group(1) + ".txt";
                Files.write(new File(report, file).toPath(), part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            done.countDown();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
        done.await(args.length > 3 ? Integer.parseInt(args[3]) : 60, TimeUnit.SECONDS);
        server.stop(0);
    }
}
