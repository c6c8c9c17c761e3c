/*
 * Stand-in for the grading server, which can't be had here: a small HTTP server on loopback that
 * signs teachers in and stores the validation files they upload.
 *
 *     java stubs/GradingServer.java PORT FOLDER LOGIN:PASSWORD [LOGIN:PASSWORD ...]
 *
 * PORT 0 takes a free port; the first line printed gives the address. Point the validator at it
 * with -Dselnotia.server=http://localhost:PORT.
 *  - POST /maj-info/authentificationService.php, form fields login and password (MD5 hex of the
 *    password): answers "Ok" for an account it was started with, "Refused" otherwise.
 *  - POST /maj-info/uploadService.php, multipart fields login, password, group, increment and
 *    validationFile: stores the file of a known account in FOLDER and answers "Stored NAME";
 *    an unknown account gets 403 "Refused".
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public class GradingServer {

    /** login to MD5 hex of the password */
    private static final Map<String, String> accounts = new HashMap<>();
    private static Path folder;

    public static void main(String[] args) throws Exception {
        folder = Files.createDirectories(Paths.get(args[1]));
        for (int i = 2; i < args.length; i++) {
            String[] account = args[i].split(":", 2);
            accounts.put(account[0], HexFormat.of().formatHex(
                    MessageDigest.getInstance("MD5").digest(account[1].getBytes(StandardCharsets.UTF_8))));
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/maj-info/authentificationService.php", GradingServer::authenticate);
        server.createContext("/maj-info/uploadService.php", GradingServer::upload);
        server.start();
        System.out.println("Grading server stand-in on http://localhost:" + server.getAddress().getPort()
                + ", storing in " + folder.toAbsolutePath());
    }

    private static boolean known(String login, String md5Password) {
        return login != null && md5Password != null && md5Password.equals(accounts.get(login));
    }

    private static void authenticate(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        answer(exchange, 200, known(form.get("login"), form.get("password")) ? "Ok" : "Refused");
    }

    /** Reads the multipart parts; text fields are kept as text, the file as its name and bytes. */
    private static void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.replaceAll(".*boundary=([^;]+).*", "$1");
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        for (String part : body.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String name = attribute(headers, "name");
            String value = part.substring(headersEnd + 4, part.length() - 2);
            if (attribute(headers, "filename") != null) {
                fileName = Paths.get(attribute(headers, "filename")).getFileName().toString();
            }
            fields.put(name, value);
        }
        if (!known(fields.get("login"), fields.get("password")) || fileName == null) {
            answer(exchange, 403, "Refused");
            return;
        }
        Files.write(folder.resolve(fileName), fields.get("validationFile").getBytes(StandardCharsets.ISO_8859_1));
        System.out.println("Stored " + fileName + " from " + fields.get("login") + " (group " + fields.get("group")
                + ", increment " + fields.get("increment") + ")");
        answer(exchange, 200, "Stored " + fileName);
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
