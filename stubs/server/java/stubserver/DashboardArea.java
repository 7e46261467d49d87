// Stand-in for the app's REST server (test/development only): the home dashboard and director messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * GET /dashboard-static/ (director messages, the caller's open tasks and upcoming meetings; upcoming leaves and
 * today's latecomers only for HR managers and directors); director-messages GET/POST/PATCH/DELETE (writes by a director).
 */
public class DashboardArea implements Area {
    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/dashboard-static/", this::dashboard);
        s.route("POST", "/api/v1/director-messages/", this::post);
        s.route("GET", "/api/v1/director-messages/{id}/", r -> Resp.json(messageJson(r.store.directorMessages.require(r.id()))));
        s.route("PATCH", "/api/v1/director-messages/{id}/", this::patch);
        s.route("DELETE", "/api/v1/director-messages/{id}/", this::delete);
    }

    static JsonObject messageJson(JsonObject m) { return m.deepCopy(); }

    private static void requireDirector(Req r) {
        if (!r.store.isDirector(r.me())) throw HttpError.forbidden("Only a director may write director messages.");
    }

    private static String displayName(JsonObject b, String def) {
        String n = Json.str(b, "display_name");
        return n == null || n.isBlank() ? def : n;
    }

    private Resp post(Req r) {
        requireDirector(r);
        JsonObject b = r.json();
        String text = Json.str(b, "message");
        if (text == null || text.isBlank()) throw HttpError.bad("message is required");
        String now = r.store.ts();
        JsonObject m = r.store.directorMessages.insert(Json.o("display_name", displayName(b, "Director"), "message", text,
                "user", r.me(), "created_at", now, "updated_at", now));
        return Resp.json(201, messageJson(m));
    }

    private Resp patch(Req r) {
        requireDirector(r);
        JsonObject m = r.store.directorMessages.require(r.id());
        JsonObject b = r.json();
        if (Json.has(b, "message")) {
            if (Json.str(b, "message").isBlank()) throw HttpError.bad("message may not be blank");
            m.addProperty("message", Json.str(b, "message"));
        }
        m.addProperty("display_name", displayName(b, Json.str(m, "display_name")));
        m.addProperty("updated_at", r.store.ts());
        return Resp.json(messageJson(m));
    }

    private Resp delete(Req r) {
        requireDirector(r);
        r.store.directorMessages.require(r.id());
        r.store.directorMessages.remove(r.id());
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------------------------ dashboard

    private static JsonObject projectRef(Store st, Long id) {
        JsonObject p = id == null ? null : st.projects.get(id);
        return p == null ? null : Json.o("id", id, "name", Json.str(p, "name"), "avatar", Json.str(p, "avatar"));
    }

    private static Instant at(JsonObject o, String k) {
        Instant i = Store.parseInstant(Json.str(o, k));
        return i == null ? Instant.MAX : i;
    }

    private Resp dashboard(Req r) {
        Store st = r.store;
        long me = r.me();
        JsonObject out = new JsonObject();

        List<JsonObject> msgs = st.directorMessages.all();
        msgs.sort(Comparator.comparing((JsonObject m) -> at(m, "created_at")).reversed());
        out.add("director_messages", Json.a(msgs));

        List<JsonObject> tasks = st.tasks.where(t -> !"done".equals(Json.str(t, "status"))
                && Store.idList(t, "assignee_employees").contains(me));
        tasks.sort(Comparator.comparing(t -> at(t, "due_date")));
        JsonArray ta = new JsonArray();
        for (JsonObject t : tasks)
            ta.add(Json.o("id", Json.lng(t, "id"), "title", Json.str(t, "title"), "status", Json.str(t, "status"),
                    "priority", Json.str(t, "priority"), "due_date", Json.str(t, "due_date"),
                    "project", projectRef(st, Json.lng(t, "project")), "user", st.shortJson(Json.lng(t, "author"))));
        out.add("tasks", ta);

        Instant now = st.now();
        List<JsonObject> meetings = st.meetings.where(m -> "upcoming".equals(Json.str(m, "status")) && !at(m, "start_time").isBefore(now)
                && (Json.lng(m, "creator", -1) == me || Store.idList(m, "invited_employees").contains(me)));
        meetings.sort(Comparator.comparing(m -> at(m, "start_time")));
        JsonArray ma = new JsonArray();
        for (JsonObject m : meetings) {
            JsonArray invited = new JsonArray();
            for (long id : Store.idList(m, "invited_employees")) {
                JsonObject p = st.personJson(id);
                if (p != null) invited.add(p);
            }
            ma.add(Json.o("id", Json.lng(m, "id"), "title", Json.str(m, "title"), "status", Json.str(m, "status"),
                    "start_time", Json.str(m, "start_time"), "project", projectRef(st, Json.lng(m, "project")),
                    "invited_employees", invited, "user", st.shortJson(Json.lng(m, "creator"))));
        }
        out.add("meetings", ma);

        if (st.isHrManager(me) || st.isDirector(me)) {
            LocalDate today = st.today();
            List<JsonObject> leaves = st.leaves.where(l -> ("open".equals(Json.str(l, "status")) || "approved".equals(Json.str(l, "status")))
                    && Store.parseDate(Json.str(l, "date_to")) != null && !Store.parseDate(Json.str(l, "date_to")).isBefore(today));
            leaves.sort(Comparator.comparing(l -> Store.parseDate(Json.str(l, "date_from"))));
            JsonArray la = new JsonArray();
            for (JsonObject l : leaves)
                la.add(Json.o("id", Json.lng(l, "id"), "note", Json.str(l, "creator_note"), "amount_of_days", Json.lng(l, "amount_of_days"),
                        "requested_date", Json.str(l, "requested_date"), "date_from", Json.str(l, "date_from"), "date_to", Json.str(l, "date_to"),
                        "status", Json.str(l, "status"), "is_dm_approved", l.get("is_dm_approved"),
                        "type", LeavesArea.typeJson(st, Json.lng(l, "type"), Json.lng(l, "user", 0)),
                        "user", st.employeeJson(Json.lng(l, "user"))));
            out.add("leaves", la);

            JsonArray late = new JsonArray();
            for (JsonObject e : st.employees.all()) {
                if (st.isTerminated(e)) continue;
                AttendanceArea.Day d = AttendanceArea.day(st, Json.lng(e, "id", 0), today);
                if (d.late || d.absent) late.add(AttendanceArea.latecomerDay(st, d));
            }
            out.add("latecomers", late);
        }
        return Resp.json(out);
    }
}
