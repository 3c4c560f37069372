/*
 * Runs one deferred task through b(), chosen by id. Ids 0 to 4 pass the payload to a
 * SearchViewModel, a callback or a setter held in target. Id 5, built by the second constructor,
 * repeatedly drives the reader stored in target, and on every way out calls connection.a with an
 * outcome and then V2.b_2.d(reader).
 */
package app.bookimport;

import app.api.dto.AlternateChapterDto;
import app.api.dto.BookDto;
import app.api.dto.BookSearchCandidateDto;
import app.db.dao.BookmarkEntity;
import app.galverex.ChapterRef;
import kotlin.Unit;
import java.io.IOException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements r2.a_2 {
    public final int id;
    public final Object payload;
    public final Object target;

    /**
     * The argument order is target, id, payload; in id 2 the roles flip, so target holds the
     * BookmarkEntity and payload the object that receives it.
     */
    public TaskRunnable(Object target, int id, Object payload) {
        this.id = id;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes id to 5 and stores connection as payload and reader as target.
     */
    public TaskRunnable(b3.n_2 connection, b3.r_2 reader) {
        this.id = 5;
        this.payload = connection;
        this.target = reader;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                ((SearchViewModel) this.target).applyResult((BookSearchCandidateDto) this.payload, false);
                return Unit.INSTANCE;
            case 1:
                {
                    // Only the book's id string is handed to the callback.
                    String id = ((BookDto) this.payload).id;
                    ((Function1) this.target).invoke(id);
                    return Unit.INSTANCE;
                }
            case 2:
                ((M.a0_2) this.payload).setValue((BookmarkEntity) this.target);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke((AlternateChapterDto) this.payload);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.target).invoke((ChapterRef) this.payload);
                return Unit.INSTANCE;
            default:
                {
                    b3.n_2 connection = (b3.n_2) this.payload;
                    b3.r_2 reader = (b3.r_2) this.target;
                    try {
                        // The first call passes true and must return true, or an IOException is
                        // thrown; after that, calls with false repeat until one returns false.
                        if (!reader.a(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        do {
                        } while (reader.a(false, this));
                    } catch (IOException e) {
                        // An IOException, including the one thrown above, leads to connection.a(2,
                        // 2, e) and a normal return. Any other throwable leads to connection.a(3,
                        // 3, null) and is rethrown, while a normal end calls connection.a(1, 9,
                        // null).
                        connection.a(2, 2, e);
                        V2.b_2.d(reader);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        connection.a(3, 3, null);
                        V2.b_2.d(reader);
                        throw th;
                    }
                    connection.a(1, 9, null);
                    V2.b_2.d(reader);
                    return Unit.INSTANCE;
                }
        }
    }
}
