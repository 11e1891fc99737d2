/*
 * Stand-in for the app's backend server: a small HTTP server on loopback that answers the app's
 * API (the paths of its *.example URLs) from state kept in memory, started from a JSON data file.
 * This file: HTTP, request parameters (query string and multipart body), the envelope, served
 * files, the store's QR picture and what a phone would receive by SMS.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    /** A file part of a multipart body, also what GET /files/NAME serves. */
    static final class Upload {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final ServerSocket socket;
    private final ExecutorService executor;
    private final String dataFile;
    private volatile Backend backend;

    private StubServer(int port, String dataFile) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.dataFile = dataFile;
        backend = new Backend(Backend.loadState(dataFile), "http://127.0.0.1:" + socket.getLocalPort());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    executor.execute(() -> serve(connection));
                } catch (IOException | RuntimeException e) {
                    // closed by stop(), or a refused connection
                }
            }
        });
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port) with the given data file (null = the default one). */
    public static StubServer start(int port, String dataFileOrNull) {
        try {
            return new StubServer(port, dataFileOrNull);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public String getBaseUrl() {
        return backend.baseUrl;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    /** Starts over from the data file's state (tokens, uploads and changes are dropped). */
    public void reset() {
        try {
            backend = new Backend(Backend.loadState(dataFile), backend.baseUrl);
        } catch (IOException e) {
            throw new IllegalStateException("stub server data: " + e, e);
        }
    }

    /** The last code sent by SMS to this phone (account), as the phone would show it; null if none. */
    public String lastCode(String phone) {
        synchronized (backend.state) {
            JSONObject sms = backend.state.getJSONObject("sms").getJSONObject(phone);
            return sms == null ? null : sms.getString("code");
        }
    }

    /** The live state; a test that reads or changes it while requests run holds its lock (synchronized on it). */
    public JSONObject getState() {
        return backend.state;
    }

    /** Arguments: port (0 = free), optional data file. Prints the base URL and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }

    /**
     * One request a connection (answered with Connection: close). A plain HTTP/1.1 reader, which
     * takes the request target as sent, even one that java.net.URI refuses.
     */
    private void serve(Socket connection) {
        try {
            connection.setSoTimeout(20000);
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.split(" ").length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(in, headers);
            String target = requestLine.split(" ")[1];
            int q = target.indexOf('?');
            Object[] answer = answer(q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1),
                    headers.get("content-type"), body);
            byte[] bytes = (byte[]) answer[2];
            out.write(("HTTP/1.1 " + answer[0] + (((Integer) answer[0]) == 200 ? " OK" : " Error") + "\r\nContent-Type: " + answer[1]
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            // the client went away
        } finally {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** {HTTP code, content type, bytes} for one request. */
    private Object[] answer(String path, String rawQuery, String type, byte[] body) {
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            parseQuery(rawQuery, params);
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/files/")) {
                Upload u;
                synchronized (backend.state) {
                    u = backend.files.get(path.substring(7));
                }
                return u == null ? plain(404, "not found") : new Object[]{200, u.contentType, u.bytes};
            } else if (path.equals("/stub/qr")) {
                String link;
                synchronized (backend.state) {
                    link = backend.shareUrl(params.get("store"));
                }
                return link == null ? plain(404, "no store") : new Object[]{200, "image/png", qrPng(link, 300)};
            } else if (path.equals("/stub/store")) {
                String page;
                synchronized (backend.state) {
                    page = backend.sharePage(params.get("id"));
                }
                return page == null ? plain(404, "no store") : new Object[]{200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
            } else if (path.equals("/stub/sms")) {
                JSONObject sms;
                synchronized (backend.state) {
                    sms = backend.state.getJSONObject("sms").getJSONObject(String.valueOf(params.get("phone")));
                    sms = sms == null ? null : sms.clone();
                }
                return json(sms == null ? Backend.Reply.refused(300, "no sms") : Backend.Reply.ok(sms));
            }
            return json(backend.handle(path, params, files));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return plain(500, String.valueOf(e));
        }
    }

    private static Object[] plain(int code, String text) {
        return new Object[]{code, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8)};
    }

    private static Object[] json(Backend.Reply reply) {
        JSONObject envelope = new JSONObject();
        envelope.put("status", reply.status);
        envelope.put("msg", reply.msg);
        envelope.put("token", reply.token == null ? "" : reply.token);
        if (reply.data != null) envelope.put("data", reply.data);
        String text = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteMapNullValue);
        return new Object[]{reply.status == 404 ? 404 : 200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8)};
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return line.size() == 0 ? null : line.toString("ISO-8859-1");
            if (c != '\r') line.write(c);
        }
        return line.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(readExactly(in, size));
            }
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                // trailers
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readExactly(in, Integer.parseInt(length));
    }

    private static byte[] readExactly(InputStream in, int n) throws IOException {
        byte[] data = new byte[n];
        for (int read = 0, r; read < n; read += r) {
            r = in.read(data, read, n - read);
            if (r < 0) throw new IOException("body cut short");
        }
        return data;
    }

    /** The app sends the query URL-encoded; a value that does not decode is kept as sent. */
    static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Body parts override the query's values: the body carries them whole. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, Upload> files) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    String type = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                    }
                    byte[] bytes = new byte[contentEnd - contentStart];
                    System.arraycopy(body, contentStart, bytes, 0, bytes.length);
                    files.put(name, new Upload(filename, type, bytes));
                    params.remove(name);
                } else {
                    params.put(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) return null;
        int end = headers.indexOf('"', i + marker.length());
        return end < 0 ? null : headers.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The QR code of text as a PNG (8-bit grey), written here so no imaging library is needed. */
    static byte[] qrPng(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int w = m.getWidth(), h = m.getHeight();
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < w; x++) z.write(m.get(x, y) ? 0 : 255);
            }
            z.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit, grey, deflate, no filter set, no interlace
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(png);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
