// Stand-in for the app's REST server (test/development only): projects, their tasks/meetings lists and statistics.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /api/v1/projects/... Stored: projects {id, name, description, avatar, creator, project_lead, completed,
 * created_at, updated_at}; project_attendees {id, project, employee, tasks_perm}.
 */
public class ProjectsArea implements Area {
    static final String[] TASK_STATUSES = {"todo", "in_progress", "in_review", "done"};
    static final String[] MEETING_STATUSES = {"upcoming", "completed", "cancelled"};

    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/projects/", this::list);
        s.route("POST", "/api/v1/projects/", this::create);
        s.route("GET", "/api/v1/projects/{id}/", this::get);
        s.route("PATCH", "/api/v1/projects/{id}/", this::patch);
        s.route("DELETE", "/api/v1/projects/{id}/", this::delete);
        s.route("GET", "/api/v1/projects/{id}/tasks/", this::tasks);
        s.route("GET", "/api/v1/projects/{id}/meetings/", this::meetings);
        s.route("GET", "/api/v1/projects/{id}/statistics/", this::statistics);
    }

    static Table attendees(Store s) { return s.table("project_attendees"); }

    static List<JsonObject> attendeesOf(Store s, long projectId) {
        return attendees(s).where(a -> Json.lng(a, "project", -1) == projectId);
    }

    /** Creator or project lead. */
    static boolean isOwner(JsonObject p, long me) {
        return Json.lng(p, "creator", -1) == me || Json.lng(p, "project_lead", -1) == me;
    }

    static boolean isMember(Store s, JsonObject p, long me) {
        long id = Json.lng(p, "id", 0);
        return isOwner(p, me) || s.isDirector(me)
                || attendeesOf(s, id).stream().anyMatch(a -> Json.lng(a, "employee", -1) == me);
    }

    // ------------------------------------------------------------------------------------ replies

    static JsonObject projectJson(Store s, JsonObject p, long me) {
        long id = Json.lng(p, "id", 0);
        List<JsonObject> tasks = s.tasks.where(t -> Json.lng(t, "project", -1) == id);
        JsonObject statuses = new JsonObject();
        for (String st : TASK_STATUSES) statuses.addProperty(st, tasks.stream().filter(t -> st.equals(Json.str(t, "status"))).count());
        JsonArray att = new JsonArray();
        for (JsonObject a : attendeesOf(s, id)) {
            JsonObject person = s.personJson(Json.lng(a, "employee"));
            if (person == null) continue;
            att.add(Json.o("id", Json.lng(a, "id"), "employee", person, "tasks_perm", Json.bool(a, "tasks_perm", false)));
        }
        return Json.o("id", id, "name", Json.str(p, "name"), "description", Json.str(p, "description"),
                "avatar", Json.str(p, "avatar"), "created_at", Json.str(p, "created_at"), "updated_at", Json.str(p, "updated_at"),
                "is_owner", isOwner(p, me), "completed", Json.bool(p, "completed", false),
                "tasks_count", tasks.size(), "tasks_statuses", statuses,
                "creator", s.personJson(Json.lng(p, "creator")), "project_lead", s.personJson(Json.lng(p, "project_lead")),
                "attendees", att);
    }

    // ------------------------------------------------------------------------------------ handlers

    /** ?completed=0|1, ?project_type=by_me (creator or lead); only projects the caller belongs to. */
    private Resp list(Req r) {
        long me = r.me();
        String completed = r.q("completed");
        boolean byMe = "by_me".equals(r.q("project_type"));
        List<JsonObject> rows = r.store.projects.where(p -> {
            if (completed != null && Json.bool(p, "completed", false) != (completed.equals("1") || completed.equalsIgnoreCase("true")))
                return false;
            if (byMe) return isOwner(p, me);
            return isMember(r.store, p, me);
        });
        rows.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Json.str(p, "created_at"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) out.add(projectJson(r.store, p, me));
        return Resp.json(out);
    }

    private Resp get(Req r) {
        return Resp.json(projectJson(r.store, r.store.projects.require(r.id()), r.me()));
    }

    private Resp create(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject b = r.json();
        String name = Json.str(b, "name");
        if (name == null || name.isBlank()) throw HttpError.bad("name: This field may not be blank.");
        Long lead = Json.lng(b, "project_lead");
        if (lead != null && s.employees.get(lead) == null) throw HttpError.bad("project_lead: unknown employee " + lead);
        String now = s.ts();
        JsonObject p = s.projects.insert(Json.o("name", name.trim(), "description", Json.str(b, "description"),
                "avatar", avatarOf(b), "creator", me, "project_lead", lead, "completed", Json.bool(b, "completed", false),
                "created_at", now, "updated_at", now));
        long id = Json.lng(p, "id", 0);
        Set<Long> told = new LinkedHashSet<>();
        setAttendees(s, id, Json.arr(b, "attendees"), me, name, told);
        if (lead != null && told.add(lead))
            Work.notify(s, lead, me, "project", id, name, Work.name(s, me) + " made you the lead of this project", "created");
        return Resp.json(201, projectJson(s, p, me));
    }

    /** Fields present replace the stored ones; attendees (re)sets membership, deleted_attendees drops records. */
    private Resp patch(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject p = s.projects.require(r.id());
        if (!isOwner(p, me)) throw HttpError.forbidden("Only the project's creator or lead may change it.");
        long id = Json.lng(p, "id", 0);
        JsonObject b = r.json();
        if (b.has("name")) {
            String name = Json.str(b, "name");
            if (name == null || name.isBlank()) throw HttpError.bad("name: This field may not be blank.");
            p.addProperty("name", name.trim());
        }
        if (Json.has(b, "description")) p.addProperty("description", Json.str(b, "description"));
        if (b.has("avatar")) p.add("avatar", Json.of(avatarOf(b)));
        String title = Json.str(p, "name");
        if (Json.has(b, "project_lead")) {
            Long lead = Json.lng(b, "project_lead");
            if (lead == null || s.employees.get(lead) == null) throw HttpError.bad("project_lead: unknown employee " + Json.str(b, "project_lead"));
            if (lead != Json.lng(p, "project_lead", -1))
                Work.notify(s, lead, me, "project", id, title, Work.name(s, me) + " made you the lead of this project", "updated");
            p.addProperty("project_lead", lead);
        }
        Set<Long> told = new LinkedHashSet<>();
        if (Json.has(b, "attendees")) setAttendees(s, id, Json.arr(b, "attendees"), me, title, told);
        for (Long attendeeId : Json.ids(Json.arr(b, "deleted_attendees"))) {
            JsonObject a = attendees(s).get(attendeeId);
            if (a != null && Json.lng(a, "project", -1) == id) attendees(s).remove(attendeeId);
        }
        if (Json.has(b, "completed")) {
            boolean done = Json.bool(b, "completed", false);
            if (done && !Json.bool(p, "completed", false))
                for (JsonObject a : attendeesOf(s, id))
                    Work.notify(s, Json.lng(a, "employee", 0), me, "project", id, title, "The project was completed", "updated");
            p.addProperty("completed", done);
        }
        p.addProperty("updated_at", s.ts());
        return Resp.json(projectJson(s, p, me));
    }

    /** Only a completed project, only by its owner; its tasks go with it, its meetings stay without a project. */
    private Resp delete(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject p = s.projects.require(r.id());
        if (!isOwner(p, me)) throw HttpError.forbidden("Only the project's creator or lead may delete it.");
        if (!Json.bool(p, "completed", false)) throw HttpError.bad("Only a completed project can be deleted.");
        long id = Json.lng(p, "id", 0);
        for (JsonObject t : s.tasks.where(t -> Json.lng(t, "project", -1) == id)) TasksArea.removeTask(s, Json.lng(t, "id", 0));
        for (JsonObject m : s.meetings.where(m -> Json.lng(m, "project", -1) == id)) m.add("project", Json.of(null));
        for (JsonObject a : attendeesOf(s, id)) attendees(s).remove(Json.lng(a, "id", 0));
        s.projects.remove(id);
        return Resp.empty(204);
    }

    private Resp tasks(Req r) {
        long me = r.me();
        long id = Json.lng(r.store.projects.require(r.id()), "id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject t : r.store.tasks.where(t -> Json.lng(t, "project", -1) == id)) out.add(TasksArea.taskJson(r.store, t, me));
        return Resp.json(Json.o("tasks", out));
    }

    private Resp meetings(Req r) {
        long me = r.me();
        long id = Json.lng(r.store.projects.require(r.id()), "id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject m : MeetingsArea.sorted(r.store, Work.meetingsRefreshed(r.store)))
            if (Json.lng(m, "project", -1) == id) out.add(MeetingsArea.meetingJson(r.store, m, me));
        return Resp.json(Json.o("meetings", out));
    }

    /** Counts and integer percents by status, plus per month/week/status buckets of creation dates. */
    private Resp statistics(Req r) {
        Store s = r.store;
        long id = Json.lng(s.projects.require(r.id()), "id", 0);
        List<JsonObject> tasks = s.tasks.where(t -> Json.lng(t, "project", -1) == id);
        List<JsonObject> meetings = new ArrayList<>();
        for (JsonObject m : Work.meetingsRefreshed(s)) if (Json.lng(m, "project", -1) == id) meetings.add(m);
        return Resp.json(Json.o("tasks", block(tasks, TASK_STATUSES), "meetings", block(meetings, MEETING_STATUSES)));
    }

    private static JsonObject block(List<JsonObject> rows, String[] statuses) {
        JsonObject count = new JsonObject(), percents = new JsonObject();
        for (String st : statuses) {
            long c = rows.stream().filter(x -> st.equals(Json.str(x, "status"))).count();
            count.addProperty(st, c);
            percents.addProperty(st, rows.isEmpty() ? 0 : Math.round(100.0 * c / rows.size()));
        }
        Map<String, JsonObject> buckets = new LinkedHashMap<>();
        for (JsonObject x : rows) {
            Instant at = Store.parseInstant(Json.str(x, "created_at"));
            if (at == null) continue;
            ZonedDateTime z = at.atZone(ZoneOffset.UTC);
            int month = z.getMonthValue(), week = z.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            String st = Json.str(x, "status");
            JsonObject bucket = buckets.computeIfAbsent(month + "/" + week + "/" + st,
                    k -> Json.o("total", 0, "created_at__month", month, "created_at__week", week, "status", st));
            bucket.addProperty("total", bucket.get("total").getAsInt() + 1);
        }
        return Json.o("date", Json.a(new ArrayList<>(buckets.values())), "count", count, "percents", percents);
    }

    // ------------------------------------------------------------------------------------ helpers

    /** avatar from a body: a URL, or null for JSON null, "" or the text "null" (a removed photo). */
    private static String avatarOf(JsonObject b) {
        String a = Json.str(b, "avatar");
        return a == null || a.isBlank() || a.equals("null") ? null : a;
    }

    /**
     * Makes the listed employees ({employee, tasks_perm}) the attendees: existing records keep their ids and
     * take the new tasks_perm, new ones are added (and told), unlisted ones are removed.
     */
    private static void setAttendees(Store s, long projectId, JsonArray list, long me, String title, Set<Long> told) {
        Map<Long, Boolean> wanted = new LinkedHashMap<>();
        for (JsonElement e : list) {
            Long emp = e.isJsonObject() ? Json.lng(e.getAsJsonObject(), "employee") : Json.toLong(e);
            if (emp == null) continue;
            if (s.employees.get(emp) == null) throw HttpError.bad("attendees: unknown employee " + emp);
            Boolean perm = e.isJsonObject() ? Json.bool(e.getAsJsonObject(), "tasks_perm") : null;
            wanted.put(emp, perm);
        }
        Set<Long> present = new LinkedHashSet<>();
        for (JsonObject a : attendeesOf(s, projectId)) {
            long emp = Json.lng(a, "employee", 0);
            if (!wanted.containsKey(emp) || !present.add(emp)) {
                attendees(s).remove(Json.lng(a, "id", 0));
                continue;
            }
            Boolean perm = wanted.get(emp);
            if (perm != null) a.addProperty("tasks_perm", perm);
        }
        for (Map.Entry<Long, Boolean> w : wanted.entrySet()) {
            if (present.contains(w.getKey())) continue;
            attendees(s).insert(Json.o("project", projectId, "employee", w.getKey(), "tasks_perm", w.getValue() != null && w.getValue()));
            if (told.add(w.getKey()))
                Work.notify(s, w.getKey(), me, "project", projectId, title, Work.name(s, me) + " added you to this project", "created");
        }
    }
}
