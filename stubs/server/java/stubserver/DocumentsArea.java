// Stand-in for the app's REST server (test/development only): the document tree, sharing and starring.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * /api/v1/doc-*, /api/v1/documents/..., /api/v1/directories/... Stored:
 *   directories {id, name, parent_directory, created_by, company, created_at, updated_at}
 *   documents {id, name, description, directory, created_by, company, created_at, updated_at}
 *   document_versions {id, document, media_url, created_at}
 *   doc_favorites {id, user, kind ("document"/"directory"), item}
 *   doc_shares {id, kind, item, user, can_read, can_write, can_delete, created_at, updated_at}
 * company = the company space (everyone reads; the HR department and directors write).
 */
public class DocumentsArea implements Area {
    static final String DOC = "document", DIR = "directory";

    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/doc-composed/", r -> listing(r, this::mine));
        s.route("GET", "/api/v1/doc-favorites/", r -> listing(r, this::starred));
        s.route("GET", "/api/v1/doc-shared-with-me/", r -> listing(r, this::sharedWithMe));
        s.route("GET", "/api/v1/doc-shared-by-me/", r -> listing(r, this::sharedByMe));
        s.route("GET", "/api/v1/doc-company/", r -> listing(r, this::company));
        s.route("POST", "/api/v1/directories/", this::createDirectory);
        s.route("PATCH", "/api/v1/directories/{id}/", r -> rename(r, DIR));
        s.route("DELETE", "/api/v1/directories/{id}/", r -> delete(r, DIR));
        s.route("POST", "/api/v1/directories/{id}/favorite/", r -> favorite(r, DIR));
        s.route("POST", "/api/v1/directories/{id}/users/", r -> share(r, DIR));
        s.route("POST", "/api/v1/documents/", this::upload);
        s.route("PATCH", "/api/v1/documents/{id}/", r -> rename(r, DOC));
        s.route("DELETE", "/api/v1/documents/{id}/", r -> delete(r, DOC));
        s.route("POST", "/api/v1/documents/{id}/favorite/", r -> favorite(r, DOC));
        s.route("POST", "/api/v1/documents/{id}/users/", r -> share(r, DOC));
        seedFiles(s.store);
    }

    static Table versions(Store s) { return s.table("document_versions"); }

    static Table favorites(Store s) { return s.table("doc_favorites"); }

    static Table shares(Store s) { return s.table("doc_shares"); }

    static Table table(Store s, String kind) { return kind.equals(DOC) ? s.documents : s.directories; }

    /** Seed documents without a version get one: stored bytes from "seed_text" (a small picture for .png/.jpg). */
    private static void seedFiles(Store s) {
        for (JsonObject d : s.documents.all()) {
            long id = Json.lng(d, "id", 0);
            if (!versions(s).where(v -> Json.lng(v, "document", -1) == id).isEmpty()) continue;
            String name = Json.str(d, "name");
            String text = Json.has(d, "seed_text") ? Json.str(d, "seed_text") : name;
            d.remove("seed_text");
            String ext = Store.ext(name);
            byte[] data = ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") ? picture(text, ext) : text.getBytes(StandardCharsets.UTF_8);
            versions(s).insert(Json.o("document", id, "media_url", putFile(s, id, name, null, data, Json.lng(d, "created_by")),
                    "created_at", Json.str(d, "created_at")));
        }
    }

    private static byte[] picture(String text, String ext) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.WHITE);
        g.drawString(text, 20, 100);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, ext.equals("png") ? "png" : "jpg", bos);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    /** Bytes of a document under /media/users/documents/<document id>_<name>. */
    private static String putFile(Store s, long docId, String name, String contentType, byte[] data, Long owner) {
        String safe = name == null || name.isBlank() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        return s.putMediaAt("/media/users/documents/" + docId + "_" + safe, name == null ? safe : name, contentType, data, owner);
    }

    // ------------------------------------------------------------------------------------ access

    /** The directory and its ancestors (nearest first). */
    static List<JsonObject> chain(Store s, Long dirId) {
        List<JsonObject> out = new ArrayList<>();
        Set<Long> seen = new LinkedHashSet<>();
        JsonObject d = dirId == null ? null : s.directories.get(dirId);
        while (d != null && seen.add(Json.lng(d, "id", 0))) {
            out.add(d);
            Long p = Json.lng(d, "parent_directory");
            d = p == null ? null : s.directories.get(p);
        }
        return out;
    }

    /** The item and the directories above it, as (kind, record) pairs via a predicate over shares. */
    private static boolean anyShare(Store s, String kind, JsonObject item, long me, Predicate<JsonObject> perm) {
        List<JsonObject> dirs = chain(s, Json.lng(item, kind.equals(DOC) ? "directory" : "parent_directory"));
        for (JsonObject sh : shares(s).where(sh -> Json.lng(sh, "user", -1) == me && perm.test(sh))) {
            String k = Json.str(sh, "kind");
            long it = Json.lng(sh, "item", -1);
            if (k.equals(kind) && it == Json.lng(item, "id", 0)) return true;
            if (k.equals(DIR) && dirs.stream().anyMatch(d -> Json.lng(d, "id", 0) == it)) return true;
        }
        return false;
    }

    static boolean isOwn(JsonObject item, long me) { return Json.lng(item, "created_by", -1) == me; }

    static boolean isCompany(JsonObject item) { return Json.bool(item, "company", false); }

    static boolean companyEditor(Store s, long me) { return s.isDirector(me) || s.departmentOf(me) == 1; }

    static boolean canRead(Store s, String kind, JsonObject item, long me) {
        return isOwn(item, me) || isCompany(item) || anyShare(s, kind, item, me, sh -> Json.bool(sh, "can_read", true));
    }

    static boolean canWrite(Store s, String kind, JsonObject item, long me) {
        return isOwn(item, me) || (isCompany(item) && companyEditor(s, me))
                || anyShare(s, kind, item, me, sh -> Json.bool(sh, "can_write", false));
    }

    static boolean canDelete(Store s, String kind, JsonObject item, long me) {
        return isOwn(item, me) || (isCompany(item) && companyEditor(s, me))
                || anyShare(s, kind, item, me, sh -> Json.bool(sh, "can_delete", false));
    }

    private static JsonObject readable(Req r, String kind, long id) {
        JsonObject item = table(r.store, kind).require(id);
        if (!canRead(r.store, kind, item, r.me())) throw HttpError.notFound();
        return item;
    }

    // ------------------------------------------------------------------------------------ replies

    static List<JsonObject> sharesOf(Store s, String kind, long id) {
        return shares(s).where(sh -> kind.equals(Json.str(sh, "kind")) && Json.lng(sh, "item", -1) == id);
    }

    static boolean isFavorite(Store s, String kind, long id, long me) {
        return !favorites(s).where(f -> Json.lng(f, "user", -1) == me && kind.equals(Json.str(f, "kind")) && Json.lng(f, "item", -1) == id).isEmpty();
    }

    /** People the item is shared with, as the app's user of a share reads them: rank is the rank's id. */
    private static JsonArray users(Store s, String kind, long id) {
        JsonArray a = new JsonArray();
        for (JsonObject sh : sharesOf(s, kind, id)) {
            Long u = Json.lng(sh, "user");
            JsonObject p = s.personJson(u);
            if (p == null) continue;
            p.add("rank", Json.of(Json.lng(s.employee(u), "rank")));
            p.remove("department");
            a.add(p);
        }
        return a;
    }

    /** DocumentItem (never with a "file" member: the app maps that key to java.io.File). */
    static JsonObject documentJson(Store s, JsonObject d, long me) {
        long id = Json.lng(d, "id", 0);
        JsonArray vs = new JsonArray();
        for (JsonObject v : versions(s).where(v -> Json.lng(v, "document", -1) == id))
            vs.add(Json.o("id", Json.lng(v, "id"), "media_url", Json.str(v, "media_url"), "created_at", Json.str(v, "created_at")));
        return Json.o("id", id, "name", Json.str(d, "name"), "description", Json.str(d, "description"),
                "directory", Json.lng(d, "directory"), "is_favorite", isFavorite(s, DOC, id, me), "deleted", false,
                "created_at", Json.str(d, "created_at"), "updated_at", Json.str(d, "updated_at"),
                "created_by", Json.lng(d, "created_by"), "versions", vs, "users", users(s, DOC, id));
    }

    static JsonObject directoryJson(Store s, JsonObject d, long me) {
        long id = Json.lng(d, "id", 0);
        return Json.o("id", id, "name", Json.str(d, "name"), "parent_directory", Json.lng(d, "parent_directory"),
                "is_favorite", isFavorite(s, DIR, id, me), "deleted", false,
                "created_at", Json.str(d, "created_at"), "updated_at", Json.str(d, "updated_at"),
                "created_by", Json.lng(d, "created_by"), "users", users(s, DIR, id));
    }

    private static JsonObject itemJson(Store s, String kind, JsonObject item, long me) {
        return kind.equals(DOC) ? documentJson(s, item, me) : directoryJson(s, item, me);
    }

    // ------------------------------------------------------------------------------------ listings

    /** Which root items a listing shows for the caller. */
    private interface Root {
        boolean shows(Store s, String kind, JsonObject item, long me);
    }

    /** ?directory=<id> lists that folder's children (if the caller may read it); otherwise the listing's root. */
    private Resp listing(Req r, Root root) {
        long me = r.me();
        Store s = r.store;
        String dirQ = r.q("directory");
        Long dir = null;
        if (dirQ != null && !dirQ.equals("-99")) {
            try {
                dir = Long.parseLong(dirQ.trim());
            } catch (NumberFormatException e) {
                throw HttpError.bad("directory: a number is required.");
            }
            readable(r, DIR, dir);
        }
        JsonArray docs = new JsonArray(), dirs = new JsonArray();
        for (JsonObject d : s.directories.all()) {
            boolean in = dir == null ? root.shows(s, DIR, d, me) : Json.lng(d, "parent_directory", -1) == dir;
            if (in) dirs.add(directoryJson(s, d, me));
        }
        for (JsonObject d : s.documents.all()) {
            boolean in = dir == null ? root.shows(s, DOC, d, me) : Json.lng(d, "directory", -1) == dir;
            if (in) docs.add(documentJson(s, d, me));
        }
        return Resp.json(Json.o("documents", docs, "directories", dirs));
    }

    private static boolean atRoot(String kind, JsonObject item) {
        return !Json.has(item, kind.equals(DOC) ? "directory" : "parent_directory");
    }

    private boolean mine(Store s, String kind, JsonObject item, long me) {
        return isOwn(item, me) && !isCompany(item) && atRoot(kind, item);
    }

    private boolean starred(Store s, String kind, JsonObject item, long me) {
        return isFavorite(s, kind, Json.lng(item, "id", 0), me) && canRead(s, kind, item, me);
    }

    private boolean sharedWithMe(Store s, String kind, JsonObject item, long me) {
        long id = Json.lng(item, "id", 0);
        return !isOwn(item, me) && sharesOf(s, kind, id).stream().anyMatch(sh -> Json.lng(sh, "user", -1) == me);
    }

    private boolean sharedByMe(Store s, String kind, JsonObject item, long me) {
        return isOwn(item, me) && !sharesOf(s, kind, Json.lng(item, "id", 0)).isEmpty();
    }

    private boolean company(Store s, String kind, JsonObject item, long me) {
        return isCompany(item) && atRoot(kind, item);
    }

    // ------------------------------------------------------------------------------------ changes

    /** The parent folder from a body value / form part ("-99" or absent = root); 400/404 when unusable. */
    private static JsonObject parent(Req r, String value) {
        if (value == null || value.isBlank() || value.trim().equals("-99") || value.trim().equals("null")) return null;
        long id;
        try {
            id = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw HttpError.bad("directory: a number is required.");
        }
        JsonObject d = readable(r, DIR, id);
        if (!canWrite(r.store, DIR, d, r.me())) throw HttpError.forbidden("You may not add to this folder.");
        return d;
    }

    /** {name, parent_directory?} */
    private Resp createDirectory(Req r) {
        long me = r.me();
        Store s = r.store;
        JsonObject b = r.json();
        String name = Json.str(b, "name");
        if (name == null || name.isBlank()) throw HttpError.bad("name: This field may not be blank.");
        JsonObject p = parent(r, Json.str(b, "parent_directory"));
        String now = s.ts();
        JsonObject d = s.directories.insert(Json.o("name", name.trim(), "parent_directory", p == null ? null : Json.lng(p, "id"),
                "created_by", me, "company", p != null && isCompany(p), "created_at", now, "updated_at", now));
        return Resp.json(201, directoryJson(s, d, me));
    }

    /** multipart: file (with its name), directory (optional folder id). */
    private Resp upload(Req r) {
        long me = r.me();
        Store s = r.store;
        Req.Part file = r.part("file");
        if (file == null || file.data == null) throw HttpError.bad("file: No file was submitted.");
        Req.Part dirPart = r.part("directory");
        JsonObject p = parent(r, dirPart == null ? null : dirPart.text());
        String name = file.fileName == null || file.fileName.isBlank() ? "file" : file.fileName;
        String now = s.ts();
        JsonObject d = s.documents.insert(Json.o("name", name, "description", null, "directory", p == null ? null : Json.lng(p, "id"),
                "created_by", me, "company", p != null && isCompany(p), "created_at", now, "updated_at", now));
        long id = Json.lng(d, "id", 0);
        String type = file.contentType == null || file.contentType.contains("*") ? null : file.contentType;
        versions(s).insert(Json.o("document", id, "media_url", putFile(s, id, name, type, file.data, me), "created_at", now));
        return Resp.json(201, documentJson(s, d, me));
    }

    /** {name} (documents also {description}); the reply is the renamed item. */
    private Resp rename(Req r, String kind) {
        long me = r.me();
        Store s = r.store;
        JsonObject item = readable(r, kind, r.id());
        if (!canWrite(s, kind, item, me)) throw HttpError.forbidden("You may not change this item.");
        JsonObject b = r.json();
        if (b.has("name")) {
            String name = Json.str(b, "name");
            if (name == null || name.isBlank()) throw HttpError.bad("name: This field may not be blank.");
            item.addProperty("name", name.trim());
        }
        if (kind.equals(DOC) && Json.has(b, "description")) item.addProperty("description", Json.str(b, "description"));
        item.addProperty("updated_at", s.ts());
        return Resp.json(itemJson(s, kind, item, me));
    }

    /** 204; a folder goes with everything inside it. */
    private Resp delete(Req r, String kind) {
        long me = r.me();
        Store s = r.store;
        JsonObject item = readable(r, kind, r.id());
        if (!canDelete(s, kind, item, me)) throw HttpError.forbidden("You may not delete this item.");
        remove(s, kind, r.id());
        return Resp.empty(204);
    }

    private static void remove(Store s, String kind, long id) {
        if (kind.equals(DIR)) {
            for (JsonObject c : s.directories.where(d -> Json.lng(d, "parent_directory", -1) == id)) remove(s, DIR, Json.lng(c, "id", 0));
            for (JsonObject c : s.documents.where(d -> Json.lng(d, "directory", -1) == id)) remove(s, DOC, Json.lng(c, "id", 0));
        } else {
            for (JsonObject v : versions(s).where(v -> Json.lng(v, "document", -1) == id)) {
                Store.Media m = s.mediaAt(Json.str(v, "media_url"));
                if (m != null) s.media.remove(m.path);
                versions(s).remove(Json.lng(v, "id", 0));
            }
        }
        for (JsonObject sh : sharesOf(s, kind, id)) shares(s).remove(Json.lng(sh, "id", 0));
        for (JsonObject f : favorites(s).where(f -> kind.equals(Json.str(f, "kind")) && Json.lng(f, "item", -1) == id))
            favorites(s).remove(Json.lng(f, "id", 0));
        table(s, kind).remove(id);
    }

    /** {is_favorite: bool} (or {favorite}) sets the caller's star; without either it toggles. */
    private Resp favorite(Req r, String kind) {
        long me = r.me();
        Store s = r.store;
        JsonObject item = readable(r, kind, r.id());
        long id = Json.lng(item, "id", 0);
        JsonObject b = r.json();
        Boolean want = Json.bool(b, "is_favorite");
        if (want == null) want = Json.bool(b, "favorite");
        boolean now = isFavorite(s, kind, id, me);
        if (want == null) want = !now;
        if (want && !now) favorites(s).insert(Json.o("user", me, "kind", kind, "item", id));
        if (!want)
            for (JsonObject f : favorites(s).where(f -> Json.lng(f, "user", -1) == me && kind.equals(Json.str(f, "kind")) && Json.lng(f, "item", -1) == id))
                favorites(s).remove(Json.lng(f, "id", 0));
        return Resp.json(itemJson(s, kind, item, me));
    }

    /**
     * {users: [{user: id}]} becomes the item's set of people it is shared with (read access); the newly added
     * are told. Reply: every current share as {id, user, document, can_read, can_write, can_delete, ...}.
     */
    private Resp share(Req r, String kind) {
        long me = r.me();
        Store s = r.store;
        JsonObject item = readable(r, kind, r.id());
        if (!canWrite(s, kind, item, me)) throw HttpError.forbidden("You may not share this item.");
        long id = Json.lng(item, "id", 0);
        List<Long> wanted = Work.employeeIds(s, Json.arr(r.json(), "users"), "users");
        wanted.remove(Json.lng(item, "created_by"));
        String now = s.ts();
        for (JsonObject sh : sharesOf(s, kind, id))
            if (!wanted.contains(Json.lng(sh, "user", -1))) shares(s).remove(Json.lng(sh, "id", 0));
        for (Long u : wanted) {
            if (sharesOf(s, kind, id).stream().anyMatch(sh -> Json.lng(sh, "user", -1) == u)) continue;
            shares(s).insert(Json.o("kind", kind, "item", id, "user", u, "can_read", true, "can_write", false, "can_delete", false,
                    "created_at", now, "updated_at", now));
            Work.notify(s, u, me, "document", id, Json.str(item, "name"),
                    Work.name(s, me) + " shared this " + (kind.equals(DOC) ? "file" : "folder") + " with you", "created");
        }
        JsonArray out = new JsonArray();
        for (JsonObject sh : sharesOf(s, kind, id)) {
            long u = Json.lng(sh, "user", 0);
            JsonObject e = s.employees.get(u);
            if (e == null) continue;
            out.add(Json.o("id", Json.lng(sh, "id"), "user", Json.o("first_name", Json.str(e, "first_name"),
                            "middle_name", Json.str(e, "middle_name"), "last_name", Json.str(e, "last_name"),
                            "avatar", s.avatarUrl(u), "username", Json.str(e, "username")),
                    "document", id, "can_read", Json.bool(sh, "can_read", true), "can_write", Json.bool(sh, "can_write", false),
                    "can_delete", Json.bool(sh, "can_delete", false), "created_at", Json.str(sh, "created_at"),
                    "updated_at", Json.str(sh, "updated_at")));
        }
        return Resp.json(out);
    }
}
