// Stand-in for the app's REST server (test/development only): helpers shared by the work areas.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Records and renderings shared by projects, tasks, meetings and comments.
 * Stored forms (ids reference other records):
 *   task_files      {id, task, file, file_name, file_ext}
 *   meeting_agenda  {id, meeting, file, file_name, file_ext}
 *   comments        {id, text, author, task|null, meeting|null, created_at, updated_at}
 *   comment_files   {id, comment, file}
 */
final class Work {
    private Work() {}

    static Table taskFiles(Store s) { return s.table("task_files"); }

    static Table agenda(Store s) { return s.table("meeting_agenda"); }

    /** Seed files given as {"seed_text": ...} without a URL get their bytes stored, in the media folder [dir]. */
    static void seedFiles(Store s, Table files, String dir) {
        for (JsonObject f : files.all()) {
            if (Json.has(f, "file") || !Json.has(f, "seed_text")) continue;
            String n = Json.str(f, "file_name");
            f.addProperty("file", s.putMedia(dir, n, null, Json.str(f, "seed_text").getBytes(java.nio.charset.StandardCharsets.UTF_8), null));
            f.addProperty("file_ext", Store.ext(n));
            f.remove("seed_text");
        }
    }

    static Table commentFiles(Store s) { return s.table("comment_files"); }

    // ------------------------------------------------------------------------------------ time

    private static final Pattern DT = Pattern.compile(
            "^\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?(?:\\.\\d+)?\\s*(Z|[+-]\\d{2}:?\\d{2})?");

    /**
     * A client date-time ("2024-3-5T9:5:00", "...+0530", "...+05:30") with its own offset kept (UTC when it
     * has none), so the wall-clock date the user picked stays the meeting's date. Null when unparseable.
     */
    static OffsetDateTime parseLocal(String s) {
        if (s == null) return null;
        Matcher m = DT.matcher(s);
        if (!m.find()) {
            LocalDate d = Store.parseDate(s);
            return d == null ? null : d.atStartOfDay().atOffset(ZoneOffset.UTC);
        }
        LocalDateTime ldt = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        ZoneOffset off = ZoneOffset.UTC;
        String z = m.group(7);
        if (z != null && !z.equals("Z")) off = ZoneOffset.of(z.length() == 5 ? z.substring(0, 3) + ":" + z.substring(3) : z);
        return ldt.atOffset(off);
    }

    /** A client date-time normalized to the reply format (offset kept); 400 when it is not one. */
    static String normTs(String s, String field) {
        OffsetDateTime t = parseLocal(s);
        if (t == null) throw HttpError.bad(field + ": not a date-time: " + s);
        return Store.TS.format(t);
    }

    // ------------------------------------------------------------------------------------ people

    /** Ids of existing employees among the values (unknown ids answer 400). */
    static List<Long> employeeIds(Store s, JsonArray a, String field) {
        Set<Long> out = new LinkedHashSet<>();
        for (Long id : Json.ids(a, "employee", "user", "id")) {
            if (s.employees.get(id) == null) throw HttpError.bad(field + ": unknown employee " + id);
            out.add(id);
        }
        return new ArrayList<>(out);
    }

    static JsonArray persons(Store s, List<Long> ids) {
        JsonArray a = new JsonArray();
        for (Long id : ids) {
            JsonObject p = s.personJson(id);
            if (p != null) a.add(p);
        }
        return a;
    }

    /** A notification for someone other than the one who caused it. */
    static void notify(Store s, long to, long from, String domain, long objId, String title, String content, String action) {
        if (to == from || s.employees.get(to) == null) return;
        s.notify(to, from, domain, objId, title, content, action);
    }

    static String name(Store s, long id) {
        JsonObject e = s.employees.get(id);
        return e == null ? "Someone" : Json.str(e, "first_name") + " " + Json.str(e, "last_name");
    }

    // ------------------------------------------------------------------------------------ files

    /** A stored file record as TaskFile {id, file, file_name, file_ext}. */
    static JsonObject fileJson(JsonObject f) {
        return Json.o("id", Json.lng(f, "id"), "file", Json.str(f, "file"), "file_name", Json.str(f, "file_name"),
                "file_ext", Json.str(f, "file_ext"));
    }

    /** File name of an uploaded URL: the stored media's name, else the URL's last segment. */
    static String fileNameOf(Store s, String url) {
        Store.Media m = s.mediaAt(url);
        if (m != null) return m.fileName;
        String u = url == null ? "" : url.replaceAll("[?#].*$", "");
        return u.substring(u.lastIndexOf('/') + 1);
    }

    /** A file record {owner key: ownerId, file, file_name, file_ext} from a URL and an optional name. */
    static JsonObject newFile(Store s, String ownerKey, long ownerId, String url, String fileName) {
        if (url == null || url.isBlank()) throw HttpError.bad("file: a URL is required");
        String n = fileName == null || fileName.isBlank() ? fileNameOf(s, url) : fileName;
        return Json.o(ownerKey, ownerId, "file", url, "file_name", n, "file_ext", Store.ext(n));
    }

    // ------------------------------------------------------------------------------------ projects

    /** The project as tasks and meetings embed it: {id, name, avatar, created_at, project_lead}; null when none. */
    static JsonObject projectRef(Store s, Long projectId) {
        JsonObject p = projectId == null ? null : s.projects.get(projectId);
        if (p == null) return null;
        return Json.o("id", projectId, "name", Json.str(p, "name"), "avatar", Json.str(p, "avatar"),
                "created_at", Json.str(p, "created_at"), "project_lead", s.personJson(Json.lng(p, "project_lead")));
    }

    // ------------------------------------------------------------------------------------ meetings

    /** Minutes of a "h:mm" duration (60 when absent or unreadable). */
    static long durationMinutes(String d) {
        if (d == null) return 60;
        Matcher m = Pattern.compile("^\\s*(\\d+)(?::(\\d{1,2}))?").matcher(d);
        if (!m.find()) return 60;
        return Long.parseLong(m.group(1)) * 60 + (m.group(2) == null ? 0 : Long.parseLong(m.group(2)));
    }

    /** An upcoming meeting whose time is over becomes completed (stored, so every reader sees it). */
    static JsonObject refreshMeeting(Store s, JsonObject m) {
        if (!"upcoming".equals(Json.str(m, "status"))) return m;
        Instant start = Store.parseInstant(Json.str(m, "start_time"));
        if (start == null) return m;
        Instant end = start.plus(Duration.ofMinutes(durationMinutes(Json.str(m, "duration_time"))));
        if (!end.isAfter(s.now())) {
            m.addProperty("status", "completed");
            m.addProperty("updated_at", Store.ts(end));
        }
        return m;
    }

    static List<JsonObject> meetingsRefreshed(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.meetings.all()) out.add(refreshMeeting(s, m));
        return out;
    }

    // ------------------------------------------------------------------------------------ comments

    /** Comment {id, text, author (Employee), created_at, updated_at, attachment_files [{id, file}]}. */
    static JsonObject commentJson(Store s, JsonObject c) {
        long id = Json.lng(c, "id", 0);
        JsonArray files = new JsonArray();
        for (JsonObject f : commentFiles(s).where(f -> Json.lng(f, "comment", -1) == id))
            files.add(Json.o("id", Json.lng(f, "id"), "file", Json.str(f, "file")));
        return Json.o("id", id, "text", Json.str(c, "text"), "author", s.employeeJson(Json.lng(c, "author")),
                "created_at", Json.str(c, "created_at"), "updated_at", Json.str(c, "updated_at"), "attachment_files", files);
    }

    /** Comments of a task or meeting (key "task"/"meeting"), oldest first. */
    static JsonArray commentsOf(Store s, String key, long ownerId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : s.comments.where(c -> Json.lng(c, key, -1) == ownerId)) a.add(commentJson(s, c));
        return a;
    }

    /** Stores a comment from {text, attachment_files: [{file}]} on a task or meeting. */
    static JsonObject addComment(Store s, String key, long ownerId, long author, JsonObject body) {
        String text = Json.str(body, "text");
        JsonArray files = Json.arr(body, "attachment_files");
        if ((text == null || text.isBlank()) && files.size() == 0) throw HttpError.bad("text: a comment needs text or a file");
        String now = s.ts();
        JsonObject c = s.comments.insert(Json.o("text", text == null ? "" : text, "author", author,
                "task", key.equals("task") ? ownerId : null, "meeting", key.equals("meeting") ? ownerId : null,
                "created_at", now, "updated_at", now));
        for (JsonElement e : files) {
            String url = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "file") : (e.isJsonPrimitive() ? e.getAsString() : null);
            if (url == null || url.isBlank()) continue;
            commentFiles(s).insert(Json.o("comment", Json.lng(c, "id"), "file", url));
        }
        return c;
    }

    /** Removes a comment and its files. */
    static void removeComment(Store s, long id) {
        s.comments.remove(id);
        for (JsonObject f : commentFiles(s).where(f -> Json.lng(f, "comment", -1) == id)) commentFiles(s).remove(Json.lng(f, "id", 0));
    }

    static void removeCommentsOf(Store s, String key, long ownerId) {
        for (JsonObject c : s.comments.where(c -> Json.lng(c, key, -1) == ownerId)) removeComment(s, Json.lng(c, "id", 0));
    }
}
