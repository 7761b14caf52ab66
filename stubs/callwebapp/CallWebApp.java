// Stand-in for the call web app (the call widget): a small HTTP server on 127.0.0.1 that serves, at any path, the call's
// page. Its script joins the call of the room and user that the URL names (it posts io.element.join to the app through
// elementX.postMessage, the widget API's fromWidget request) and offers Hang up (im.vector.hangup); the app's replies
// come back as window messages. No media is sent.
// Run: java stubs/callwebapp/CallWebApp.java [port, 0 for any] [requests] [seconds]; it prints its port, then stops by
// itself once it has served that many pages (default 10) or after that many seconds (default 60).
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CallWebApp {
    static final String PAGE = """
        <!DOCTYPE html>
        <html><body><p id="state">Joining</p><button onclick="send('im.vector.hangup')">Hang up</button>
        <script>
        const query = new URLSearchParams(location.search);
        let request = 0;
        function send(action) {
          elementX.postMessage(JSON.stringify({api: 'fromWidget', widgetId: query.get('widgetId'), requestId: 'r' + ++request, action: action, data: {}}));
        }
        addEventListener('message', e => { if (e.data.action === 'io.element.join') document.getElementById('state').textContent = 'In the call of ' + query.get('roomId'); });
        send('io.element.join');
        </script></body></html>
        """;

    public static void main(String[] args) throws Exception {
        CountDownLatch done = new CountDownLatch(args.length > 1 ? Integer.parseInt(args[1]) : 10);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
            done.countDown();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
        done.await(args.length > 2 ? Integer.parseInt(args[2]) : 60, TimeUnit.SECONDS);
        server.stop(0);
    }
}
