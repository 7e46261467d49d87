// Stand-in for the app's REST server (test/development only): tasks, their comments and checklist.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * /api/v1/tasks/..., /api/v1/comments/{id}/. Stored: tasks {id, title, description, priority, status, due_date,
 * project, author, assignee_employees [ids], meeting, created_at, updated_at}; task_files (see Work);
 * checklists {id, task, created_at, updated_at}; checklist_items {id, checklist, text, is_checked, created_at, updated_at}.
 */
public class TasksArea implements Area {
    static final List<String> STATUSES = Arrays.asList(ProjectsArea.TASK_STATUSES);
    static final List<String> PRIORITIES = Arrays.asList("low", "medium", "high", "highest");

    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/tasks/", this::list);
        s.route("POST", "/api/v1/tasks/", this::create);
        s.route("GET", "/api/v1/tasks/{id}/", this::get);
        s.route("PATCH", "/api/v1/tasks/{id}/", this::patch);
        s.route("POST", "/api/v1/tasks/{id}/create_comment/", this::comment);
        s.route("POST", "/api/v1/tasks/{id}/checklist-items/", this::addItem);
        s.route("PATCH", "/api/v1/tasks/{id}/checklist-items/{item_id}/", this::patchItem);
        s.route("DELETE", "/api/v1/tasks/{id}/checklist-items/{item_id}/", this::deleteItem);
        s.route("DELETE", "/api/v1/comments/{id}/", this::deleteComment);
        Work.seedFiles(s.store, Work.taskFiles(s.store), "tasks/attachments");
    }

    static Table checklists(Store s) { return s.table("checklists"); }

    // ------------------------------------------------------------------------------------ replies

    static List<Long> assignees(JsonObject t) { return Store.idList(t, "assignee_employees"); }

    static boolean isParticipant(JsonObject t, long me) {
        return Json.lng(t, "author", -1) == me || assignees(t).contains(me);
    }

    static JsonObject checklistJson(Store s, long taskId) {
        List<JsonObject> cls = checklists(s).where(c -> Json.lng(c, "task", -1) == taskId);
        if (cls.isEmpty()) return null;
        JsonObject c = cls.get(0);
        long cid = Json.lng(c, "id", 0);
        JsonArray items = new JsonArray();
        for (JsonObject i : s.checklistItems.where(i -> Json.lng(i, "checklist", -1) == cid)) items.add(itemJson(i));
        return Json.o("id", cid, "items", items, "created_at", Json.str(c, "created_at"), "updated_at", Json.str(c, "updated_at"),
                "task", taskId);
    }

    static JsonObject itemJson(JsonObject i) {
        return Json.o("id", Json.lng(i, "id"), "text", Json.str(i, "text"), "checklist", Json.lng(i, "checklist"),
                "created_at", Json.str(i, "created_at"), "updated_at", Json.str(i, "updated_at"),
                "is_checked", Json.bool(i, "is_checked", false));
    }

    static JsonObject taskJson(Store s, JsonObject t, long me) {
        long id = Json.lng(t, "id", 0);
        JsonArray files = new JsonArray();
        for (JsonObject f : Work.taskFiles(s).where(f -> Json.lng(f, "task", -1) == id)) files.add(Work.fileJson(f));
        JsonObject project = Work.projectRef(s, Json.lng(t, "project"));
        return Json.o("id", id, "title", Json.str(t, "title"), "description", Json.str(t, "description"),
                "priority", Json.str(t, "priority"), "status", Json.str(t, "status"), "due_date", Json.str(t, "due_date"),
                "created_at", Json.str(t, "created_at"), "updated_at", Json.str(t, "updated_at"),
                "avatar", project == null ? null : Json.str(project, "avatar"), "meeting", Json.lng(t, "meeting"),
                "is_owner", Json.lng(t, "author", -1) == me, "author", s.employeeJson(Json.lng(t, "author")),
                "project", project, "attachment_files", files, "assignee_employees", Work.persons(s, assignees(t)),
                "comments", Work.commentsOf(s, "task", id), "checklist", checklistJson(s, id));
    }

    // ------------------------------------------------------------------------------------ tasks

    /** ?task_type=for_me|by_me, ?project=id, ?statuses=a,b, ?priorities=a,b (any separators; "to_do" = todo). */
    private Resp list(Req r) {
        long me = r.me();
        String type = r.q("task_type");
        String project = r.q("project");
        Set<String> statuses = words(r, "statuses"), priorities = words(r, "priorities");
        List<JsonObject> rows = r.store.tasks.where(t -> {
            if ("for_me".equals(type) && !assignees(t).contains(me)) return false;
            if ("by_me".equals(type) && Json.lng(t, "author", -1) != me) return false;
            if (type == null && !isParticipant(t, me)) return false;
            if (project != null && !project.equals(String.valueOf(Json.lng(t, "project")))) return false;
            if (!statuses.isEmpty() && !statuses.contains(Json.str(t, "status"))) return false;
            return priorities.isEmpty() || priorities.contains(Json.str(t, "priority"));
        });
        JsonArray out = new JsonArray();
        for (JsonObject t : rows) out.add(taskJson(r.store, t, me));
        return Resp.json(out);
    }

    /** Values of a filter parameter, split on anything but letters and "_" (so "a,b", "[a, b]", '["a"]' all work). */
    private static Set<String> words(Req r, String name) {
        Set<String> out = new LinkedHashSet<>();
        for (String v : r.query.getOrDefault(name, List.of()))
            for (String w : v.toLowerCase().split("[^a-z_]+"))
                if (!w.isEmpty() && !w.equals("null")) out.add(w.equals("to_do") ? "todo" : w);
        return out;
    }

    private Resp get(Req r) {
        return Resp.json(taskJson(r.store, r.store.tasks.require(r.id()), r.me()));
    }

    private Resp create(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject b = r.json();
        String title = Json.str(b, "title");
        if (title == null || title.isBlank()) throw HttpError.bad("title: This field may not be blank.");
        Long project = Json.lng(b, "project");
        if (project == null || s.projects.get(project) == null) throw HttpError.bad("project: a valid project is required.");
        mayAddTasks(s, project, me);
        String due = Json.str(b, "due_date");
        if (due == null || due.isBlank()) throw HttpError.bad("due_date: This field is required.");
        String now = s.ts();
        JsonObject t = Json.o("title", title.trim(), "description", Json.str(b, "description") == null ? "" : Json.str(b, "description"),
                "priority", priority(Json.str(b, "priority"), "medium"), "status", status(Json.str(b, "status"), "todo"),
                "due_date", Work.normTs(due, "due_date"), "project", project, "author", me,
                "assignee_employees", Json.a(Work.employeeIds(s, Json.arr(b, "assignee_employees"), "assignee_employees")),
                "meeting", Json.lng(b, "meeting"), "created_at", now, "updated_at", now);
        s.tasks.insert(t);
        long id = Json.lng(t, "id", 0);
        addFiles(s, id, Json.arr(b, "attachment_files"));
        for (Long a : assignees(t))
            Work.notify(s, a, me, "task", id, Json.str(t, "title"), Work.name(s, me) + " assigned this task to you", "created");
        return Resp.json(201, taskJson(s, t, me));
    }

    /**
     * {status} alone: a status change by the author or an assignee. Otherwise an edit by the author: fields
     * present replace the stored ones, assignee_employees replaces the list, attachment_files are added,
     * delete_attachment_files removed by id.
     */
    private Resp patch(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject t = s.tasks.require(r.id());
        long id = Json.lng(t, "id", 0);
        JsonObject b = r.json();
        boolean statusOnly = b.keySet().stream().allMatch(k -> k.equals("status"));
        String title = Json.str(t, "title");
        if (statusOnly) {
            if (!isParticipant(t, me)) throw HttpError.forbidden("Only the task's author or assignees may change its status.");
            String st = status(Json.str(b, "status"), null);
            if (st == null) throw HttpError.bad("status: This field is required.");
            if (!st.equals(Json.str(t, "status"))) {
                t.addProperty("status", st);
                t.addProperty("updated_at", s.ts());
                Set<Long> told = new LinkedHashSet<>(assignees(t));
                told.add(Json.lng(t, "author", 0));
                for (Long u : told)
                    Work.notify(s, u, me, "task", id, title, Work.name(s, me) + " set the status to " + st.replace('_', ' '), "updated");
            }
            return Resp.json(taskJson(s, t, me));
        }
        if (Json.lng(t, "author", -1) != me) throw HttpError.forbidden("Only the task's author may edit it.");
        if (Json.has(b, "title")) {
            String nt = Json.str(b, "title");
            if (nt.isBlank()) throw HttpError.bad("title: This field may not be blank.");
            t.addProperty("title", nt.trim());
        }
        if (Json.has(b, "description")) t.addProperty("description", Json.str(b, "description"));
        if (Json.has(b, "priority") && !Json.str(b, "priority").isBlank()) t.addProperty("priority", priority(Json.str(b, "priority"), null));
        if (Json.has(b, "status") && !Json.str(b, "status").isBlank()) t.addProperty("status", status(Json.str(b, "status"), null));
        if (Json.has(b, "due_date") && !Json.str(b, "due_date").isBlank()) t.addProperty("due_date", Work.normTs(Json.str(b, "due_date"), "due_date"));
        if (Json.has(b, "project")) {
            Long project = Json.lng(b, "project");
            if (project == null || s.projects.get(project) == null) throw HttpError.bad("project: a valid project is required.");
            if (project != Json.lng(t, "project", -1)) mayAddTasks(s, project, me);
            t.addProperty("project", project);
        }
        if (Json.has(b, "meeting")) t.add("meeting", Json.of(Json.lng(b, "meeting")));
        if (Json.has(b, "assignee_employees")) {
            List<Long> before = assignees(t);
            List<Long> now = Work.employeeIds(s, Json.arr(b, "assignee_employees"), "assignee_employees");
            t.add("assignee_employees", Json.a(now));
            for (Long a : now)
                if (!before.contains(a))
                    Work.notify(s, a, me, "task", id, Json.str(t, "title"), Work.name(s, me) + " assigned this task to you", "created");
        }
        for (Long fid : Json.ids(Json.arr(b, "delete_attachment_files"))) {
            JsonObject f = Work.taskFiles(s).get(fid);
            if (f != null && Json.lng(f, "task", -1) == id) Work.taskFiles(s).remove(fid);
        }
        addFiles(s, id, Json.arr(b, "attachment_files"));
        t.addProperty("updated_at", s.ts());
        return Resp.json(taskJson(s, t, me));
    }

    /**
     * New attachments [{file, file_name}] (entries that already carry a stored id of this task are kept as they are).
     * The attachment screen sends the upload's URL as its name too; the stored upload's own name is kept then.
     */
    private static void addFiles(Store s, long taskId, JsonArray files) {
        for (JsonElement e : files) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            Long fid = Json.lng(f, "id");
            JsonObject old = fid == null ? null : Work.taskFiles(s).get(fid);
            if (old != null && Json.lng(old, "task", -1) == taskId) continue;
            String url = Json.str(f, "file"), name = Json.str(f, "file_name");
            Work.taskFiles(s).insert(Work.newFile(s, "task", taskId, url, name != null && name.equals(url) ? null : name));
        }
    }

    /** Tasks go into a project by its creator or lead, a director, or an attendee given task permission (tasks_perm). */
    static void mayAddTasks(Store s, long projectId, long me) {
        JsonObject p = s.projects.require(projectId);
        if (ProjectsArea.isOwner(p, me) || s.isDirector(me)) return;
        for (JsonObject a : ProjectsArea.attendeesOf(s, projectId))
            if (Json.lng(a, "employee", -1) == me && Json.bool(a, "tasks_perm", false)) return;
        throw HttpError.forbidden("You have no permission to add tasks to this project.");
    }

    /** Removes a task with its files, comments and checklist. */
    static void removeTask(Store s, long id) {
        for (JsonObject f : Work.taskFiles(s).where(f -> Json.lng(f, "task", -1) == id)) Work.taskFiles(s).remove(Json.lng(f, "id", 0));
        Work.removeCommentsOf(s, "task", id);
        for (JsonObject c : checklists(s).where(c -> Json.lng(c, "task", -1) == id)) {
            long cid = Json.lng(c, "id", 0);
            for (JsonObject i : s.checklistItems.where(i -> Json.lng(i, "checklist", -1) == cid)) s.checklistItems.remove(Json.lng(i, "id", 0));
            checklists(s).remove(cid);
        }
        s.tasks.remove(id);
    }

    private static String status(String v, String def) {
        if (v == null || v.isBlank()) return def;
        String st = v.trim().toLowerCase().equals("to_do") ? "todo" : v.trim().toLowerCase();
        if (!STATUSES.contains(st)) throw HttpError.bad("status: \"" + v + "\" is not a valid choice.");
        return st;
    }

    private static String priority(String v, String def) {
        if (v == null || v.isBlank()) return def;
        String p = v.trim().toLowerCase();
        if (!PRIORITIES.contains(p)) throw HttpError.bad("priority: \"" + v + "\" is not a valid choice.");
        return p;
    }

    // ------------------------------------------------------------------------------------ comments

    private Resp comment(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject t = s.tasks.require(r.id());
        long id = Json.lng(t, "id", 0);
        JsonObject c = Work.addComment(s, "task", id, me, r.json());
        Set<Long> told = new LinkedHashSet<>(assignees(t));
        told.add(Json.lng(t, "author", 0));
        for (Long u : told)
            Work.notify(s, u, me, "task", id, Json.str(t, "title"), Work.name(s, me) + " commented: " + Json.str(c, "text"), "commented");
        return Resp.json(201, Work.commentJson(s, c));
    }

    /** Only the comment's author; the screens wait for 201. */
    private Resp deleteComment(Req r) {
        JsonObject c = r.store.comments.require(r.id());
        if (Json.lng(c, "author", -1) != r.me()) throw HttpError.forbidden("Only the comment's author may delete it.");
        Work.removeComment(r.store, r.id());
        return Resp.json(201, Json.o("id", r.id(), "deleted", true));
    }

    // ------------------------------------------------------------------------------------ checklist

    private JsonObject participantTask(Req r) {
        JsonObject t = r.store.tasks.require(r.id());
        if (!isParticipant(t, r.me())) throw HttpError.forbidden("Only the task's author or assignees may change its checklist.");
        return t;
    }

    /** The task's checklist item (404 when it belongs elsewhere). */
    private JsonObject item(Req r, long taskId) {
        JsonObject i = r.store.checklistItems.require(r.paramLong("item_id"));
        JsonObject c = checklists(r.store).get(Json.lng(i, "checklist", -1));
        if (c == null || Json.lng(c, "task", -1) != taskId) throw HttpError.notFound();
        return i;
    }

    /** The first item creates the task's checklist. */
    private Resp addItem(Req r) {
        Store s = r.store;
        long taskId = Json.lng(participantTask(r), "id", 0);
        JsonObject b = r.json();
        String text = Json.str(b, "text");
        if (text == null || text.isBlank()) throw HttpError.bad("text: This field may not be blank.");
        String now = s.ts();
        List<JsonObject> cls = checklists(s).where(c -> Json.lng(c, "task", -1) == taskId);
        JsonObject c = cls.isEmpty() ? checklists(s).insert(Json.o("task", taskId, "created_at", now, "updated_at", now)) : cls.get(0);
        c.addProperty("updated_at", now);
        JsonObject i = s.checklistItems.insert(Json.o("checklist", Json.lng(c, "id"), "text", text.trim(),
                "is_checked", Json.bool(b, "is_checked", false), "created_at", now, "updated_at", now));
        return Resp.json(201, itemJson(i));
    }

    private Resp patchItem(Req r) {
        long taskId = Json.lng(participantTask(r), "id", 0);
        JsonObject i = item(r, taskId);
        JsonObject b = r.json();
        if (Json.has(b, "text")) {
            if (Json.str(b, "text").isBlank()) throw HttpError.bad("text: This field may not be blank.");
            i.addProperty("text", Json.str(b, "text").trim());
        }
        if (Json.has(b, "is_checked")) i.addProperty("is_checked", Json.bool(b, "is_checked", false));
        i.addProperty("updated_at", r.store.ts());
        return Resp.json(itemJson(i));
    }

    /** The screens wait for 201. */
    private Resp deleteItem(Req r) {
        long taskId = Json.lng(participantTask(r), "id", 0);
        JsonObject i = item(r, taskId);
        r.store.checklistItems.remove(Json.lng(i, "id", 0));
        return Resp.json(201, Json.o("id", Json.lng(i, "id"), "deleted", true));
    }
}
