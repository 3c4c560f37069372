/*
 * Suspend-lambda body that imports a picked text document: it looks up the display name, reads the
 * whole stream, rejects oversized files, splits the decoded text into chapters with TxtBookParser
 * and returns chapters, title and name. i builds a fresh copy through l, which carries resolver,
 * uri and the receiver scope, and runs n on it. Every failure is caught and returned inside e2.l_2
 * instead of thrown.
 */
package app.bookimport;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

import app.txt.TxtBookParser;

public final class ReadFileContent extends k2.i_2 implements r2.e_2 {
   public Object receiver;
   public final ContentResolver resolver;
   public final Uri uri;

   public ReadFileContent(ContentResolver resolver, Uri uri, i2.d_2 completion) {
      super(2, completion);
      this.resolver = resolver;
      this.uri = uri;
   }

   @Override
   public final Object i(Object scope, Object completion) {
      D2.D_2 coroutineScope = (D2.D_2) scope;
      return ((ReadFileContent) this.l((i2.d_2) completion, coroutineScope)).n(e2.z_2.a);
   }

   @Override
   public final i2.d_2 l(i2.d_2 completion, Object receiver) {
      ReadFileContent copy = new ReadFileContent(this.resolver, this.uri, completion);
      copy.receiver = receiver;
      return copy;
   }

   @Override
   public final Object n(Object result) {
      e2.a_2.e(result);
      D2.D_2 scope = (D2.D_2) this.receiver;
      ContentResolver resolver = this.resolver;
      Uri uri = this.uri;
      Serializable outcome;
      try {
         // Display name of the picked document, or a failure value when the query fails.
         Object displayName;
         try {
            // Only the _display_name column is requested; a null cursor or an empty result leaves
            // the name null.
            Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor == null) {
               displayName = null;
            } else {
               try {
                  if (cursor.moveToFirst()) {
                     displayName = cursor.getString(0);
                  } else {
                     displayName = null;
                  }
               } catch (Throwable error) {
                  // p2.b_2.e receives the cursor on both the failing and the normal path, with the
                  // error passed on the failing one.
                  p2.b_2.e(cursor, error);
                  throw error;
               }

               p2.b_2.e(cursor, null);
            }
         } catch (Throwable error) {
            // A failed name query does not stop the import; the next line turns the failure value
            // into a null name.
            displayName = e2.a_2.b(error);
         }

         String fileName = (String) (displayName instanceof kotlin.Result.Failure ? null : displayName);
         InputStream stream = resolver.openInputStream(uri);
         if (stream == null) {
            throw new IllegalStateException("无法读取所选文件");
         }

         byte[] bytes;
         try {
            // The buffer starts at available() or 8192, whichever is larger.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
            p2.a_2.e(stream, buffer, 8192);
            bytes = buffer.toByteArray();
            s2.k_2.e(bytes, "toByteArray(...)");
         } catch (Throwable error) {
            p2.b_2.e(stream, error);
            throw error;
         }

         p2.b_2.e(stream, null);
         // Files above 50 MB are rejected.
         if (bytes.length > 52428800) {
            throw new IllegalStateException("文件超过 50MB，请在网页端导入");
         }

         ArrayList chapters = TxtBookParser.splitChapters(TxtBookParser.decodeText(bytes));
         // Without a display name, the title is derived from 导入书籍 instead.
         String title = TxtBookParser.titleFromFileName(fileName == null ? "导入书籍" : fileName);
         outcome = new kotlin.Triple(chapters, title, fileName);
      } catch (Throwable error) {
         outcome = e2.a_2.b(error);
      }

      return new e2.l_2(outcome);
   }
}
