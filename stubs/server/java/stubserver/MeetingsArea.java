// Stand-in for the app's REST server (test/development only): meetings and their comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * /api/v1/meetings/... Stored: meetings {id, title, description, location, start_time (with the client's offset),
 * duration_time, status, remind_time, project, creator, invited_employees [ids], created_at, updated_at};
 * external_attendees {id, meeting, full_name, email, company}; meeting_agenda (see Work).
 */
public class MeetingsArea implements Area {
    static final List<String> STATUSES = Arrays.asList(ProjectsArea.MEETING_STATUSES);

    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/meetings/", this::list);
        s.route("POST", "/api/v1/meetings/", this::create);
        s.route("GET", "/api/v1/meetings/{id}/", this::get);
        s.route("PATCH", "/api/v1/meetings/{id}/", this::patch);
        s.route("DELETE", "/api/v1/meetings/{id}/", this::delete);
        s.route("POST", "/api/v1/meetings/{id}/create_comment/", this::comment);
        Work.seedFiles(s.store, Work.agenda(s.store), "meetings/agendas");
    }

    static Table externals(Store s) { return s.table("external_attendees"); }

    // ------------------------------------------------------------------------------------ replies

    static List<Long> invited(JsonObject m) { return Store.idList(m, "invited_employees"); }

    static boolean isParticipant(JsonObject m, long me) {
        return Json.lng(m, "creator", -1) == me || invited(m).contains(me);
    }

    /** By start time, earliest first. */
    static List<JsonObject> sorted(Store s, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject m) -> {
            Instant i = Store.parseInstant(Json.str(m, "start_time"));
            return i == null ? Instant.MAX : i;
        }));
        return out;
    }

    static JsonObject meetingJson(Store s, JsonObject m, long me) {
        Work.refreshMeeting(s, m);
        long id = Json.lng(m, "id", 0);
        JsonArray ext = new JsonArray();
        for (JsonObject x : externals(s).where(x -> Json.lng(x, "meeting", -1) == id))
            ext.add(Json.o("id", Json.lng(x, "id"), "full_name", Json.str(x, "full_name"), "email", Json.str(x, "email"),
                    "company", Json.str(x, "company")));
        JsonArray agenda = new JsonArray();
        for (JsonObject f : Work.agenda(s).where(f -> Json.lng(f, "meeting", -1) == id)) agenda.add(Work.fileJson(f));
        return Json.o("id", id, "title", Json.str(m, "title"), "description", Json.str(m, "description"),
                "location", Json.str(m, "location"), "start_time", Json.str(m, "start_time"),
                "duration_time", Json.str(m, "duration_time"), "status", Json.str(m, "status"),
                "remind_time", Json.str(m, "remind_time"), "is_owner", Json.lng(m, "creator", -1) == me,
                "creator", s.employeeJson(Json.lng(m, "creator")), "project", Work.projectRef(s, Json.lng(m, "project")),
                "invited_employees", Work.persons(s, invited(m)), "external_attendees", ext, "agenda", agenda,
                "comments", Work.commentsOf(s, "meeting", id),
                "created_at", Json.str(m, "created_at"), "updated_at", Json.str(m, "updated_at"));
    }

    // ------------------------------------------------------------------------------------ handlers

    /**
     * The caller's meetings (creator or invited). With date_from/date_to (yyyy-M-d or yyyy-MM-dd, on the
     * meeting's own calendar date) one page {count, next, previous, results}; without, a plain array.
     */
    private Resp list(Req r) {
        long me = r.me();
        Store s = r.store;
        String fromQ = r.q("date_from"), toQ = r.q("date_to");
        LocalDate from = Store.parseDate(fromQ), to = Store.parseDate(toQ);
        if ((fromQ != null && from == null) || (toQ != null && to == null)) throw HttpError.bad("date_from/date_to: expected yyyy-MM-dd.");
        JsonArray out = new JsonArray();
        for (JsonObject m : sorted(s, Work.meetingsRefreshed(s))) {
            if (!isParticipant(m, me)) continue;
            OffsetDateTime start = Work.parseLocal(Json.str(m, "start_time"));
            LocalDate day = start == null ? null : start.toLocalDate();
            if (from != null && (day == null || day.isBefore(from))) continue;
            if (to != null && (day == null || day.isAfter(to))) continue;
            out.add(meetingJson(s, m, me));
        }
        if (fromQ == null && toQ == null) return Resp.json(out);
        return Resp.json(Json.o("count", out.size(), "next", null, "previous", null, "results", out));
    }

    private Resp get(Req r) {
        return Resp.json(meetingJson(r.store, r.store.meetings.require(r.id()), r.me()));
    }

    private Resp create(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject b = r.json();
        String title = Json.str(b, "title");
        if (title == null || title.isBlank()) throw HttpError.bad("title: This field may not be blank.");
        String start = Json.str(b, "start_time");
        if (start == null) throw HttpError.bad("start_time: This field is required.");
        Long project = Json.lng(b, "project");
        if (project != null && s.projects.get(project) == null) throw HttpError.bad("project: unknown project " + project);
        String now = s.ts();
        JsonObject m = s.meetings.insert(Json.o("title", title.trim(), "description", Json.str(b, "description"),
                "location", Json.str(b, "location"), "start_time", Work.normTs(start, "start_time"),
                "duration_time", Json.has(b, "duration_time") ? Json.str(b, "duration_time") : "1:00",
                "status", status(Json.str(b, "status"), "upcoming"), "remind_time", Json.str(b, "remind_time"),
                "project", project, "creator", me,
                "invited_employees", Json.a(Work.employeeIds(s, Json.arr(b, "invited_employees"), "invited_employees")),
                "created_at", now, "updated_at", now));
        long id = Json.lng(m, "id", 0);
        addAgenda(s, id, Json.arr(b, "agenda"));
        setExternals(s, id, Json.arr(b, "external_attendees"));
        Work.refreshMeeting(s, m);
        for (Long u : invited(m)) Work.notify(s, u, me, "meeting", id, Json.str(m, "title"), invitation(s, me, m), "created");
        return Resp.json(201, meetingJson(s, m, me));
    }

    /**
     * By the creator. Fields present replace the stored ones; invited_employees replaces the list (new
     * invitees are told); external_attendees without id are added, with id updated; deleted_agenda and
     * delete_attendees remove by id; agenda URLs are added; {status: "cancelled"} cancels (invitees are told).
     */
    private Resp patch(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject m = s.meetings.require(r.id());
        if (Json.lng(m, "creator", -1) != me) throw HttpError.forbidden("Only the meeting's creator may change it.");
        long id = Json.lng(m, "id", 0);
        JsonObject b = r.json();
        String before = Json.str(Work.refreshMeeting(s, m), "status");
        if (Json.has(b, "title")) {
            if (Json.str(b, "title").isBlank()) throw HttpError.bad("title: This field may not be blank.");
            m.addProperty("title", Json.str(b, "title").trim());
        }
        for (String k : new String[]{"description", "location", "duration_time", "remind_time"})
            if (Json.has(b, k)) m.addProperty(k, Json.str(b, k));
        boolean moved = false;
        if (Json.has(b, "start_time")) {
            String st = Work.normTs(Json.str(b, "start_time"), "start_time");
            moved = !st.equals(Json.str(m, "start_time"));
            m.addProperty("start_time", st);
        }
        if (b.has("project")) {
            Long project = Json.lng(b, "project");
            if (project != null && s.projects.get(project) == null) throw HttpError.bad("project: unknown project " + project);
            m.add("project", Json.of(project));
        }
        if (Json.has(b, "status")) m.addProperty("status", status(Json.str(b, "status"), null));
        List<Long> newInvitees = new ArrayList<>();
        if (Json.has(b, "invited_employees")) {
            List<Long> old = invited(m);
            List<Long> now = Work.employeeIds(s, Json.arr(b, "invited_employees"), "invited_employees");
            for (Long u : now) if (!old.contains(u)) newInvitees.add(u);
            m.add("invited_employees", Json.a(now));
        }
        for (Long fid : Json.ids(Json.arr(b, "deleted_agenda"))) {
            JsonObject f = Work.agenda(s).get(fid);
            if (f != null && Json.lng(f, "meeting", -1) == id) Work.agenda(s).remove(fid);
        }
        addAgenda(s, id, Json.arr(b, "agenda"));
        for (Long xid : Json.ids(Json.arr(b, "delete_attendees"))) {
            JsonObject x = externals(s).get(xid);
            if (x != null && Json.lng(x, "meeting", -1) == id) externals(s).remove(xid);
        }
        setExternals(s, id, Json.arr(b, "external_attendees"));
        m.addProperty("updated_at", s.ts());
        String after = Json.str(Work.refreshMeeting(s, m), "status");
        String title = Json.str(m, "title");
        for (Long u : newInvitees) Work.notify(s, u, me, "meeting", id, title, invitation(s, me, m), "created");
        Set<Long> others = new LinkedHashSet<>(invited(m));
        others.removeAll(newInvitees);
        if ("cancelled".equals(after) && !"cancelled".equals(before))
            for (Long u : others) Work.notify(s, u, me, "meeting", id, title, Work.name(s, me) + " cancelled this meeting", "updated");
        else if (moved)
            for (Long u : others) Work.notify(s, u, me, "meeting", id, title, "The meeting now starts " + when(m), "updated");
        return Resp.json(meetingJson(s, m, me));
    }

    /** By the creator; the screens wait for 204. */
    private Resp delete(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject m = s.meetings.require(r.id());
        if (Json.lng(m, "creator", -1) != me) throw HttpError.forbidden("Only the meeting's creator may delete it.");
        long id = Json.lng(m, "id", 0);
        for (Long u : invited(m)) Work.notify(s, u, me, "meeting", id, Json.str(m, "title"), Work.name(s, me) + " deleted this meeting", "deleted");
        for (JsonObject f : Work.agenda(s).where(f -> Json.lng(f, "meeting", -1) == id)) Work.agenda(s).remove(Json.lng(f, "id", 0));
        for (JsonObject x : externals(s).where(x -> Json.lng(x, "meeting", -1) == id)) externals(s).remove(Json.lng(x, "id", 0));
        Work.removeCommentsOf(s, "meeting", id);
        for (JsonObject t : s.tasks.where(t -> Json.lng(t, "meeting", -1) == id)) t.add("meeting", Json.of(null));
        s.meetings.remove(id);
        return Resp.empty(204);
    }

    private Resp comment(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject m = s.meetings.require(r.id());
        long id = Json.lng(m, "id", 0);
        JsonObject c = Work.addComment(s, "meeting", id, me, r.json());
        Set<Long> told = new LinkedHashSet<>(invited(m));
        told.add(Json.lng(m, "creator", 0));
        for (Long u : told)
            Work.notify(s, u, me, "meeting", id, Json.str(m, "title"), Work.name(s, me) + " commented: " + Json.str(c, "text"), "commented");
        return Resp.json(201, Work.commentJson(s, c));
    }

    // ------------------------------------------------------------------------------------ helpers

    private static String status(String v, String def) {
        if (v == null || v.isBlank()) return def;
        String st = v.trim().toLowerCase();
        if (st.equals("canceled")) st = "cancelled";
        if (!STATUSES.contains(st)) throw HttpError.bad("status: \"" + v + "\" is not a valid choice.");
        return st;
    }

    private static String when(JsonObject m) {
        OffsetDateTime t = Work.parseLocal(Json.str(m, "start_time"));
        return t == null ? "" : t.toLocalDate() + " " + t.toLocalTime() + " (UTC" + t.getOffset() + ")";
    }

    private static String invitation(Store s, long me, JsonObject m) {
        return Work.name(s, me) + " invited you to a meeting on " + when(m);
    }

    /** Agenda entries: URL strings (or {file, file_name} objects) of uploaded files. */
    private static void addAgenda(Store s, long meetingId, JsonArray list) {
        for (JsonElement e : list) {
            String url = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "file") : (e.isJsonPrimitive() ? e.getAsString() : null);
            String name = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "file_name") : null;
            if (url == null || url.isBlank()) continue;
            Work.agenda(s).insert(Work.newFile(s, "meeting", meetingId, url, name));
        }
    }

    /** External attendees {id?, full_name, email, company}: known ids of this meeting are updated, others added. */
    private static void setExternals(Store s, long meetingId, JsonArray list) {
        for (JsonElement e : list) {
            if (!e.isJsonObject()) continue;
            JsonObject x = e.getAsJsonObject();
            Long xid = Json.lng(x, "id");
            JsonObject old = xid == null ? null : externals(s).get(xid);
            if (old != null && Json.lng(old, "meeting", -1) == meetingId) {
                for (String k : new String[]{"full_name", "email", "company"}) if (Json.has(x, k)) old.addProperty(k, Json.str(x, k));
                continue;
            }
            String name = Json.str(x, "full_name");
            if ((name == null || name.isBlank()) && Json.str(x, "email") == null) throw HttpError.bad("external_attendees: full_name or email is required.");
            externals(s).insert(Json.o("meeting", meetingId, "full_name", name, "email", Json.str(x, "email"), "company", Json.str(x, "company")));
        }
    }
}
