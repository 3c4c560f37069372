/*
 * Composable content bodies chosen by kind, all sharing a skip test on the low two bits of the
 * changed mask. Kind 0 lays out a search-result card: a title, a subtitle joined from source,
 * author and latest chapter, and a shelf status read from the BookSearchUiState in extra. Kind 1
 * lays out the string in data followed by the optional r2.e_2 in extra, and kind 2 passes the
 * ImageVector in data to q0_2.a with the theme's contentColor. Kind 3 calls B0_2.j with a
 * remembered ReaderCloseAction and ActionButtonLambda kind 2 content, and any other kind calls
 * B0_2.f with ThemedButtonContent.
 */
package app.bookimport;

import J.B0_2;
import J.S2_2;
import J.Z2_2;
import J.a3_2;
import J.q0_2;

import M.V0_2;

import app.reader.ui.ReaderCloseAction;
import app.reader.ui.ReaderViewModel;
import app.reader.ui.ThemedButtonContent;
import app.reader.ui.WholeBookCacheProgress;

import app.galverex.LocalSearchResult;
import app.search.BookSearchHit;
import app.theme.ThemeColors;

public final class BookItemContent implements r2.e_2 {
   public final int kind;
   public final Object data;
   public final Object extra;

   /**
    * Arguments come as data, kind, extra, unlike the field order; data and extra must match the
    * types the chosen kind casts them to, e.g. kind 2 needs an ImageVector and a ThemeColors.
    */
   public BookItemContent(Object data, int kind, Object extra) {
      this.kind = kind;
      this.data = data;
      this.extra = extra;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               if (kind != 3) {
                  M.p_2 composer = (M.p_2) composerArg;
                  // Worked mask: changed 2 gives 2 & 3 = 2, so the branch may skip when
                  // composer.B() is true; 0, 1 or 3 always composes.
                  if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                     composer.P();
                  } else {
                     U.a_2 content = U.f_2.b(-330804719, new ThemedButtonContent((ThemeColors) this.extra, 0), composer);
                     B0_2.f((r2.a_2) this.data, null, false, null, null, content, composer, 196608, 30);
                  }

                  return e2.z_2.a;
               } else {
                  M.p_2 composer = (M.p_2) composerArg;
                  if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                     composer.P();
                  } else {
                     composer.U(-89648302);
                     ReaderViewModel viewModel = (ReaderViewModel) this.data;
                     // The click action is rebuilt only when composer.h reports a different
                     // viewModel or the stored slot holds the M.l_2.a marker; otherwise the
                     // instance from composer.K() is reused.
                     boolean changed = composer.h(viewModel);
                     Object remembered = composer.K();
                     if (changed || remembered == M.l_2.a) {
                        remembered = new ReaderCloseAction(3, viewModel);
                        composer.e0(remembered);
                     }

                     r2.a_2 onClick = (r2.a_2) remembered;
                     composer.p(false);
                     B0_2.j(onClick, null, false, null, null, null, null, null, null, U.f_2.b(-2082200812, new ActionButtonLambda(2, (WholeBookCacheProgress) this.extra), composer), composer, 805306368, 510);
                  }

                  return e2.z_2.a;
               }
            } else {
               M.p_2 composer = (M.p_2) composerArg;
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                  composer.P();
               } else {
                  // Tint comes from contentColor of the ThemeColors in extra, so extra must be
                  // non-null for this kind.
                  long tint = ((ThemeColors) this.extra).contentColor;
                  q0_2.a((androidx.compose.ui.graphics.vector.ImageVector) this.data, null, null, tint, composer, 48, 4);
               }

               return e2.z_2.a;
            }
         } else {
            M.p_2 composer = (M.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               Y.q_2 modifier = androidx.compose.foundation.layout.a_2.j(Y.n_2.a, 12.0F, 0.0F, 0.0F, 0.0F, 14);
               Y.h_2 alignment = Y.b_2.o;
               t.T_2 measurePolicy = t.S_2.a(t.m_2.a, alignment, composer, 48);
               // Node setup order: read the hash and locals, materialize the modifier, call
               // composer.Y(), then create through the factory when composer.O is set or else call
               // composer.h0(), then write policy, locals, hash and modifier; kind 0 repeats the
               // same sequence.
               int hash = composer.P;
               M.l0_2 locals = composer.m();
               Y.q_2 materialized = Y.a_2.d(composer, modifier);
               w0.j_2.d.getClass();
               w0.n_2 factory = w0.i_2.b;
               composer.Y();
               if (composer.O) {
                  composer.l(factory);
               } else {
                  composer.h0();
               }

               M.d_2.X(composer, measurePolicy, w0.i_2.e);
               M.d_2.X(composer, locals, w0.i_2.d);
               w0.h_2 setHash = w0.i_2.f;
               // The hash write runs only while composer.O is set or the stored value differs from
               // hash, so an unchanged node skips it.
               if (composer.O || !s2.k_2.a(composer.K(), hash)) {
                  A1.d_2.r(hash, composer, hash, setHash);
               }

               M.d_2.X(composer, materialized, w0.i_2.c);
               F0.J_2 textStyle = ((Z2_2) composer.k(a3_2.a)).l;
               Y.q_2 weight = t.U_2.a();
               S2_2.b((String) this.data, weight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
               composer.U(-1758371075);
               // extra may be null, in which case only the label is drawn; the U and p calls
               // around this step are still made, so the group stays balanced.
               r2.e_2 trailing = (r2.e_2) this.extra;
               if (trailing != null) {
                  trailing.i(composer, 0);
               }

               composer.p(false);
               // Closes what composer.Y() opened; kind 0 ends the same way.
               composer.p(true);
            }

            return e2.z_2.a;
         }
      } else {
         M.p_2 composer = (M.p_2) composerArg;
         if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
         } else {
            Y.q_2 modifier = androidx.compose.foundation.layout.a_2.g(Y.n_2.a, 12.0F);
            t.w_2 measurePolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 0);
            int hash = composer.P;
            M.l0_2 locals = composer.m();
            Y.q_2 materialized = Y.a_2.d(composer, modifier);
            w0.j_2.d.getClass();
            w0.n_2 factory = w0.i_2.b;
            composer.Y();
            if (composer.O) {
               composer.l(factory);
            } else {
               composer.h0();
            }

            M.d_2.X(composer, measurePolicy, w0.i_2.e);
            M.d_2.X(composer, locals, w0.i_2.d);
            w0.h_2 setHash = w0.i_2.f;
            if (composer.O || !s2.k_2.a(composer.K(), hash)) {
               A1.d_2.r(hash, composer, hash, setHash);
            }

            M.d_2.X(composer, materialized, w0.i_2.c);
            LocalSearchResult result = (LocalSearchResult) this.data;
            BookSearchHit hit = result.hit;
            Z2_2 typography = (Z2_2) composer.k(a3_2.a);
            S2_2.b(hit.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography.j, composer, 0, 3120, 55294);
            String author = hit.author;
            String latestPart = null;
            String authorPart;
            // Author text enters only when A2.o_2.i0 is false for it; e.g. sourceName S, author A
            // and lastChapter C give S · A · 最新：C, and when i0 holds for both the subtitle is just
            // S.
            if (!A2.o_2.i0(author)) {
               authorPart = author;
            } else {
               authorPart = null;
            }

            if (authorPart != null) {
               authorPart = " · " + authorPart;
            } else {
               authorPart = null;
            }

            // Empty strings replace the null parts, so the concatenation below never contains the
            // text null.
            if (authorPart == null) {
               authorPart = "";
            }

            String lastChapter;
            if (!A2.o_2.i0(hit.lastChapter)) {
               lastChapter = hit.lastChapter;
            } else {
               lastChapter = null;
            }

            if (lastChapter != null) {
               latestPart = " · 最新：" + lastChapter;
            }

            if (latestPart == null) {
               latestPart = "";
            }

            String subtitle = result.sourceName + authorPart + latestPart;
            F0.J_2 textStyle = ((Z2_2) composer.k(a3_2.a)).l;
            V0_2 colors = J.S_2.a;
            long subtitleColor = ((J.P_2) composer.k(colors)).s;
            S2_2.b(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55290);
            String status;
            // Same sourceId|bookUrl key as the click handler, so the status reads 已加入书架（离线可读） as
            // soon as localAdded holds the key and 点击加入书架 before that.
            if (((BookSearchUiState) this.extra).localAdded.contains(result.sourceId + "|" + hit.bookUrl)) {
               status = "已加入书架（离线可读）";
            } else {
               status = "点击加入书架";
            }

            textStyle = ((Z2_2) composer.k(a3_2.a)).o;
            long statusColor = ((J.P_2) composer.k(colors)).a;
            S2_2.b(status, null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            composer.p(true);
         }

         return e2.z_2.a;
      }
   }
}
