// Stand-in for a Matrix push gateway: a small HTTP server on 127.0.0.1 that answers UnifiedPush's discovery of its notify URL
// (a GET of /_matrix/push/v1/notify) as a Matrix push gateway does: {"unifiedpush":{"gateway":"matrix"}}.
// Run: java stubs/pushgateway/PushGateway.java [port, 0 for any] [requests] [seconds]; it prints its port, then stops by
// itself once it has answered that many requests (default 10) or after that many seconds (default 60).
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PushGateway {
    public static void main(String[] args) throws Exception {
        CountDownLatch done = new CountDownLatch(args.length > 1 ? Integer.parseInt(args[1]) : 10);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 0), 0);
        server.createContext("/_matrix/push/v1/notify", exchange -> {
            if (!exchange.getRequestMethod().equals("GET") || done.getCount() == 0) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                byte[] answer = "{\"unifiedpush\":{\"gateway\":\"matrix\"}}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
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
}
