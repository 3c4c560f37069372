/*
 * A click callback that passes an array of MIME types to launcher.K. Kind 0 passes text/plain and
 * application/octet-stream; any other kind puts application/json before those two.
 */
package app.bookimport;

public final class MimeTypesSetter implements r2.a_2 {
    public final int kind;
    public final d.f_2 launcher;

    public MimeTypesSetter(d.f_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                String[] mimeTypes = {"text/plain", "application/octet-stream"};
                this.launcher.K(mimeTypes);
                return e2.z_2.a;
            default:
                String[] mimeTypes2 = {"application/json", "text/plain", "application/octet-stream"};
                this.launcher.K(mimeTypes2);
                return e2.z_2.a;
        }
    }
}
