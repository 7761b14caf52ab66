// Stand-in for a Matrix push gateway: a small HTTP server on 127.0.0.1 that answers UnifiedPush's discovery of its notify URL
// (a GET of /_matrix/push/v1/notify) as a Matrix push gateway does: {"unifiedpush":{"gateway":"matrix"}}; a notify request (a
// POST there, {"notification":{..., "devices":[{"app_id":..., "pushkey":...}]}}, refused with 400 without an app id) is
// forwarded, as it came, to each device's push key (a UnifiedPush endpoint URL), and the answer lists the push keys whose
// endpoint is gone (404 or 410): {"rejected":[...]}.
// Run: java stubs/pushgateway/PushGateway.java [port, 0 for any] [requests] [seconds]; it prints its port, then stops by
// itself once it has answered that many requests (default 10) or after that many seconds (default 60).
import com.sun.net.httpserver.HttpServer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushGateway {
    public static void main(String[] args) throws Exception {
        CountDownLatch done = new CountDownLatch(args.length > 1 ? Integer.parseInt(args[1]) : 10);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 0), 0);
        server.createContext("/_matrix/push/v1/notify", exchange -> {
            String answer = null;
            if (done.getCount() == 0) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            if (exchange.getRequestMethod().equals("GET")) {
                answer = "{\"unifiedpush\":{\"gateway\":\"matrix\"}}";
            } else if (exchange.getRequestMethod().equals("POST")) {
                byte[] request = exchange.getRequestBody().readAllBytes();
                List<String> rejected = new ArrayList<>();
                String body = new String(request, StandardCharsets.UTF_8);
                Matcher pushKey = Pattern.compile("\"pushkey\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
                // Each device names its pusher's app id beside its push key; a request without is malformed.
                if (!Pattern.compile("\"app_id\"\\s*:\\s*\"[^\"]+\"").matcher(body).find()) {
                    exchange.sendResponseHeaders(400, -1);
                    exchange.close();
                    return;
                }
                while (pushKey.find()) {
                    // A JSON string may escape its slashes ("\/"), as URLs' are by some writers.
                    if (!forward(pushKey.group(1).replace("\\/", "/"), request)) rejected.add("\"" + pushKey.group(1) + "\"");
                }
                answer = "{\"rejected\":[" + String.join(",", rejected) + "]}";
            }
            if (answer == null) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                done.countDown();
            }
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
        done.await(args.length > 2 ? Integer.parseInt(args[2]) : 60, TimeUnit.SECONDS);
        server.stop(0);
    }

    /** POSTs the notify request to the endpoint [pushKey]; false once the endpoint says it is gone, true otherwise (it may come back). */
    private static boolean forward(String pushKey, byte[] request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pushKey).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(request);
            int code = connection.getResponseCode();
            connection.disconnect();
            return code != 404 && code != 410;
        } catch (Exception unreachable) {
            return true;
        }
    }
}
