/*
 * Stand-in for the station's panel server (Config.URL_SERVER) and its audio streams, which can't
 * be had on this machine. It serves, on 127.0.0.1 only:
 *   GET /panelradiotv/server/public/api/radio/<id>  the radio's JSON object (id, name, stream,
 *                                                   image) from radios.tsv, or 404
 *   GET /stream/<id>.wav                            a tone, as a 16-bit PCM WAV stream
 * radios.tsv is read again on every request. Run it with only the JDK:
 *   java stubs/panel/PanelServer.java [port, default 8765] [data file, default radios.tsv beside it]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PanelServer {

    static final String API = "/panelradiotv/server/public/api/";
    static final int SAMPLE_RATE = 8000;
    static final int STREAM_SECONDS = 600;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/panel/radios.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API + "radio/", exchange -> {
            String[] radio = find(data, exchange.getRequestURI().getPath().substring((API + "radio/").length()));
            if (radio == null) {
                send(exchange, 404, "{\"error\":\"no such radio\"}");
            } else {
                send(exchange, 200, "{\"id\":" + Integer.parseInt(radio[0])
                        + ",\"name\":" + quote(radio[1])
                        + ",\"stream\":" + quote(radio[2].replace("{port}", String.valueOf(port)))
                        + ",\"image\":" + quote(radio[3].replace("{port}", String.valueOf(port))) + "}");
            }
        });
        server.createContext("/stream/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/stream/".length());
            String[] radio = name.endsWith(".wav") ? find(data, name.substring(0, name.length() - 4)) : null;
            if (radio == null) {
                send(exchange, 404, "{\"error\":\"no such stream\"}");
            } else {
                streamTone(exchange, Double.parseDouble(radio[4]));
            }
        });
        server.start();
        System.out.println("Panel server stand-in on http://127.0.0.1:" + port + API);
    }

    /** The row of radios.tsv with this id, or null. */
    static String[] find(Path data, String id) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", -1);
            if (!line.startsWith("#") && fields.length >= 5 && fields[0].equals(id)) {
                return fields;
            }
        }
        return null;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes a mono 16-bit WAV of the tone, made sample by sample as it is sent. */
    static void streamTone(HttpExchange exchange, double hertz) throws IOException {
        int dataBytes = SAMPLE_RATE * STREAM_SECONDS * 2;
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44 + dataBytes);
        try (DataOutputStream out = new DataOutputStream(exchange.getResponseBody())) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataBytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1)); // PCM
            out.writeShort(Short.reverseBytes((short) 1)); // mono
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataBytes));
            for (int i = 0; i < dataBytes / 2; i++) {
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * hertz * i / SAMPLE_RATE))));
            }
        } catch (IOException closedByPlayer) {
            // The player stops reading when it has enough or is stopped.
        }
    }
}
