/*
 * Coroutine body that asks the book API for synthesized speech of one utterance and writes the
 * bytes to a cache file for the TTS controller. TtsLambda launches it on the IO dispatcher. i
 * builds a fresh instance through l and runs n, which does the work and, through its finally
 * block, always drops the file's entry from the controller's audioCache.
 */
package tts;

import app.api.dto.BookApiClient;

import java.io.File;
import java.io.FileOutputStream;

public final class AudioCacheWriter extends k2.i_2 implements r2.e_2 {
    public final BookApiClient repository;
    public final Utterance utterance;
    public final String text;
    public final File file;
    public final TtsController owner;

    public AudioCacheWriter(BookApiClient bookApiClient, Utterance utterance, String str, File file, TtsController ttsController, i2.d_2 continuation) {
        super(2, continuation);
        this.repository = bookApiClient;
        this.utterance = utterance;
        this.text = str;
        this.file = file;
        this.owner = ttsController;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        D2.D_2 coroutineScope = (D2.D_2) obj;
        // Each call runs on a fresh copy that l builds with the given continuation.
        AudioCacheWriter writer = (AudioCacheWriter) l((i2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = e2.z_2.a;
        writer.n(unit);
        return unit;
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        return new AudioCacheWriter(repository, utterance, text, file, owner, continuation);
    }

    @Override
    public final Object n(Object obj) {
        TtsController controller = owner;
        File audioFile = file;
        e2.a_2.e(obj);
        try {
            // If synthesis throws, no file is created. Opening the stream creates or truncates the
            // file, so a failing write can leave a partial file behind.
            byte[] audioBytes = repository.synthesizeSpeech(utterance.text, text);
            FileOutputStream fos = new FileOutputStream(audioFile);
            try {
                fos.write(audioBytes);
            } catch (Throwable writeError) {
                p2.b_2.e(fos, writeError);
                throw writeError;
            }
            p2.b_2.e(fos, null);
            return e2.z_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        } finally {
            // The file is no longer pending, whether or not writing it worked
            controller.audioCache.remove(audioFile.getName());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
