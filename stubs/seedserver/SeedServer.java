/*
 * Stands in for the seed server the app calls at its fixed address, which cannot be reached from
 * here: a small HTTP server on 127.0.0.1 that answers every call of com.rentera.seed.network.SeedApi
 * from its own store (H2 in MySQL mode, loaded from schema.sql and data.sql beside this file), and
 * the SMS gateway that com.rentera.seed.network.smspoh.SMSPohModel posts to, which records each
 * message. Start it alone with main, or in-process with start().
 */
package seedserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeedServer {

    private static final String TOKEN_HEADER = "x-csrf-token";
    private static final Pattern REF = Pattern.compile("(?:(\\w+)\\.)?(\\w+|\\*)");
    private static final Pattern FUNCTION = Pattern.compile(
            "(?i)(year|month|sum|count|max|min)\\(\\s*((?:\\w+\\.)?\\w+)\\s*\\)\\s+(?:as\\s+)?(\\w+)");
    private static final Pattern CONDITION = Pattern.compile(
            "\\s*((?:\\w+\\.)?\\w+)\\s*(=|!=|<>|<=|>=|<|>)\\s*('(?:[^']|'')*'|[^\\s']+)\\s*(?:(?i:and)\\b|$)");
    private static final Map<String, String> OPERATORS = new HashMap<>();
    /** Tables the app writes to; cs_entry and cs_sale rows also get a number (column, prefix). */
    private static final Set<String> WRITABLE =
            new HashSet<>(Arrays.asList("cs_entry", "cs_sale", "rs_demandheader", "rs_demanditem"));
    private static final Map<String, String[]> NUMBERS = new HashMap<>();
    /** Columns the server keeps itself: what a client sends for them is ignored. */
    private static final Set<String> MANAGED = new HashSet<>(Arrays.asList("id", "createddate", "updateddate"));
    private static final AtomicInteger STORES = new AtomicInteger();

    static {
        OPERATORS.put("eq", "=");
        OPERATORS.put("neq", "<>");
        OPERATORS.put("lt", "<");
        OPERATORS.put("le", "<=");
        OPERATORS.put("gt", ">");
        OPERATORS.put("ge", ">=");
        OPERATORS.put("cs", "LIKE");
        NUMBERS.put("cs_entry", new String[]{"entryno", "CSE"});
        NUMBERS.put("cs_sale", new String[]{"saleno", "CSS"});
    }

    private final Connection db;
    private final HttpServer http;
    private final Gson gson = new Gson();
    /** Column names of every table and view, by table name. */
    private final Map<String, Set<String>> columns = new HashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Map<String, String>> smsMessages = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> orderNotifications = new CopyOnWriteArrayList<>();

    private SeedServer(int port) throws Exception {
        Driver driver = (Driver) Class.forName("org.h2.Driver", true, SeedServer.class.getClassLoader())
                .newInstance();
        db = driver.connect("jdbc:h2:mem:seed" + STORES.incrementAndGet()
                + ";MODE=MySQL;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new Properties());
        try (Statement st = db.createStatement()) {
            for (String script : new String[]{"schema.sql", "data.sql"})
                for (String sql : readScript(script).split(";\\s*(\\n|$)"))
                    if (!sql.trim().isEmpty()) st.execute(sql);
        }
        try (ResultSet rs = db.getMetaData().getColumns(null, db.getSchema(), "%", "%")) {
            while (rs.next())
                columns.computeIfAbsent(rs.getString("TABLE_NAME"), t -> new LinkedHashSet<>())
                        .add(rs.getString("COLUMN_NAME"));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "seed-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server with a fresh store on 127.0.0.1, on a free port. */
    public static SeedServer start() {
        try {
            return new SeedServer(0);
        } catch (Exception e) {
            throw new IllegalStateException("seed server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException ignored) {
        }
    }

    /** Every message the SMS gateway was sent: "to" and "message". */
    public List<Map<String, String>> smsMessages() {
        return new ArrayList<>(smsMessages);
    }

    /** Every order notification: "seed_producerid" and "varietyid". */
    public List<Map<String, String>> orderNotifications() {
        return new ArrayList<>(orderNotifications);
    }

    /** The device token stored on each producer that has one, by producer id. */
    public Map<String, String> deviceTokens() {
        Map<String, String> result = new HashMap<>();
        synchronized (db) {
            try {
                for (Map<String, Object> row : query(
                        "SELECT id, devicetoken FROM seed_producer WHERE devicetoken IS NOT NULL",
                        Collections.emptyList()))
                    result.put(String.valueOf(row.get("id")), (String) row.get("devicetoken"));
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /** Starts the server alone: {@code seedserver.SeedServer [port]}. */
    public static void main(String[] args) throws Exception {
        SeedServer server = new SeedServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Seed server at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(ex);
        } catch (HttpError e) {
            status = e.status;
            body = map("error", e.getMessage());
        } catch (Exception e) {
            status = 400;
            body = map("error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String requestBody = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (path[0].equals("smspoh") && method.equals("POST")) {
            @SuppressWarnings("unchecked")
            Map<String, String> sent = gson.fromJson(requestBody, Map.class);
            if (sent == null || sent.get("to") == null || sent.get("message") == null)
                throw new HttpError(400, "to and message are needed");
            Map<String, String> message = new LinkedHashMap<>();
            message.put("to", sent.get("to"));
            message.put("message", sent.get("message"));
            smsMessages.add(message);
            return map("status", "sent");
        }
        if (!path[0].equals("api") || path.length < 2)
            throw new HttpError(404, "no such path");
        if (path[1].equals("csrf")) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            ex.getResponseHeaders().set(TOKEN_HEADER, token);
            return new LinkedHashMap<>();
        }
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        if (token == null || !tokens.contains(token))
            throw new HttpError(401, "CSRF token missing or not issued here");
        Map<String, List<String>> params = decode(ex.getRequestURI().getRawQuery());
        if (method.equals("POST") || method.equals("PUT"))
            params.putAll(decode(requestBody));
        synchronized (db) {
            switch (path[1]) {
                case "currentseason":
                    return currentSeason();
                case "devicetoken":
                    return updateDeviceToken(one(params, "id"), one(params, "devicetoken"));
                case "notifyorder":
                    return notifyOrder(one(params, "seed_producerid"), one(params, "varietyid"));
                case "availableproducer":
                    return availableProducers(params);
                case "demandheaders":
                    return demandHeaders(one(params, "filter"), one(params, "language"));
            }
            String table = path[1];
            String id = path.length > 2 ? path[2] : null;
            if (!columns.containsKey(table) || table.endsWith("_view"))
                throw new HttpError(404, "no table " + table);
            switch (method) {
                case "GET":
                    return read(table, id, params);
                case "POST":
                    return insert(table, params);
                case "PUT":
                    return update(table, need(id), params);
                case "DELETE":
                    writable(table);
                    return execute("DELETE FROM " + quote(table) + " WHERE id = ?",
                            Collections.singletonList(need(id)));
            }
            throw new HttpError(405, method + " not allowed");
        }
    }

    // ---- calls with rules of their own ----

    private Object currentSeason() throws SQLException {
        List<Map<String, Object>> rows = query("SELECT * FROM season ORDER BY Fromasit DESC LIMIT 1",
                Collections.emptyList());
        if (rows.isEmpty())
            throw new HttpError(404, "no season");
        return map("season", rows.get(0));
    }

    private Object updateDeviceToken(String producerId, String deviceToken) throws SQLException {
        boolean stored = deviceToken != null && execute("UPDATE seed_producer SET devicetoken = ? WHERE id = ?",
                Arrays.asList(deviceToken, producerId)) == 1;
        return map("res", stored ? "success" : "fail");
    }

    private Object notifyOrder(String producerId, String varietyId) throws SQLException {
        boolean known = !query("SELECT id FROM seed_producer WHERE id = ?",
                Collections.singletonList(producerId)).isEmpty();
        if (known) {
            Map<String, String> order = new LinkedHashMap<>();
            order.put("seed_producerid", producerId);
            order.put("varietyid", varietyId);
            orderNotifications.add(order);
        }
        return map("res", known ? "success" : "fail");
    }

    /**
     * Producers with certified seed of the crop (and variety) left: their entries less their sales,
     * per variety, nearest to the given place first.
     */
    private Object availableProducers(Map<String, List<String>> p) throws SQLException {
        String varietyId = one(p, "varietyid");
        double latitude = Double.parseDouble(need(one(p, "latitude")));
        double longitude = Double.parseDouble(need(one(p, "longitude")));
        double scale = Math.cos(Math.toRadians(latitude));
        List<Object> args = new ArrayList<>(Collections.singletonList(need(one(p, "cropid"))));
        if (varietyId != null)
            args.add(varietyId);
        args.addAll(Arrays.asList(latitude, latitude, longitude, scale, longitude, scale));
        String sql = "SELECT p.id AS seed_producerid, p.name, p.phone, p.address, p.photo, p.affiliation,"
                + " p.latitude, p.longitude, e.cropid, c.crop, e.varietyid, v.variety, v.variety_en,"
                + " CAST(FLOOR(e.entrytotal) AS BIGINT) AS entrytotal,"
                + " CAST(FLOOR(COALESCE(s.salebasket, 0)) AS BIGINT) AS salebasket,"
                + " CAST(FLOOR(e.entrytotal - COALESCE(s.salebasket, 0)) AS BIGINT) AS balance"
                + " FROM (SELECT seed_producerid, cropid, varietyid, SUM(totalbasket) AS entrytotal FROM cs_entry"
                + " WHERE cropid = ?" + (varietyId != null ? " AND varietyid = ?" : "")
                + " GROUP BY seed_producerid, cropid, varietyid) e"
                + " JOIN seed_producer p ON p.id = e.seed_producerid"
                + " JOIN crop c ON c.id = e.cropid JOIN variety v ON v.id = e.varietyid"
                + " LEFT JOIN (SELECT seed_producerid, varietyid, SUM(salebasket) AS salebasket FROM cs_sale"
                + " GROUP BY seed_producerid, varietyid) s"
                + " ON s.seed_producerid = e.seed_producerid AND s.varietyid = e.varietyid"
                + " WHERE e.entrytotal - COALESCE(s.salebasket, 0) >= 1"
                + " ORDER BY (p.latitude - ?) * (p.latitude - ?)"
                + " + (p.longitude - ?) * ? * (p.longitude - ?) * ?, p.id";
        return map("availableproducer", query(sql, args));
    }

    /**
     * Demand headers with the crops of their items, their varieties joined by commas and their
     * total basket; names in the language asked for (mm or en).
     */
    private Object demandHeaders(String filter, String language) throws SQLException {
        boolean english = "en".equals(language);
        String crop = english ? "crop_en" : "crop";
        String variety = english ? "variety_en" : "variety";
        List<Map<String, Object>> headers = select("rs_demandheader", "rs_demandheader.*,season."
                        + (english ? "season_en" : "season") + ",seed_class." + (english ? "seed_class" : "seed_class_mm"),
                Arrays.asList("left,season,rs_demandheader.seasonid,eq,season.id",
                        "left,seed_class,rs_demandheader.seedclassid,eq,seed_class.id"),
                filter == null ? Collections.emptyList() : Collections.singletonList(filter), "rs_demandheader.id");
        for (Map<String, Object> header : headers) {
            Map<Object, Map<String, Object>> crops = new LinkedHashMap<>();
            Set<String> varieties = new LinkedHashSet<>();
            double total = 0;
            for (Map<String, Object> item : select("rs_demanditem", "cropid," + crop + "," + variety + ",demand_basket",
                    Collections.emptyList(), Collections.singletonList("demandheaderid,eq," + header.get("id")), "id")) {
                Map<String, Object> cropItem = new LinkedHashMap<>();
                cropItem.put(crop, item.get(crop));
                cropItem.put("cropid", item.get("cropid"));
                crops.putIfAbsent(item.get("cropid"), cropItem);
                varieties.add(String.valueOf(item.get(variety)));
                total += item.get("demand_basket") == null ? 0 : ((Number) item.get("demand_basket")).doubleValue();
            }
            header.put("items", new ArrayList<>(crops.values()));
            header.put("varieties", String.join(", ", varieties));
            header.put("totalbasket", total);
        }
        return map("rs_demandheader", headers);
    }

    // ---- plain table calls ----

    private Object read(String table, String id, Map<String, List<String>> p) throws SQLException {
        String columnList = one(p, "columns");
        List<String> joins = new ArrayList<>(all(p, "join"));
        String language = one(p, "language");
        if (language != null) {
            // the name of the row's season, in the language asked for
            columnList = (columnList == null ? table + ".*" : columnList)
                    + ",season." + ("en".equals(language) ? "season_en" : "season");
            joins.add("left,season," + table + ".seasonid,eq,season.id");
        }
        List<String> filters = new ArrayList<>(all(p, "filter"));
        if (id != null)
            filters.add(table + ".id,eq," + id);
        return map(table, select(table, columnList, joins, filters, one(p, "order")));
    }

    private Object insert(String table, Map<String, List<String>> p) throws SQLException {
        writable(table);
        Map<String, Object> fields = fields(table, p);
        Timestamp now = new Timestamp(System.currentTimeMillis());
        fields.put("createddate", now);
        fields.put("updateddate", now);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String name : fields.keySet()) {
            names.append(names.length() == 0 ? "" : ", ").append(quote(name));
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        Object id;
        try (PreparedStatement st = db.prepareStatement("INSERT INTO " + quote(table) + " (" + names
                + ") VALUES (" + marks + ")", Statement.RETURN_GENERATED_KEYS)) {
            bind(st, new ArrayList<>(fields.values()));
            st.executeUpdate();
            try (ResultSet keys = st.getGeneratedKeys()) {
                keys.next();
                id = keys.getObject(1);
            }
        }
        String[] number = NUMBERS.get(table);
        if (number != null)
            execute("UPDATE " + quote(table) + " SET " + quote(number[0]) + " = ? WHERE id = ?",
                    Arrays.asList(String.format(Locale.US, "%s%05d", number[1], ((Number) id).longValue()), id));
        return written(table, String.valueOf(id));
    }

    private Object update(String table, String id, Map<String, List<String>> p) throws SQLException {
        writable(table);
        Map<String, Object> fields = fields(table, p);
        fields.put("updateddate", new Timestamp(System.currentTimeMillis()));
        StringBuilder sets = new StringBuilder();
        for (String name : fields.keySet())
            sets.append(sets.length() == 0 ? "" : ", ").append(quote(name)).append(" = ?");
        List<Object> args = new ArrayList<>(fields.values());
        args.add(id);
        if (execute("UPDATE " + quote(table) + " SET " + sets + " WHERE id = ?", args) == 0)
            throw new HttpError(404, "no " + table + " " + id);
        return written(table, id);
    }

    /** What a write answers: the row's id, and as data its number where it has one, else its id. */
    private Object written(String table, String id) throws SQLException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", id);
        String[] number = NUMBERS.get(table);
        result.put("data", number == null ? id : query("SELECT " + quote(number[0]) + " FROM " + quote(table)
                + " WHERE id = ?", Collections.singletonList(id)).get(0).get(number[0]));
        return result;
    }

    /** The request's fields that are columns of the table; an unknown one is refused. */
    private Map<String, Object> fields(String table, Map<String, List<String>> p) {
        Map<String, Object> fields = new LinkedHashMap<>();
        String[] number = NUMBERS.get(table);
        for (Map.Entry<String, List<String>> field : p.entrySet()) {
            String name = field.getKey();
            if (MANAGED.contains(name) || number != null && number[0].equals(name))
                continue;
            if (!columns.get(table).contains(name))
                throw new HttpError(400, "no field " + name + " in " + table);
            String value = field.getValue().get(0);
            fields.put(name, value.isEmpty() ? null : value);
        }
        return fields;
    }

    private void writable(String table) {
        if (!WRITABLE.contains(table))
            throw new HttpError(405, table + " is read only");
    }

    // ---- the column list, join, filter and order the app sends, turned into SQL ----

    private List<Map<String, Object>> select(String table, String columnList, List<String> joins,
                                             List<String> filters, String order) throws SQLException {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(columnList == null ? "*" : columnList(columnList))
                .append(" FROM ").append(source(table));
        for (String join : joins)
            sql.append(join(join));
        List<String> conditions = new ArrayList<>();
        for (String filter : filters)
            conditions.add(filter(filter, args));
        if (!conditions.isEmpty())
            sql.append(" WHERE ").append(String.join(" AND ", conditions));
        if (order != null)
            sql.append(" ORDER BY ").append(order(order));
        return query(sql.toString(), args);
    }

    /** A table is read through its view (the same rows with the names of their ids) where it has one. */
    private String source(String table) {
        String view = table + "_view";
        return (columns.containsKey(view) ? quote(view) : quote(table)) + " AS " + quote(table);
    }

    private static String columnList(String list) {
        StringBuilder sql = new StringBuilder();
        for (String item : list.split(",")) {
            item = item.trim();
            Matcher function = FUNCTION.matcher(item);
            String column;
            if (function.matches())
                column = function.group(1).toUpperCase(Locale.US) + "(" + ref(function.group(2)) + ") AS "
                        + quote(function.group(3));
            else
                column = ref(item);
            sql.append(sql.length() == 0 ? "" : ", ").append(column);
        }
        return sql.toString();
    }

    /** {@code type,table,left column,operator,right column}, e.g. inner,variety,varietyid,eq,variety.id */
    private String join(String join) {
        String[] parts = join.split(",");
        if (parts.length != 5)
            throw new HttpError(400, "bad join " + join);
        String type = parts[0].trim().toLowerCase(Locale.US);
        String operator = OPERATORS.get(parts[3].trim());
        if (!Arrays.asList("inner", "left", "right").contains(type) || operator == null)
            throw new HttpError(400, "bad join " + join);
        return " " + type.toUpperCase(Locale.US) + " JOIN " + source(name(parts[1].trim())) + " ON "
                + ref(parts[2].trim()) + " " + operator + " " + ref(parts[4].trim());
    }

    /** Either {@code column,operator,value} or {@code column='value' and column=value ...}. */
    private static String filter(String filter, List<Object> args) {
        String[] parts = filter.split(",", 3);
        if (parts.length == 3 && REF.matcher(parts[0].trim()).matches() && OPERATORS.containsKey(parts[1].trim())) {
            String operator = OPERATORS.get(parts[1].trim());
            args.add(operator.equals("LIKE") ? "%" + parts[2] + "%" : parts[2]);
            return ref(parts[0].trim()) + " " + operator + " ?";
        }
        List<String> conditions = new ArrayList<>();
        Matcher m = CONDITION.matcher(filter);
        int at = 0;
        while (at < filter.length() && !filter.substring(at).trim().isEmpty()) {
            m.region(at, filter.length());
            if (!m.lookingAt())
                throw new HttpError(400, "bad filter " + filter);
            String value = m.group(3);
            args.add(value.startsWith("'") ? value.substring(1, value.length() - 1).replace("''", "'") : value);
            conditions.add(ref(m.group(1)) + " " + m.group(2) + " ?");
            at = m.end();
        }
        if (conditions.isEmpty())
            throw new HttpError(400, "bad filter " + filter);
        return "(" + String.join(" AND ", conditions) + ")";
    }

    /** {@code column} or {@code column,asc|desc} */
    private static String order(String order) {
        String[] parts = order.split(",");
        String direction = parts.length > 1 ? parts[1].trim().toUpperCase(Locale.US) : "ASC";
        if (parts.length > 2 || !direction.equals("ASC") && !direction.equals("DESC"))
            throw new HttpError(400, "bad order " + order);
        return ref(parts[0].trim()) + " " + direction;
    }

    /** A column reference: column, table.column, * or table.* */
    private static String ref(String ref) {
        Matcher m = REF.matcher(ref);
        if (!m.matches())
            throw new HttpError(400, "bad column " + ref);
        String column = m.group(2).equals("*") ? "*" : quote(m.group(2));
        return m.group(1) == null ? column : quote(m.group(1)) + "." + column;
    }

    private static String name(String name) {
        if (!name.matches("\\w+"))
            throw new HttpError(400, "bad name " + name);
        return name;
    }

    private static String quote(String name) {
        return "`" + name(name) + "`";
    }

    // ---- store ----

    private List<Map<String, Object>> query(String sql, List<?> args) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (PreparedStatement st = db.prepareStatement(sql)) {
            bind(st, args);
            try (ResultSet rs = st.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        Object value = rs.getObject(i);
                        row.put(meta.getColumnLabel(i), value instanceof java.util.Date ? iso.format(value) : value);
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private int execute(String sql, List<?> args) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            bind(st, args);
            return st.executeUpdate();
        }
    }

    private static void bind(PreparedStatement st, List<?> args) throws SQLException {
        for (int i = 0; i < args.size(); i++)
            st.setObject(i + 1, args.get(i));
    }

    private static String readScript(String name) throws IOException {
        try (InputStream script = SeedServer.class.getResourceAsStream(name)) {
            StringBuilder text = new StringBuilder();
            for (String line : new String(readAll(script), StandardCharsets.UTF_8).split("\n"))
                if (!line.trim().startsWith("--"))
                    text.append(line).append('\n');
            return text.toString();
        }
    }

    // ---- small helpers ----

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, List<String>> decode(String form) throws UnsupportedEncodingException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty())
            return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static String one(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    private static List<String> all(Map<String, List<String>> params, String name) {
        return params.containsKey(name) ? params.get(name) : Collections.<String>emptyList();
    }

    /** A one-entry map (Gson on this JDK cannot write the JDK's own singleton maps). */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static String need(String value) {
        if (value == null || value.isEmpty())
            throw new HttpError(400, "a value is missing");
        return value;
    }

    private static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
