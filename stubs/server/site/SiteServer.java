/*
 * Stand-in for the site's server, which cannot be had here. It answers GET and POST alike with the
 * file that it keeps for the request's host and path (the query is not read), and 404 for a file
 * that it does not hold. Start it with: java stubs/server/site/SiteServer.java [root [port]]
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SiteServer {

	public static HttpServer start(Path root, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(root, exchange));
		server.start();
		return server;
	}

	private static void answer(Path root, HttpExchange exchange) throws IOException {
		try (InputStream body = exchange.getRequestBody()) {
			body.readAllBytes();
		}
		String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		Path file = root.resolve(host + exchange.getRequestURI().getPath()).normalize();
		boolean held = file.startsWith(root.normalize()) && Files.isRegularFile(file);
		byte[] data = held ? Files.readAllBytes(file) : new byte[0];
		exchange.sendResponseHeaders(held ? 200 : 404, data.length == 0 ? -1 : data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}

	public static void main(String[] args) throws IOException {
		Path root = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		start(root, port);
		System.out.println("Serving " + root + " on 127.0.0.1:" + port);
	}
}
