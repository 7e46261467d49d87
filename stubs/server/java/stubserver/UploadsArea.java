// Stand-in for the app's REST server (test/development only): the generic file upload.
package stubserver;

/**
 * POST /api/v1/upload-file/ (multipart, part "file"): keeps the bytes and answers {file: absolute URL}; the
 * URL is served back by GET /media/... with the Authorization header (task/comment attachments, meeting
 * agendas, medical forms and project photos point at it).
 */
public class UploadsArea implements Area {
    @Override
    public void register(StubServer s) {
        s.route("POST", "/api/v1/upload-file/", this::upload);
    }

    private Resp upload(Req r) {
        Req.Part file = r.part("file");
        if (file == null)
            for (Req.Part p : r.parts()) if (p.fileName != null) file = p;
        if (file == null || file.data == null) throw HttpError.bad("file: No file was submitted.");
        String name = file.fileName == null || file.fileName.isBlank() ? "file" : file.fileName;
        String type = file.contentType == null || file.contentType.contains("*") ? null : file.contentType;
        String url = r.store.putMedia("uploads", name, type, file.data, r.me());
        return Resp.json(201, Json.o("file", url, "file_name", name));
    }
}
