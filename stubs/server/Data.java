// Backend stand-in for the app's HTTPS API, used by the launcher and the tests: its in-memory data.
// Each top-level array of seed.json (classpath server/seed.json, else stubs/server/seed.json) is a
// table: a list of JSON objects that the endpoints read and change. reset() reloads the seed.
package server;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Data {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private String source;

    Data() {
        reset();
    }

    /** Drops every change and reloads the seed. */
    public synchronized void reset() {
        tables.clear();
        InputStream in = Data.class.getClassLoader().getResourceAsStream("server/seed.json");
        source = in != null ? "classpath server/seed.json" : Path.of("stubs/server/seed.json").toAbsolutePath().toString();
        try (Reader r = new InputStreamReader(in != null ? in : Files.newInputStream(Path.of(source)), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(r).getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonArray())
                    .forEach(e -> e.getValue().getAsJsonArray().forEach(row -> table(e.getKey()).add(row.getAsJsonObject())));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + source, e);
        }
    }

    String source() { return source; }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the rows of a table that pass the test. */
    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        return table(name).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        if (value == null) return null;
        for (JsonObject row : table(name)) {
            if (String.valueOf(value).equals(str(row, field))) return row;
        }
        return null;
    }

    public JsonObject byId(String name, Object id) { return find(name, "id", id); }

    public JsonObject userByToken(String token) { return find("users", "token", token); }

    /** Adds a row with the next free numeric id (unless it has one) and returns it. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(name)) max = Math.max(max, lng(r, "id"));
            row.addProperty("id", max + 1);
        }
        table(name).add(row);
        return row;
    }

    // Field readers that treat a missing or null field as null / 0 / false.

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long lng(JsonObject o, String field) {
        String s = str(o, field);
        return s != null && s.matches("-?\\d{1,18}") ? Long.parseLong(s) : 0;
    }

    public static boolean bool(JsonObject o, String field) { return Boolean.parseBoolean(str(o, field)); }
}
