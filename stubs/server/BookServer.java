package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the book server, on the JDK alone, listening on 127.0.0.1. A POST to .../books with
 * the form fields subject, std and type answers a JSON array of the matching lines of books.tsv
 * (std, subject, type, filename, name); a GET of .../admin/files/NAME sends files/NAME, from a byte
 * offset on when asked with Range. Start: java stubs/server/BookServer.java [port] [folder]
 */
public class BookServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("Book server on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, folder);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path files = folder.resolve("files");
        int at = path.indexOf("/admin/files/");
        Path file = at < 0 ? null : files.resolve(path.substring(at + 13)).normalize();
        if (path.endsWith("/books")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
            StringBuilder json = new StringBuilder();
            for (String line : Files.readAllLines(folder.resolve("books.tsv"))) {
                String[] f = line.split("\t");
                if (f[0].equals(form.get("std")) && f[1].equals(form.get("subject")) && f[2].equals(form.get("type"))) {
                    json.append(json.length() == 0 ? "" : ",").append("{\"std\":").append(quote(f[0]))
                            .append(",\"subject\":").append(quote(f[1])).append(",\"filename\":").append(quote(f[3]))
                            .append(",\"name\":").append(quote(f[4])).append('}');
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, ("[" + json + "]").getBytes(StandardCharsets.UTF_8));
        } else if (file != null && file.startsWith(files) && Files.isRegularFile(file)) {
            byte[] bytes = Files.readAllBytes(file);
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range == null || !range.matches("bytes=\\d+-")) {
                send(exchange, 200, bytes);
                return;
            }
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(exchange, 206, Arrays.copyOfRange(bytes, from, bytes.length));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
