// Stand-in for the app's sticker server: serves contents.json and the sticker webp files from a
// local folder over HTTP on localhost.
package stickerserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StickerServer {

    public static HttpServer start(int port, File root) throws IOException {
        final File base = root.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                File file = new File(base, path).getCanonicalFile();
                boolean inside = file.toPath().startsWith(base.toPath());
                if (!"GET".equals(exchange.getRequestMethod()) || !inside || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                String name = file.getName();
                if (name.endsWith(".json")) {
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                } else if (name.endsWith(".webp")) {
                    exchange.getResponseHeaders().set("Content-Type", "image/webp");
                }
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File root = new File(args.length > 1 ? args[1] : "stubs/sticker-server/data");
        start(port, root);
        System.out.println("Sticker server on http://localhost:" + port + "/ serving " + root.getAbsolutePath());
    }
}
