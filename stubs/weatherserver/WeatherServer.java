package weatherserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the servers the app calls and can't reach here (the weather endpoints, the
 * city-by-IP lookup, downloads): a local HTTP server on the loopback address that answers each
 * path from the files under a folder it is given. The path names the file, or a folder that holds
 * one file per city, named by the query's "city" parameter (any extension):
 * /v1/weather/current?city=London&src=loc answers root/v1/weather/current/London.xml. Anything
 * else answers 404. The app is pointed at it with the system property "server.url".
 * Run: java stubs/weatherserver/WeatherServer.java FOLDER [PORT]
 */
public final class WeatherServer {

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            String query = exchange.getRequestURI().getRawQuery();
            if (file.isDirectory() && query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("city=")) {
                        String city = URLDecoder.decode(pair.substring(5), "UTF-8");
                        File[] matches = file.listFiles((dir, name) -> name.startsWith(city + "."));
                        file = matches != null && matches.length > 0 ? matches[0] : new File(file, city);
                    }
                }
            }
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }
}
