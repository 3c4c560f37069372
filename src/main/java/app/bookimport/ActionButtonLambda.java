/*
 * Supplies the inner content of a button: kind picks which state object target is read as and
 * which label it yields, and each branch returns e2.z_2.a. Each branch hands its scope to s2.k_2.f
 * with a scope name and skips through composer.P() when the changed mask and composer.B() allow.
 * Otherwise it passes one label string and the composer to S2_2.b, except while a SessionState is
 * loading, where B1_2.a is called instead.
 */
package app.bookimport;

import J.B1_2;
import J.S2_2;

import app.account.SessionState;
import app.reader.ui.WholeBookCacheProgress;

/**
 * Button content chosen by kind: 0 reads a BookSearchUiState, 1 a SessionState, and any other value a
 * WholeBookCacheProgress. target must be of the matching type, or the cast throws
 * ClassCastException.
 */
public final class ActionButtonLambda implements r2.f_2 {
   public final int kind;
   public final Object target;

   public ActionButtonLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Arguments arrive as scope, composer and changed mask; the mask is read through Number, so
    * changedArg must not be null.
    */
   @Override
   public final Object h(Object scope, Object composerArg, Object changedArg) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            t.U_2 rowScope = (t.U_2) scope;
            M.p_2 composer = (M.p_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            s2.k_2.f(rowScope, "$this$TextButton");
            // Skip when the inputs did not change and the composer allows skipping.
            if ((changed & 17) == 16 && composer.B()) {
               composer.P();
            } else {
               String label;
               // A finished cache run shows 完成, any other state shows 后台取消.
               if (((WholeBookCacheProgress) this.target).finished) {
                  label = "完成";
               } else {
                  label = "后台取消";
               }

               S2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return e2.z_2.a;
         } else {
            t.U_2 rowScope = (t.U_2) scope;
            M.p_2 composer = (M.p_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            s2.k_2.f(rowScope, "$this$Button");
            // Worked mask: changed 16 gives 16 & 17 = 16, so the branch may skip; changed 17 or 0
            // gives 17 or 0 and always composes.
            if ((changed & 17) == 16 && composer.B()) {
               composer.P();
            } else {
               SessionState session = (SessionState) this.target;
               if (session.loading) {
                  // Each branch brackets its calls between composer.U with its own key and
                  // composer.p(false), so both halves of that pair must stay together in both
                  // branches.
                  composer.U(-71393417);
                  B1_2.a(androidx.compose.foundation.layout.c_2.k(Y.n_2.a, 20.0F), ((J.P_2) composer.k(J.S_2.a)).b, 2.0F, 0L, 0, composer, 390, 24);
                  composer.p(false);
               } else {
                  composer.U(-71113580);
                  String label;
                  // Only reached when not loading: registerMode chooses 注册, otherwise 登录.
                  if (session.registerMode) {
                     label = "注册";
                  } else {
                     label = "登录";
                  }

                  S2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                  composer.p(false);
               }
            }

            return e2.z_2.a;
         }
      } else {
         t.U_2 rowScope = (t.U_2) scope;
         M.p_2 composer = (M.p_2) composerArg;
         int changed = ((Number) changedArg).intValue();
         s2.k_2.f(rowScope, "$this$Button");
         if ((changed & 17) == 16 && composer.B()) {
            composer.P();
         } else {
            BookSearchUiState state = (BookSearchUiState) this.target;
            String label;
            // localSearching wins over localMode: with both true the label is 搜索中…, and 搜索书源 shows
            // only when both are false.
            if (state.localSearching) {
               label = "搜索中…";
            } else if (state.localMode) {
               label = "本机搜索";
            } else {
               label = "搜索书源";
            }

            S2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }

         return e2.z_2.a;
      }
   }
}
