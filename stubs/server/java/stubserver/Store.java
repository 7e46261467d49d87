// Stand-in for the app's REST server (test/development only): everything the server holds, in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory data of the stand-in server, loaded from stubserver/seed.json (and stubserver/seed-work.json
 * when present) on the classpath. Records are JsonObjects in Tables; references between records are ids
 * (e.g. a task's "author": 3, "assignee_employees": [2, 5]); replies are rendered from them.
 * Handlers run one at a time under the Store's monitor; a test reading the store may synchronize on it.
 */
public class Store {
    public final Map<String, Table> tables = new LinkedHashMap<>();

    // people and organisation
    public final Table departments = table("departments");
    public final Table ranks = table("ranks");
    public final Table employees = table("employees");             // seed record incl. "password"; rank/department are ids
    public final Table deviceTokens = table("device_tokens");      // {id, user, device_type, token}
    // HR
    public final Table leaveTypes = table("leave_types");
    public final Table leaves = table("leaves");
    public final Table attendance = table("attendance");           // one row per employee-day
    public final Table holidays = table("holidays");               // {id, date}
    public final Table propertyCategories = table("property_categories");
    public final Table properties = table("state_properties");     // allowances
    public final Table directorMessages = table("director_messages");
    public final Table notifications = table("notifications");
    // work areas (records kept by the work-area handlers; the dashboard reads tasks and meetings)
    public final Table projects = table("projects");
    public final Table tasks = table("tasks");
    public final Table meetings = table("meetings");
    public final Table comments = table("comments");
    public final Table checklistItems = table("checklist_items");
    public final Table directories = table("directories");
    public final Table documents = table("documents");

    /** Absolute base of URLs put into replies (set by StubServer.start to http://127.0.0.1:port). */
    public String baseUrl = "http://127.0.0.1:8080";
    /** The app's media secret (Constants.REACT_APP_MEDIA_SECRET) for ?token= media links. */
    public String mediaSecret = "<MEDIA_SECRET>";
    /** Lifetime of an access token; a test may shorten it or call expireAccessTokens(). */
    public long accessTtlMillis = 60 * 60 * 1000L;
    public long resetTtlMillis = 24 * 60 * 60 * 1000L;
    /** Clock of the server ("now" and "today" are UTC). */
    public Clock clock = Clock.systemUTC();

    private final SecureRandom random = new SecureRandom();

    public Table table(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }

    // ------------------------------------------------------------------------------------ time

    public static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");

    public Instant now() { return clock.instant(); }

    public LocalDate today() { return LocalDate.now(clock.withZone(ZoneOffset.UTC)); }

    /** Timestamp as the app parses it: 2024-03-07T09:15:00.000000+00:00. */
    public static String ts(Instant i) { return TS.format(i.atOffset(ZoneOffset.UTC)); }

    public String ts() { return ts(now()); }

    /** Lenient date: 2024-3-5, 2024-03-05, or the date part of a timestamp; null when not a date. */
    public static LocalDate parseDate(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("^\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(s);
        if (!m.find()) return null;
        return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    /** Lenient month: 2024-3 or 2024-03 (or a date); null when absent. */
    public static YearMonth parseMonth(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("^\\s*(\\d{4})-(\\d{1,2})").matcher(s);
        if (!m.find()) return null;
        return YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
    }

    /**
     * Lenient date-time: "2024-3-5T9:5:00", "2024-03-05T09:05:00+0530", "...+05:30", "...Z", with or
     * without fractions; no offset = UTC. Null when not parseable.
     */
    public static Instant parseInstant(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("^\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?(?:\\.\\d+)?\\s*(Z|[+-]\\d{2}:?\\d{2})?").matcher(s);
        if (!m.find()) {
            LocalDate d = parseDate(s);
            return d == null ? null : d.atStartOfDay(ZoneOffset.UTC).toInstant();
        }
        LocalDateTime ldt = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        ZoneOffset off = ZoneOffset.UTC;
        if (m.group(7) != null && !m.group(7).equals("Z")) off = ZoneOffset.of(m.group(7).length() == 5 ? m.group(7).substring(0, 3) + ":" + m.group(7).substring(3) : m.group(7));
        return ldt.toInstant(off);
    }

    // ------------------------------------------------------------------------------------ seed

    /** Loads stubserver/seed.json and, when present, stubserver/seed-work.json from the classpath. */
    public void loadSeed() {
        for (String name : new String[]{"/stubserver/seed.json", "/stubserver/seed-work.json"}) {
            InputStream in = Store.class.getResourceAsStream(name);
            if (in == null) {
                if (name.endsWith("seed.json")) throw new IllegalStateException(name + " not on the classpath");
                continue;
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                load(JsonParser.parseReader(r).getAsJsonObject());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Loads a seed object: each array member goes into the table of that name. Relative dates are
     * resolved first: "@d+3" = today+3 (yyyy-MM-dd), "@t-1 14:30" = a timestamp that day at 14:30 UTC,
     * "@m-1" = last month (yyyy-MM), "@y-12-25" / "@y+1-01-01" = that day of this / next year. "attendance_patterns" expands to attendance rows (see expandAttendance).
     */
    public void load(JsonObject seed) {
        for (Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            JsonArray rows = (JsonArray) resolveRelative(e.getValue());
            if (e.getKey().equals("attendance_patterns")) {
                for (JsonElement p : rows) expandAttendance(p.getAsJsonObject());
                continue;
            }
            Table t = table(e.getKey());
            for (JsonElement row : rows) t.insert(row.getAsJsonObject());
        }
        for (JsonObject emp : employees.all()) {
            long id = Json.lng(emp, "id", 0);
            String initials = ("" + first(Json.str(emp, "first_name")) + first(Json.str(emp, "last_name"))).toUpperCase();
            ensurePng("/media/users/avatars/" + id + ".png", initials, id);
            for (String k : new String[]{"documents", "educations"})
                for (JsonElement d : Json.arr(emp, k))
                    for (JsonElement f : Json.arr(d.getAsJsonObject(), "files")) {
                        String path = Json.str(f.getAsJsonObject(), "file");
                        if (path != null && path.startsWith("/media/")) ensurePng(path, initials + " " + path.substring(path.lastIndexOf('/') + 1), id);
                    }
        }
    }

    private static final Pattern REL = Pattern.compile("^@([dtm])([+-]\\d+)?(?:\\s+(\\d{1,2}):(\\d{2}))?$");
    private static final Pattern REL_YEAR = Pattern.compile("^@y([+-]\\d+)?-(\\d{2})-(\\d{2})$");

    private JsonElement resolveRelative(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolveRelative(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) out.add(en.getKey(), resolveRelative(en.getValue()));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher y = REL_YEAR.matcher(e.getAsString());
            if (y.matches()) {
                int year = today().getYear() + (y.group(1) == null ? 0 : Integer.parseInt(y.group(1)));
                return new JsonPrimitive(LocalDate.of(year, Integer.parseInt(y.group(2)), Integer.parseInt(y.group(3))).toString());
            }
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
                switch (m.group(1)) {
                    case "d": return new JsonPrimitive(today().plusDays(n).toString());
                    case "m": return new JsonPrimitive(YearMonth.from(today()).plusMonths(n).toString());
                    default:
                        LocalTime t = m.group(3) == null ? LocalTime.of(9, 0) : LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
                        return new JsonPrimitive(ts(today().plusDays(n).atTime(t).toInstant(ZoneOffset.UTC)));
                }
            }
        }
        return e;
    }

    /**
     * Attendance rows for one employee from a pattern {user, days (how many days back, default 70),
     * time_in "09:00", time_out "18:00", idle_minutes, late_every N (every Nth working day is 35 min late),
     * absent_every N, edited_every N}: working days (Mon-Fri, no holiday, no approved leave) up to today.
     */
    public void expandAttendance(JsonObject p) {
        long user = Json.lng(p, "user", 0);
        int days = (int) Json.lng(p, "days", 70);
        LocalTime in = LocalTime.parse(Json.has(p, "time_in") ? Json.str(p, "time_in") : "09:00");
        LocalTime out = LocalTime.parse(Json.has(p, "time_out") ? Json.str(p, "time_out") : "18:00");
        long idle = Json.lng(p, "idle_minutes", 30);
        long lateEvery = Json.lng(p, "late_every", 0), absentEvery = Json.lng(p, "absent_every", 0), editedEvery = Json.lng(p, "edited_every", 0);
        int n = 0;
        for (LocalDate d = today().minusDays(days); !d.isAfter(today()); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || isHoliday(d) || leaveOn(user, d) != null) continue;
            n++;
            if (absentEvery > 0 && n % absentEvery == 0) continue;
            boolean late = lateEvery > 0 && n % lateEvery == 0;
            LocalTime tin = late ? in.plusMinutes(35) : in.plusMinutes(n % 7);
            boolean todayRow = d.equals(today());
            JsonObject row = Json.o("user", user, "date", d.toString(),
                    "time_in", ts(d.atTime(tin).toInstant(ZoneOffset.UTC)),
                    "time_out", todayRow ? null : ts(d.atTime(out).plusMinutes(n % 5).toInstant(ZoneOffset.UTC)),
                    "idle_minutes", todayRow ? 0 : idle + n % 11,
                    "time_in_device", n % 3 == 0 ? "finger" : "rfid", "time_out_device", todayRow ? null : (n % 4 == 0 ? "finger" : "rfid"));
            if (editedEvery > 0 && n % editedEvery == 0) {
                row.addProperty("time_in_edited_at", ts(d.atTime(12, 0).toInstant(ZoneOffset.UTC)));
                row.addProperty("edit_note", "Forgot to check in at the gate");
            }
            attendance.insert(row);
        }
    }

    /** The approved leave of the employee covering that day, or null. */
    public JsonObject leaveOn(long user, LocalDate d) {
        for (JsonObject l : leaves.all()) {
            if (Json.lng(l, "user", -1) != user || !"approved".equals(Json.str(l, "status"))) continue;
            LocalDate from = parseDate(Json.str(l, "date_from")), to = parseDate(Json.str(l, "date_to"));
            if (from != null && to != null && !d.isBefore(from) && !d.isAfter(to)) return l;
        }
        return null;
    }

    public boolean isHoliday(LocalDate d) {
        for (JsonObject h : holidays.all()) if (d.toString().equals(Json.str(h, "date"))) return true;
        return false;
    }

    // ------------------------------------------------------------------------------------ tokens

    /** One signed-in session: tokens of an employee. */
    public static class Session {
        public final long userId;
        public String access, refresh, media;
        public long accessExpiresAt;

        Session(long userId) { this.userId = userId; }
    }

    public final Map<String, Session> sessionsByAccess = new LinkedHashMap<>();
    public final Map<String, Session> sessionsByRefresh = new LinkedHashMap<>();
    /** Password-reset tokens (32 chars) → {user, expires (epoch ms)}; a test reads the token here. */
    public final Map<String, long[]> resetTokens = new LinkedHashMap<>();

    public String randomToken(int len) {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    /** Issues access, refresh and media tokens for the employee. */
    public Session newSession(long userId) {
        Session s = new Session(userId);
        s.access = randomToken(40);
        s.refresh = randomToken(40);
        s.media = randomToken(40);
        s.accessExpiresAt = now().toEpochMilli() + accessTtlMillis;
        sessionsByAccess.put(s.access, s);
        sessionsByRefresh.put(s.refresh, s);
        return s;
    }

    /**
     * A new access token for the session of this refresh token once its access token has expired (the
     * refresh token stays); null when unknown. The app refreshes on every 401 of its calls running at
     * the same time, each with the same refresh token: those after the first get the token it issued.
     */
    public Session refresh(String refreshToken) {
        Session s = refreshToken == null ? null : sessionsByRefresh.get(refreshToken);
        if (s == null) return null;
        if (s.accessExpiresAt > now().toEpochMilli()) return s;
        sessionsByAccess.remove(s.access);
        s.access = randomToken(40);
        s.accessExpiresAt = now().toEpochMilli() + accessTtlMillis;
        sessionsByAccess.put(s.access, s);
        return s;
    }

    /** Session of an access token ("Token x" or bare "x"); expired ones only when allowExpired. */
    public Session sessionFor(String authorization, boolean allowExpired) {
        if (authorization == null) return null;
        String t = authorization.trim();
        if (t.regionMatches(true, 0, "Token ", 0, 6)) t = t.substring(6).trim();
        Session s = sessionsByAccess.get(t);
        if (s == null) return null;
        if (!allowExpired && s.accessExpiresAt <= now().toEpochMilli()) return null;
        return s;
    }

    /** Makes every access token (or only the given one) expired, so the next call gets 401. */
    public void expireAccessTokens() {
        for (Session s : sessionsByAccess.values()) s.accessExpiresAt = 0;
    }

    public void expireAccessToken(String access) {
        Session s = sessionFor(access, true);
        if (s != null) s.accessExpiresAt = 0;
    }

    /** Drops every session of the employee (after a password change/set). */
    public void dropSessions(long userId) {
        sessionsByAccess.values().removeIf(s -> s.userId == userId);
        sessionsByRefresh.values().removeIf(s -> s.userId == userId);
    }

    // ------------------------------------------------------------------------------------ media

    /** A stored file served under /media/... */
    public static class Media {
        public String path, fileName, contentType;
        public byte[] data;
        public Long owner;
    }

    public final Map<String, Media> media = new LinkedHashMap<>();
    private long mediaCounter = 1;

    /** Stores bytes under /media/{dir}/{n}/{fileName} and returns the absolute URL. */
    public String putMedia(String dir, String fileName, String contentType, byte[] data, Long owner) {
        String safe = fileName == null || fileName.isBlank() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return putMediaAt("/media/" + dir + "/" + (mediaCounter++) + "/" + safe, safe, contentType, data, owner);
    }

    public String putMediaAt(String path, String fileName, String contentType, byte[] data, Long owner) {
        Media m = new Media();
        m.path = path;
        m.fileName = fileName;
        m.contentType = contentType == null ? guessType(fileName) : contentType;
        m.data = data;
        m.owner = owner;
        media.put(path, m);
        return url(path);
    }

    /** The stored file at an absolute media URL or a /media/... path; null when none. */
    public Media mediaAt(String urlOrPath) {
        if (urlOrPath == null) return null;
        int i = urlOrPath.indexOf("/media/");
        if (i < 0) return null;
        String p = urlOrPath.substring(i);
        int q = p.indexOf('?');
        return media.get(q < 0 ? p : p.substring(0, q));
    }

    public String url(String path) { return baseUrl + path; }

    public static String guessType(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** File extension without the dot ("" when none). */
    public static String ext(String name) {
        if (name == null) return "";
        int i = name.lastIndexOf('.');
        return i < 0 ? "" : name.substring(i + 1).toLowerCase();
    }

    /** Generates a small PNG (a coloured square with a pattern drawn from the caption) at the media path unless one is there. */
    private void ensurePng(String path, String caption, long owner) {
        if (media.containsKey(path)) return;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((owner * 0.137f) % 1f, 0.5f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);                        // no fonts needed: a block pattern from the caption
        int h = caption.hashCode();
        for (int i = 0; i < 16; i++) if ((h >> i & 1) == 1) g.fillRect(8 + (i % 4) * 12, 8 + (i / 4) * 12, 12, 12);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bos);
        } catch (java.io.IOException ex) {
            throw new IllegalStateException(ex);
        }
        putMediaAt(path, path.substring(path.lastIndexOf('/') + 1), "image/png", bos.toByteArray(), owner);
    }

    private static String first(String s) { return s == null || s.isEmpty() ? "" : s.substring(0, 1); }

    // ------------------------------------------------------------------------------------ people

    /** Employee record or 404. */
    public JsonObject employee(long id) { return employees.require(id); }

    public String position(long userId) {
        JsonObject e = employees.get(userId);
        return e == null ? null : Json.str(e, "position");
    }

    public long departmentOf(long userId) { return Json.lng(employees.get(userId), "department", 0); }

    public boolean isDirector(long userId) { return "director".equals(position(userId)); }

    /** A manager of the HR department (id 1, Constants.ADMIN_HR_DEPARTMENT_ID). */
    public boolean isHrManager(long userId) { return "manager".equals(position(userId)) && departmentOf(userId) == 1; }

    /** A manager of another department. */
    public boolean isDepartmentManager(long userId) { return "manager".equals(position(userId)) && departmentOf(userId) != 1; }

    public boolean isTerminated(JsonObject emp) { return "terminated".equals(Json.str(emp, "employment_status")); }

    public JsonObject employeeByEmail(String email) {
        if (email == null) return null;
        for (JsonObject e : employees.all())
            if (email.trim().equalsIgnoreCase(Json.str(e, "email")) || email.trim().equalsIgnoreCase(Json.str(e, "username"))) return e;
        return null;
    }

    public String avatarUrl(long userId) {
        JsonObject e = employees.get(userId);
        if (e == null) return null;
        if (e.has("avatar")) return Json.str(e, "avatar");    // set explicitly (null = no photo)
        return url("/media/users/avatars/" + userId + ".png");
    }

    public JsonObject departmentJson(Long id) {
        JsonObject d = id == null ? null : departments.get(id);
        return d == null ? null : d.deepCopy();
    }

    public JsonObject rankJson(Long id) {
        JsonObject r = id == null ? null : ranks.get(id);
        return r == null ? null : Json.o("id", Json.lng(r, "id"), "name", Json.str(r, "name"));
    }

    private static final String[] PERSON_KEYS = {"username", "email", "first_name", "middle_name", "last_name", "birthday",
            "gender", "hired_date", "employment_status", "marital_status", "nationality", "shirt_size", "rfid_code", "phone",
            "is_resident", "status"};
    private static final String[] EMPLOYEE_KEYS = {"position", "job_title", "country", "city", "street", "mobile_phone",
            "home_phone", "work_phone"};

    /** Person: id, names, avatar URL, personal fields, rank {id,name}, rank_name, department. Null when unknown. */
    public JsonObject personJson(Long id) {
        JsonObject e = id == null ? null : employees.get(id);
        if (e == null) return null;
        JsonObject o = Json.o("id", id);
        for (String k : PERSON_KEYS) o.add(k, Json.of(e.get(k)));
        o.addProperty("avatar", avatarUrl(id));
        JsonObject rank = rankJson(Json.lng(e, "rank"));
        o.add("rank", Json.of(rank));
        o.add("rank_name", Json.of(rank == null ? null : Json.str(rank, "name")));
        o.add("department", Json.of(departmentJson(Json.lng(e, "department"))));
        return o;
    }

    /** Employee: Person + position, job_title, address and phones, avatar_name (whoami, lists, authors). */
    public JsonObject employeeJson(Long id) {
        JsonObject o = personJson(id);
        if (o == null) return null;
        JsonObject e = employees.get(id);
        for (String k : EMPLOYEE_KEYS) o.add(k, Json.of(e.get(k)));
        String av = avatarUrl(id);
        o.add("avatar_name", Json.of(av == null ? null : av.substring(av.lastIndexOf('/') + 1)));
        return o;
    }

    /** Short form {id, first_name, last_name, avatar}. */
    public JsonObject shortJson(Long id) {
        JsonObject e = id == null ? null : employees.get(id);
        if (e == null) return null;
        return Json.o("id", id, "first_name", Json.str(e, "first_name"), "last_name", Json.str(e, "last_name"), "avatar", avatarUrl(id));
    }

    // ------------------------------------------------------------------------------------ notifications

    /**
     * Creates a notification for an employee. domain: "project", "task", "meeting", "document" or "default";
     * initiator: who caused it (shown as the notification's initiator; may equal userId).
     */
    public JsonObject notify(long userId, long initiatorId, String domain, long domainObjId, String title, String content, String action) {
        String now = ts();
        return notifications.insert(Json.o("user", userId, "initiator", initiatorId, "title", title, "content", content,
                "action", action, "domain", domain, "domain_obj_id", domainObjId, "notification_type", domain,
                "is_read", false, "push", true, "email", false, "deleted", false, "created_at", now, "updated_at", now));
    }

    /** Reply form of a stored notification (initiator as Employee). */
    public JsonObject notificationJson(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("user");
        o.add("initiator", Json.of(employeeJson(Json.lng(n, "initiator"))));
        return o;
    }

    public static List<Long> idList(JsonObject o, String k) { return Json.ids(Json.arr(o, k)); }
}
