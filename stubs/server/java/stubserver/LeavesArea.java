// Stand-in for the app's REST server (test/development only): leave types, leave requests and their approval.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET /leave_type/ (per-caller used days), GET/POST /leaves/, GET /leaves/{id}/, POST /leaves/{id}/approve_or_reject/,
 * POST /doctor-excuse/ (a generated PDF). Visibility: experts their own leaves, department managers their department,
 * HR managers and directors all. Approval: department manager sets is_dm_approved, HR manager is_hr_approved, director
 * is_director_approved; a rejection at any level rejects, the director's approval approves.
 */
public class LeavesArea implements Area {
    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/leave_type/", this::types);
        s.route("GET", "/api/v1/leaves/", this::list);
        s.route("POST", "/api/v1/leaves/", this::create);
        s.route("GET", "/api/v1/leaves/{id}/", r -> Resp.json(leaveJson(r.store, visible(r, r.store.leaves.require(r.id())), r.me())));
        s.route("POST", "/api/v1/leaves/{id}/approve_or_reject/", this::decide);
        s.route("POST", "/api/v1/doctor-excuse/", this::doctorExcuse);
    }

    // ------------------------------------------------------------------------------------ rendering

    /** Days of approved leaves of that type the employee has in the current year. */
    static long usedDays(Store st, long typeId, long user) {
        long sum = 0;
        int year = st.today().getYear();
        for (JsonObject l : st.leaves.all()) {
            LocalDate from = Store.parseDate(Json.str(l, "date_from"));
            if (Json.lng(l, "user", -1) == user && Json.lng(l, "type", -1) == typeId && "approved".equals(Json.str(l, "status"))
                    && from != null && from.getYear() == year) sum += Json.lng(l, "amount_of_days", 0);
        }
        return sum;
    }

    /** LeaveType: id, name, medical_form, amount_days_per_year, amount_used_days (of that employee). */
    static JsonObject typeJson(Store st, Long typeId, long user) {
        JsonObject t = typeId == null ? null : st.leaveTypes.get(typeId);
        if (t == null) return null;
        JsonObject o = t.deepCopy();
        o.addProperty("amount_used_days", usedDays(st, typeId, user));
        return o;
    }

    static JsonObject leaveJson(Store st, JsonObject l, long me) {
        long user = Json.lng(l, "user", 0);
        JsonObject o = l.deepCopy();
        o.addProperty("is_own", user == me);
        JsonObject info = new JsonObject();
        for (JsonObject t : st.leaveTypes.all()) info.addProperty(Json.str(t, "name"), usedDays(st, Json.lng(t, "id"), user));
        o.add("employee_info", info);
        o.add("user", Json.of(st.shortJson(user)));
        o.add("type", Json.of(typeJson(st, Json.lng(l, "type"), user)));
        return o;
    }

    // ------------------------------------------------------------------------------------ visibility

    static boolean canSee(Store st, long me, JsonObject l) {
        long user = Json.lng(l, "user", 0);
        if (user == me || st.isHrManager(me) || st.isDirector(me)) return true;
        return st.isDepartmentManager(me) && st.departmentOf(user) == st.departmentOf(me);
    }

    private static JsonObject visible(Req r, JsonObject l) {
        if (!canSee(r.store, r.me(), l)) throw HttpError.notFound();
        return l;
    }

    // ------------------------------------------------------------------------------------ routes

    private Resp types(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : r.store.leaveTypes.all()) out.add(typeJson(r.store, Json.lng(t, "id"), r.me()));
        return Resp.json(out);
    }

    /** Visible leaves, newest request first; filters types (repeated or comma list), department, date (month overlap). */
    private Resp list(Req r) {
        List<String> types = r.qAll("types");
        String dept = r.q("department");
        YearMonth month = Store.parseMonth(r.q("date"));
        List<JsonObject> rows = r.store.leaves.where(l -> {
            if (!canSee(r.store, r.me(), l)) return false;
            if (!types.isEmpty() && !types.contains(String.valueOf(Json.lng(l, "type")))) return false;
            if (dept != null && !dept.equals(String.valueOf(r.store.departmentOf(Json.lng(l, "user", 0))))) return false;
            if (month != null) {
                LocalDate from = Store.parseDate(Json.str(l, "date_from")), to = Store.parseDate(Json.str(l, "date_to"));
                if (from == null || to == null || from.isAfter(month.atEndOfMonth()) || to.isBefore(month.atDay(1))) return false;
            }
            return true;
        });
        rows.sort(Comparator.comparing((JsonObject l) -> Store.parseInstant(Json.str(l, "requested_date")))
                .thenComparing(l -> Json.lng(l, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject l : rows) out.add(leaveJson(r.store, l, r.me()));
        return Resp.json(out);
    }

    /** Working days (Mon-Fri, no holiday) from..to. */
    static long workingDays(Store st, LocalDate from, LocalDate to) {
        long n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1))
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY && !st.isHoliday(d)) n++;
        return n;
    }

    /** CreateLeave {user, type, date_from, date_to, amount_of_days, creator_note, medical_forms:[{file}]} → open Leave. */
    private Resp create(Req r) {
        Store st = r.store;
        JsonObject b = r.json();
        long me = r.me();
        long user = Json.lng(b, "user", me);
        st.employee(user);
        if (user != me && !st.isHrManager(me) && !st.isDirector(me)) throw HttpError.forbidden("You may only request leaves for yourself.");
        Long type = Json.lng(b, "type");
        if (type == null || st.leaveTypes.get(type) == null) throw HttpError.bad("Unknown leave type.");
        LocalDate from = Store.parseDate(Json.str(b, "date_from")), to = Store.parseDate(Json.str(b, "date_to"));
        if (from == null || to == null || to.isBefore(from)) throw HttpError.bad("date_from and date_to must be dates, date_to not before date_from.");
        long days = Json.lng(b, "amount_of_days", workingDays(st, from, to));
        if (days <= 0) throw HttpError.bad("amount_of_days must be positive.");
        JsonArray forms = new JsonArray();
        for (JsonElement f : Json.arr(b, "medical_forms")) {
            String url = f.isJsonObject() ? Json.str(f.getAsJsonObject(), "file") : (f.isJsonPrimitive() ? f.getAsString() : null);
            if (url == null) continue;
            JsonObject form = st.table("medical_forms").insert(Json.o("file", url));
            forms.add(Json.o("id", Json.lng(form, "id"), "file", url));
        }
        JsonObject l = st.leaves.insert(Json.o("user", user, "type", type, "date_from", from.toString(), "date_to", to.toString(),
                "amount_of_days", days, "status", "open", "requested_date", st.ts(), "creator_note", Json.str(b, "creator_note"),
                "is_dm_approved", null, "is_hr_approved", null, "is_director_approved", null, "notes", new JsonArray(), "medical_forms", forms));
        JsonObject emp = st.employee(user);
        String text = Json.str(emp, "first_name") + " " + Json.str(emp, "last_name") + " requested " + Json.str(st.leaveTypes.get(type), "name")
                + " from " + from + " to " + to;
        for (JsonObject a : st.employees.all()) {
            long id = Json.lng(a, "id", 0);
            boolean approver = st.isDirector(id) || st.isHrManager(id) || (st.isDepartmentManager(id) && st.departmentOf(id) == st.departmentOf(user));
            if (approver && id != user && !st.isTerminated(a)) st.notify(id, user, "default", Json.lng(l, "id"), "Leave request", text, "created");
        }
        return Resp.json(201, leaveJson(st, l, me));
    }

    /** {is_approved, note, authorized}: the caller's level decides; replies the decision. */
    private Resp decide(Req r) {
        Store st = r.store;
        long me = r.me();
        JsonObject l = visible(r, st.leaves.require(r.id()));
        JsonObject b = r.json();
        Boolean approved = Json.bool(b, "is_approved");
        if (approved == null) throw HttpError.bad("is_approved is required.");
        long user = Json.lng(l, "user", 0);
        if (user == me) throw HttpError.forbidden("You cannot decide on your own leave.");
        if (!"open".equals(Json.str(l, "status"))) throw HttpError.bad("The leave is already " + Json.str(l, "status") + ".");
        String level;
        if (st.isDirector(me)) level = "director";
        else if (st.isHrManager(me)) level = "hr_manager";
        else if (st.isDepartmentManager(me) && st.departmentOf(user) == st.departmentOf(me)) level = "department_manager";
        else throw HttpError.forbidden("You may not decide on this leave.");
        String flag = level.equals("director") ? "is_director_approved" : level.equals("hr_manager") ? "is_hr_approved" : "is_dm_approved";
        if (Json.has(l, flag)) throw HttpError.bad("This level has already decided.");
        l.addProperty(flag, approved);
        if (!approved) l.addProperty("status", "rejected");
        else if (level.equals("director")) l.addProperty("status", "approved");
        String note = Json.has(b, "note") ? Json.str(b, "note") : "n/a";
        JsonArray notes = Json.arr(l, "notes");
        long noteId = 1;
        for (JsonObject x : st.leaves.all()) for (long id : Json.ids(Json.arr(x, "notes"))) noteId = Math.max(noteId, id + 1);
        notes.add(Json.o("id", noteId, "note", note, "author_status", level, "author", me, "leave", Json.lng(l, "id")));
        l.add("notes", notes);
        st.notify(user, me, "default", Json.lng(l, "id"), "Leave request",
                "Your leave request from " + Json.str(l, "date_from") + " was " + (approved ? "approved" : "rejected") + " (" + level.replace('_', ' ') + ")",
                approved ? "approved" : "rejected");
        return Resp.json(Json.o("is_approved", approved, "note", note, "authorized", me));
    }

    /** {employee_id, from_date, to_date} → a one-page PDF excuse for that employee and period. */
    private Resp doctorExcuse(Req r) {
        Store st = r.store;
        JsonObject b = r.json();
        long id = Json.lng(b, "employee_id", r.me());
        JsonObject emp = st.employee(id);
        if (!LeavesArea.canSee(st, r.me(), Json.o("user", id))) throw HttpError.forbidden("You may not get this document.");
        LocalDate from = Store.parseDate(Json.str(b, "from_date")), to = Store.parseDate(Json.str(b, "to_date"));
        if (from == null || to == null || to.isBefore(from)) throw HttpError.bad("from_date and to_date must be dates.");
        List<String> lines = new ArrayList<>();
        lines.add("Doctor's excuse");
        lines.add("Employee: " + Json.str(emp, "first_name") + " " + Json.str(emp, "last_name") + " (#" + id + ")");
        lines.add("Department: " + Json.str(st.departmentJson(Json.lng(emp, "department")), "name"));
        lines.add("Excused from " + from + " to " + to + " (" + workingDays(st, from, to) + " working days).");
        lines.add("Issued " + st.today());
        String name = "doctor_excuse_" + id + "_" + from + "_" + to + ".pdf";
        return Resp.file("application/pdf", pdf(lines), name);
    }

    /** A minimal one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 18 TL\n");
        for (String line : lines) text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }
}
