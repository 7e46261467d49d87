// Stand-in for the app's REST server (test/development only): attendance computed from the held check-in/out rows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * GET /timesheet/?date=yyyy-M[M] (own month), /timesheet/{id}/?date= (an employee's month), /timesheet/team/?date=
 * (one row per employee in scope), /attendance-info/?date_from&date_to (one row per employee-day).
 * Scope: directors and HR managers see everyone, department managers their department, others themselves.
 */
public class AttendanceArea implements Area {
    /** Minutes after the schedule start that still count as on time. */
    public static final int LATE_AFTER_MINUTES = 10;

    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/timesheet/", r -> Resp.json(timesheet(r, r.me())));
        s.route("GET", "/api/v1/timesheet/team/", this::team);
        s.route("GET", "/api/v1/timesheet/{id}/", r -> {
            long id = r.id();
            r.store.employee(id);
            if (!inScope(r.store, r.me(), id)) throw HttpError.forbidden("You may not see this timesheet.");
            return Resp.json(timesheet(r, id));
        });
        s.route("GET", "/api/v1/attendance-info/", this::info);
    }

    // ------------------------------------------------------------------------------------ one day

    /** What the server knows about one employee on one day. */
    static class Day {
        long user;
        LocalDate date;
        JsonObject row;            // attendance row or null
        JsonObject leave;          // approved leave covering the day or null
        boolean weekend, holiday, absent, late;
        long scheduled, total, idle, lateBy;   // seconds
    }

    static Day day(Store st, long user, LocalDate date) {
        Day d = new Day();
        d.user = user;
        d.date = date;
        for (JsonObject a : st.attendance.all())
            if (Json.lng(a, "user", -1) == user && date.toString().equals(Json.str(a, "date"))) d.row = a;
        d.leave = st.leaveOn(user, date);
        d.weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        d.holiday = st.isHoliday(date);
        JsonObject emp = st.employee(user);
        LocalTime start = LocalTime.parse(Json.has(emp, "work_start") ? Json.str(emp, "work_start") : "09:00");
        LocalTime end = LocalTime.parse(Json.has(emp, "work_end") ? Json.str(emp, "work_end") : "18:00");
        boolean working = !d.weekend && !d.holiday && d.leave == null;
        d.scheduled = working ? Math.max(0, Duration.between(start, end).getSeconds() - 3600) : 0;   // minus the lunch hour
        d.absent = working && d.row == null && !date.isAfter(st.today());
        if (d.row != null) {
            Instant in = Store.parseInstant(Json.str(d.row, "time_in")), out = Store.parseInstant(Json.str(d.row, "time_out"));
            d.idle = Json.lng(d.row, "idle_minutes", 0) * 60;
            if (in != null) {
                Instant until = out != null ? out : (date.equals(st.today()) ? st.now() : in);
                d.total = Math.max(0, Duration.between(in, until).getSeconds() - d.idle);
                long lateBy = Duration.between(date.atTime(start).toInstant(ZoneOffset.UTC), in).getSeconds();
                d.late = lateBy > LATE_AFTER_MINUTES * 60L;
                d.lateBy = Math.max(0, lateBy);
            }
        }
        return d;
    }

    /** Seconds as H:MM:SS (e.g. 8:05:00, 0:00:00). */
    static String hms(long seconds) {
        long s = Math.abs(seconds);
        return (seconds < 0 ? "-" : "") + String.format("%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** Fields every day form shares. */
    private static JsonObject base(Day d) {
        return Json.o("id", d.row == null ? null : Json.lng(d.row, "id"), "date", d.date.toString(),
                "is_late", d.late, "is_leave", d.leave != null, "leave", d.leave == null ? null : Json.lng(d.leave, "id"),
                "on_schedule", hms(d.scheduled),
                "time_in", d.row == null ? null : Json.str(d.row, "time_in"),
                "time_out", d.row == null ? null : Json.str(d.row, "time_out"),
                "total_time", hms(d.total));
    }

    /** The person of attendance rows, without "rank" (its JSON form differs between the app's models). */
    static JsonObject userWithoutRank(Store st, long user) {
        JsonObject u = st.employeeJson(user);
        u.remove("rank");
        return u;
    }

    /** Timesheet day: + is_absent, is_holiday, is_weekend, idle_time (H:MM:SS); user with rank as its id. */
    static JsonObject timesheetDay(Store st, Day d) {
        JsonObject o = base(d);
        o.addProperty("is_absent", d.absent);
        o.addProperty("is_holiday", d.holiday);
        o.addProperty("is_weekend", d.weekend);
        o.addProperty("idle_time", hms(d.idle));
        JsonObject u = st.personJson(d.user);
        u.add("rank", Json.of(Json.lng(st.employee(d.user), "rank")));
        u.addProperty("deleted", st.isTerminated(st.employee(d.user)));
        u.remove("department");
        o.add("user", u);
        return o;
    }

    /** Attendance-info day: + idle_time (H:MM:SS), devices, edit marks and note. */
    static JsonObject infoDay(Store st, Day d) {
        JsonObject o = base(d);
        o.addProperty("idle_time", hms(d.idle));
        for (String k : new String[]{"time_in_device", "time_out_device", "time_in_edited_at", "time_out_edited_at", "edit_note"})
            o.add(k, Json.of(d.row == null ? null : d.row.get(k)));
        o.add("user", userWithoutRank(st, d.user));
        return o;
    }

    /** Latecomer (dashboard): + is_absent, is_holiday, is_weekend, idle_time (seconds), time_late, over_time. */
    static JsonObject latecomerDay(Store st, Day d) {
        JsonObject o = base(d);
        o.addProperty("is_absent", d.absent);
        o.addProperty("is_holiday", d.holiday);
        o.addProperty("is_weekend", d.weekend);
        o.addProperty("idle_time", (double) d.idle);
        o.addProperty("time_late", hms(d.late ? d.lateBy : 0));
        o.addProperty("over_time", hms(Math.max(0, d.total - d.scheduled)));
        o.add("user", userWithoutRank(st, d.user));
        return o;
    }

    // ------------------------------------------------------------------------------------ scope

    static boolean inScope(Store st, long me, long other) {
        if (me == other || st.isDirector(me) || st.isHrManager(me)) return true;
        return st.isDepartmentManager(me) && st.departmentOf(other) == st.departmentOf(me);
    }

    /** Ids of the non-terminated employees the caller may see. */
    static List<Long> scope(Store st, long me) {
        List<Long> out = new ArrayList<>();
        for (JsonObject e : st.employees.all()) {
            long id = Json.lng(e, "id", 0);
            if (!st.isTerminated(e) && inScope(st, me, id)) out.add(id);
        }
        return out;
    }

    private static YearMonth month(Req r) {
        YearMonth m = Store.parseMonth(r.q("date"));
        return m == null ? YearMonth.from(r.store.today()) : m;
    }

    // ------------------------------------------------------------------------------------ routes

    /** Timesheet of a month: estimated (scheduled seconds of the whole month), total, idle, left; days up to today. */
    private static JsonObject timesheet(Req r, long user) {
        YearMonth m = month(r);
        long estimated = 0, total = 0, idle = 0;
        JsonArray days = new JsonArray();
        for (LocalDate d = m.atDay(1); !d.isAfter(m.atEndOfMonth()); d = d.plusDays(1)) {
            Day day = day(r.store, user, d);
            estimated += day.scheduled;
            if (d.isAfter(r.store.today())) continue;
            total += day.total;
            idle += day.idle;
            days.add(timesheetDay(r.store, day));
        }
        return Json.o("estimated_time", (double) estimated, "total_time", (double) total, "idle_time", (double) idle,
                "left_time", (double) (estimated - total), "each_day", days);
    }

    /** Team: Employee + total_time and idle_time (seconds) of the month, per employee in scope. */
    private Resp team(Req r) {
        YearMonth m = month(r);
        JsonArray out = new JsonArray();
        for (long id : scope(r.store, r.me())) {
            long total = 0, idle = 0;
            for (LocalDate d = m.atDay(1); !d.isAfter(m.atEndOfMonth()) && !d.isAfter(r.store.today()); d = d.plusDays(1)) {
                Day day = day(r.store, id, d);
                total += day.total;
                idle += day.idle;
            }
            JsonObject o = userWithoutRank(r.store, id);
            o.addProperty("total_time", (double) total);
            o.addProperty("idle_time", (double) idle);
            out.add(o);
        }
        return Resp.json(out);
    }

    /** One row per employee in scope and day in [date_from, date_to] (default today) that has a check-in, an absence or a leave. */
    private Resp info(Req r) {
        LocalDate from = Store.parseDate(r.q("date_from")), to = Store.parseDate(r.q("date_to"));
        if (from == null) from = r.store.today();
        if (to == null) to = from;
        if (to.isBefore(from)) throw HttpError.bad("date_to is before date_from");
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1))
            for (long id : scope(r.store, r.me())) {
                Day day = day(r.store, id, d);
                if (day.row != null || day.absent || day.leave != null) out.add(infoDay(r.store, day));
            }
        return Resp.json(out);
    }
}
