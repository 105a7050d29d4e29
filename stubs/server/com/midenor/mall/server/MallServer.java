/*
 * 替身：商城后台服务器（stubs/server）。真实的后台取不到，这里用 JDK 自带的 HttpServer 在本机回环地址上
 * 跑一个小服务器，接收 BaseApi 发来的查询、表单和 multipart 字段，交给 MallApi 处理，并以 JSON 作答；
 * 还提供升级信息 /update/update_mall.xml、图片 /img/*（上传过的图片原样返回，其余给一张占位图）
 * 和数据里的活动、回顾、来稿等链接指向的网页 /page/*（一张以文件名为标题的简单页面）。
 * 测试在同一个 JVM 里调用 start()；手动运行用 main（参数可给端口）。
 */
package com.midenor.mall.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class MallServer {

	/** 占位图：96x96 的浅灰色 PNG */
	private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAGAAAABgCAIAAABt+uBvAAAAjklEQVR42u3QIREAAAgEsO8fEIUkCA2QqN0twVI9HKJAkCBBggQJEiQIQYIECRIkSJAgBAkSJEiQIEGCECRIkCBBggQJEoQgQYIECRIkSBCCBAkSJEiQIEEIEiRIkCBBggQJQpAgQYIECRIkCEGCBAkSJEiQIAQJEiRIkCBBggQhSJAgQYIECRKEIEGC/iyZVh10g6WAPgAAAABJRU5ErkJggg==");

	private static HttpServer server;
	private static String base;
	/** 服务器的数据与状态，测试可直接读写（如 api.update 里的版本号） */
	public static MallApi api;

	/**
	 * 在 127.0.0.1 的空闲端口上启动服务器，把基址写入系统属性 "mall.server" 并返回；已启动时返回正在运行的那个。
	 */
	public static synchronized String start() throws IOException {
		return start(0);
	}

	private static synchronized String start(int port) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			base = "http://127.0.0.1:" + server.getAddress().getPort();
			api = new MallApi(base);
			server.createContext("/", MallServer::handle);
			server.start();
		}
		System.setProperty("mall.server", base);
		return base;
	}

	public static void main(String[] args) throws IOException {
		System.out.println("商城服务器已启动：" + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/img/")) {
				byte[] image = api.uploads.get(path.substring(5));
				send(ex, 200, "image/png", image != null ? image : PLACEHOLDER);
			} else if (path.startsWith("/page/")) {
				String html = "<html><head><meta charset=\"utf-8\"><title>" + path.substring(6) + "</title></head><body></body></html>";
				send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/update/update_mall.xml")) {
				send(ex, 200, "text/xml; charset=UTF-8", api.updateXml().getBytes(StandardCharsets.UTF_8));
			} else {
				Map<String, String> fields = new HashMap<>();
				Map<String, byte[]> files = new HashMap<>();
				parseForm(ex.getRequestURI().getRawQuery(), fields);
				String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
				byte[] body = readAll(ex.getRequestBody());
				if (type.startsWith("application/x-www-form-urlencoded")) {
					parseForm(new String(body, StandardCharsets.UTF_8), fields);
				} else if (type.startsWith("multipart/")) {
					parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
				}
				Object result = api.call(ex.getRequestMethod() + " " + path, fields, files);
				if (result == null) {
					send(ex, 404, "text/plain; charset=UTF-8", "没有这个接口".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "application/json; charset=UTF-8", new ObjectMapper().writeValueAsBytes(result));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void parseForm(String text, Map<String, String> fields) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int i = pair.indexOf('=');
			String name = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
			fields.put(name, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	/** 按分隔线切开各段：有 filename 的是文件，其余按 UTF-8 文本读 */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
			Map<String, byte[]> files) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			int n = head.indexOf("name=\"") + 6;
			String name = head.substring(n, head.indexOf('"', n));
			if (head.contains("filename=")) {
				files.put(name, content);
			} else {
				fields.put(name, new String(content, StandardCharsets.UTF_8));
			}
		}
	}
}
